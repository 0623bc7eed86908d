// Stands in for the UI toolkit's composer companion under its short name (see ComposerSlots).
package unnamed;

public final class dk {
    public static final z71 a = ComposerSlots.EMPTY;

    private dk() {
    }
}
