// Stands in for the UI toolkit's fill modifier element under its short name (see FillModifier).
package unnamed;

public interface mw extends rh0 {
}
