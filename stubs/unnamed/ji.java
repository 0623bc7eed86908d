// Stands in for the UI toolkit's column measure policy under its short name (see LayoutPolicy).
package unnamed;

public interface ji {
}
