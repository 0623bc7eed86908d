// Stands in for the UI toolkit's two-dimensional alignment (bias from -1 to 1 on each axis).
package unnamed;

public class BoxAlignment implements id {
    public final float horizontalBias;
    public final float verticalBias;

    public BoxAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public String toString() {
        return "BoxAlignment(" + horizontalBias + ", " + verticalBias + ")";
    }
}
