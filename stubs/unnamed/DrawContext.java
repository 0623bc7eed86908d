// Stands in for the UI toolkit's draw context: the size of the area being drawn (two floats packed,
// width in the high 32 bits).
package unnamed;

public interface DrawContext {
    long getSize();
}
