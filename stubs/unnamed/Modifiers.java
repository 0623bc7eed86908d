// Stands in for the UI toolkit's empty modifier under another of the settings page's names (see
// EmptyModifier).
package unnamed;

public final class Modifiers extends EmptyModifier {
    public static final Modifiers Default = new Modifiers();

    private Modifiers() {
    }
}
