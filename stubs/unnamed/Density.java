// Stands in for the UI toolkit's density as a drawing scope is one (see sp for px per dp).
package unnamed;

public interface Density {
}
