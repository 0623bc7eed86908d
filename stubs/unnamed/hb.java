// Stands in for the UI toolkit's vertical arrangement: where each child goes along the height.
package unnamed;

public interface hb {
    void f(sp density, int totalSize, int[] sizes, int[] outPositions);
}
