// Stands in for the UI toolkit's shader brush.
package unnamed;

public abstract class ShaderBrush extends Brush {
}
