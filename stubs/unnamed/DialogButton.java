// Stands in for the UI toolkit's dialog button: a label and what a click does.
package unnamed;

public class DialogButton {
    public final String label;
    public final NoArgFunction onClick;

    public DialogButton(String label, NoArgFunction onClick) {
        this.label = label;
        this.onClick = onClick;
    }
}
