// Stands in for the UI toolkit's box measure policy under its short name (see LayoutPolicy).
package unnamed;

public interface tg0 {
}
