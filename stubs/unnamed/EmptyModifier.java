// Stands in for the UI toolkit's empty modifier (the start of every modifier chain).
package unnamed;

public class EmptyModifier implements rh0 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    protected EmptyModifier() {
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
