// Stands in for the UI toolkit's vertical arrangement of a column's children (see Arrangement).
package unnamed;

public class VerticalArrangement extends Arrangement {
    public VerticalArrangement(String name) {
        super(name, 0.0F, name.equals("Center") ? 0.0F : name.equals("Bottom") ? 1.0F : -1.0F);
    }
}
