// Stands in for the UI toolkit's slider colors (packed colors, see Colors) of the track.
package unnamed;

public final class ControlState {
    public final long activeTrackColor;
    public final long inactiveTrackColor;
    public final long disabledActiveTrackColor;
    public final long disabledInactiveTrackColor;

    public ControlState(long activeTrackColor, long inactiveTrackColor, long disabledActiveTrackColor, long disabledInactiveTrackColor) {
        this.activeTrackColor = activeTrackColor;
        this.inactiveTrackColor = inactiveTrackColor;
        this.disabledActiveTrackColor = disabledActiveTrackColor;
        this.disabledInactiveTrackColor = disabledInactiveTrackColor;
    }
}
