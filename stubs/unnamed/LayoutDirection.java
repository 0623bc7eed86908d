// Stands in for the UI toolkit's layout direction under the drawing scope's name (see sa0).
package unnamed;

public interface LayoutDirection extends Direction {
}
