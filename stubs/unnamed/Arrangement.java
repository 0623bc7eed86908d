// Stands in for the UI toolkit's arrangement of a row's or column's children along its main axis:
// packed at the start, the centre or the end, with a fixed space between children.
package unnamed;

public class Arrangement {
    public final String name;
    /** Space between children in dp. */
    public final float spacing;
    /** Where the packed children sit: -1 start, 0 centre, 1 end. */
    public final float bias;

    public Arrangement(String name, float spacing, float bias) {
        this.name = name;
        this.spacing = spacing;
        this.bias = bias;
    }

    @Override
    public String toString() {
        return "Arrangement#" + name;
    }
}
