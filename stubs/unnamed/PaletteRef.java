// Stands in for the palette a themed block is given.
package unnamed;

public interface PaletteRef {
}
