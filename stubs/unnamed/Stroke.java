// Stands in for the UI toolkit's stroke draw style: the outline is drawn, not the inside.
package unnamed;

public final class Stroke extends DrawStyle {
}
