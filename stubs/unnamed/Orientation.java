// Stands in for the UI toolkit's orientation of a slider or a scrolling axis.
package unnamed;

public enum Orientation {
    Vertical, Horizontal
}
