// Stands in for the UI toolkit's draw scope of a layout node: draws through its canvas draw scope.
package unnamed;

public final class LayoutDrawScope {
    public final CanvasDrawScope canvasDrawScope;

    public LayoutDrawScope(CanvasDrawScope canvasDrawScope) {
        this.canvasDrawScope = canvasDrawScope;
    }
}
