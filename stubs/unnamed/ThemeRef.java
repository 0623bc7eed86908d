// Stands in for the theme a themed block is given.
package unnamed;

public interface ThemeRef {
}
