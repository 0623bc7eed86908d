// Stands in for the UI toolkit's node updater and text-unit helpers under their short names (see
// ComposeNodes): O sets, L applies, w is sp, I packs a value with a unit type.
package unnamed;

public final class rt {
    private rt() {
    }

    public static void O(n9 setter, k20 composer, Object value) {
        ComposeNodes.set((NodeSetter) setter, composer, value);
    }

    public static void L(k20 composer) {
        ComposeNodes.applyChanges(composer);
    }

    public static long w(int value) {
        return ComposeNodes.sp(value);
    }

    public static long I(float value, long unitType) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
