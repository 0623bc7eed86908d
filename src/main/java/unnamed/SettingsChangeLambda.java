package unnamed;

import java.util.Map;

import kotlin.Unit;

/**
 * A settings row's change: {@code id} names the row's field (see SettingsPageContent), and the new
 * value replaces that field in a copy of {@code settings} handed to {@code onChange}.
 */
public final class SettingsChangeLambda implements Scope {
    /** Each id's bit in Settings.copy$default's mask, which is also its field's place. */
    private static final int[] FIELD_BITS = {9, 16, 17, 18, 19, 12, 14, 15, 20, 5, 6, 7, 11, 11, 23, 21, 22, 0, 1, 2, 3, 4};
    /** All 25 fields' bits: a copy with this mask takes every field from the original. */
    private static final int ALL_FIELDS = 0x1FFFFFF;

    public final byte id;
    public final Scope onChange;
    public final Settings settings;

    public SettingsChangeLambda(byte id, Scope onChange, Settings settings) {
        this.id = id;
        this.onChange = onChange;
        this.settings = settings;
    }

    /** A copy of {@code s} whose field at {@code bit} takes {@code flag}, {@code number} or {@code count} by its type. */
    static Settings with(Settings s, int bit, boolean flag, float number, int count, Map keyMap) {
        boolean z = flag;
        float f = number;
        return Settings.copy$default(s, z, z, z, z, f, z, z, z, count, z, z, f, z, z, z, z, z, f, z, f, f, f, f, z, keyMap,
                ALL_FIELDS & ~(1 << bit));
    }

    @Override
    public Object invoke(Object value) {
        // 11 is the refresh choice's index (1 is 120 Hz); 12 the brightness toggle, which turns
        // the level on at half or off at -1 (the system's).
        if (id == 11) {
            value = (Integer) value == 1;
        } else if (id == 12) {
            value = (Boolean) value ? 0.5F : -1.0F;
        }
        boolean flag = value instanceof Boolean && (Boolean) value;
        float number = value instanceof Float ? (Float) value : 0.0F;
        onChange.invoke(with(settings, FIELD_BITS[id], flag, number, 0, null));
        return Unit.INSTANCE;
    }
}
