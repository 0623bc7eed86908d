// Stands in for the UI toolkit's text style under its short name (see TextStyleSpec).
package unnamed;

public interface dd1 {
}
