// Stands in for the UI toolkit's two-dimensional alignment under its short name (see BoxAlignment).
package unnamed;

public interface id {
}
