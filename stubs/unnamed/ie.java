// Stands in for the UI toolkit's box-with-constraints scope: a() is the box's max height, b() its
// max width, in dp.
package unnamed;

public interface ie {
    float a();

    float b();
}
