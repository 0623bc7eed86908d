// Stands in for the UI toolkit's layout direction.
package unnamed;

public enum sa0 implements LayoutDirection {
    Ltr, Rtl
}
