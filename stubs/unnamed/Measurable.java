// Stands in for the UI toolkit's measurable child of a layout.
package unnamed;

public interface Measurable {
    Object getParentData();

    Placeable measure(long constraints);
}
