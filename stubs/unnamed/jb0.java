// Stands in for the UI toolkit's layout-node constructor under its short name (see NodeFactories).
package unnamed;

public final class jb0 {
    public static final NoArgBlock W = new NoArgBlock((byte) 0);

    private jb0() {
    }
}
