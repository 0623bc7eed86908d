// Stands in for the UI toolkit's slider defaults: the alignment line the slider reads off its track.
package unnamed;

public final class SliderDefaults {
    public static final AlignmentLine alignmentLine = new AlignmentLine();

    private SliderDefaults() {
    }
}
