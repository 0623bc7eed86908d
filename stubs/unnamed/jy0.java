// Stands in for the UI toolkit's row measure policy under its short name (see LayoutPolicy).
package unnamed;

public interface jy0 {
}
