// Stands in for the UI toolkit's slider parent data: which part of the slider a child is.
package unnamed;

public final class ThumbTag {
    public final SliderPart part;

    public ThumbTag(SliderPart part) {
        this.part = part;
    }
}
