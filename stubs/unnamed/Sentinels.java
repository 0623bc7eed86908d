// Stands in for the UI toolkit's composer companion under the settings page's name (see
// ComposerSlots).
package unnamed;

public final class Sentinels {
    public static final EmptySlot EMPTY = ComposerSlots.EMPTY;

    private Sentinels() {
    }
}
