// Stands in for the UI toolkit's color filter: an Android color filter.
package unnamed;

public final class ColorFilter {
    public final android.graphics.ColorFilter filter;

    public ColorFilter(android.graphics.ColorFilter filter) {
        this.filter = filter;
    }
}
