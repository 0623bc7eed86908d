// Stands in for the UI toolkit's slider state: the value in its range, the tick positions, the
// orientation, and the slider's measured size.
package unnamed;

public class SliderState {
    public float value;
    public final float start;
    public final float end;
    /** Where the ticks sit, as fractions of the range. */
    public final float[] tickFractions;
    public final Orientation orientation;
    public final IntState totalWidth = new IntState(0);
    public final IntState totalHeight = new IntState(0);

    public SliderState(float value, float start, float end, float[] tickFractions, Orientation orientation) {
        this.value = value;
        this.start = start;
        this.end = end;
        this.tickFractions = tickFractions;
        this.orientation = orientation;
    }

    /** Where the value sits in the range, from 0 to 1 (0 for an empty range). */
    public float valueFraction() {
        float span = end - start;
        float fraction = span == 0.0F ? 0.0F : (value - start) / span;
        return Math.max(0.0F, Math.min(1.0F, fraction));
    }
}
