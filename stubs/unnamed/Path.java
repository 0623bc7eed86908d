// Stands in for the UI toolkit's path: an Android path.
package unnamed;

public class Path extends android.graphics.Path {
}
