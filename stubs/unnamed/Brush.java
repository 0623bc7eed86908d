// Stands in for the UI toolkit's brush: what a shape is painted with instead of one color.
package unnamed;

public abstract class Brush {
}
