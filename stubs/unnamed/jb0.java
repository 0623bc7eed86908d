// Stands in for the UI toolkit's layout-node constructor under its short name (see NodeFactories).
package unnamed;

public final class jb0 {
    public static final qk W = new qk((byte) 0);

    private jb0() {
    }
}
