// Stands in for the UI toolkit's layout direction under the time-offset and placement names; the
// values are sa0's.
package unnamed;

public interface Direction {
    sa0 Ltr = sa0.Ltr;
    sa0 Rtl = sa0.Rtl;
}
