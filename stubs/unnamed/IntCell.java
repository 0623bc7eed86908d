// Stands in for the UI toolkit's mutable int state under the defaults' name (see IntState).
package unnamed;

public class IntCell extends IntState {
    public IntCell(int value) {
        super(value);
    }
}
