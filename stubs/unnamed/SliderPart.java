// Stands in for the UI toolkit's tag of a slider's two children.
package unnamed;

public enum SliderPart {
    THUMB, TRACK
}
