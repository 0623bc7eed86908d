/*
 * Provides the app's palette as static packed color longs shared by the rest of the code. The
 * first three come from hex strings parsed with Color.parseColor and converted from color ints;
 * the rest are built directly from 32-bit ARGB values.
 */
package unnamed;

import android.graphics.Color;

public abstract class OceanColors {
    public static final long background = ColorUtils.fromColorInt(Color.parseColor("#06141F"));
    public static final long primary = ColorUtils.fromColorInt(Color.parseColor("#E51D40"));
    public static final long primaryLight = ColorUtils.fromColorInt(Color.parseColor("#FF8196"));

    /**
     * ARGB values are written as long literals so those with the top alpha bit set stay positive
     * instead of overflowing an int.
     */
    public static final long text = ColorUtils.fromArgb(4294177270L);

    public static final long textSecondary = ColorUtils.fromArgb(4289439158L);

    public static final long textMuted = ColorUtils.fromArgb(0xFF8A9BA8L);

    public static final long buttonSurface = ColorUtils.fromArgb(0x33FFFFFFL);

    public static final long dialogBackground = ColorUtils.fromArgb(0xFF0C2232L);

    public static final long border = ColorUtils.fromArgb(4287465369L);

    public static final long divider = ColorUtils.fromArgb(4281083956L);

    public static final long outline = ColorUtils.fromArgb(4279702812L);

    public static final long muted = ColorUtils.fromArgb(4279308310L);

    public static final long disabledTone = ColorUtils.fromArgb(4279044881L);

    public static final long placeholder = ColorUtils.fromArgb(4280689198L);

    public static final long hint = ColorUtils.fromArgb(4281652121L);

    public static final long warning = ColorUtils.fromArgb(4294472049L);

    public static final long error = ColorUtils.fromArgb(4294948971L);
}
