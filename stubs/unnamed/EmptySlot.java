// Stands in for the UI toolkit's empty-slot sentinel type (the value of a slot not yet remembered).
package unnamed;

public class EmptySlot implements z71 {
    public EmptySlot() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
