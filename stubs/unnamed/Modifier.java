// Stands in for the UI toolkit's modifier under the settings page's name (see UiModifier);
// Companion is the empty modifier.
package unnamed;

public interface Modifier extends UiModifier {
    Modifier Companion = EmptyModifier.INSTANCE;
}
