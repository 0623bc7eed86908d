// Stands in for the UI toolkit's draw parameters: the canvas being drawn on.
package unnamed;

public final class DrawParams {
    public DrawCanvas canvas;

    public DrawParams(DrawCanvas canvas) {
        this.canvas = canvas;
    }
}
