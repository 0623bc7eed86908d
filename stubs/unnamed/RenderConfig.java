// Stands in for the UI toolkit's slider state under the track renderer's name (see SliderState).
package unnamed;

public class RenderConfig extends SliderState {
    public RenderConfig(float value, float start, float end, float[] tickFractions, Orientation orientation) {
        super(value, start, end, tickFractions, orientation);
    }
}
