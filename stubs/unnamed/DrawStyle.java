// Stands in for the UI toolkit's draw style: fill the shape, or stroke its outline.
package unnamed;

public abstract class DrawStyle {
}
