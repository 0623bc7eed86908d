// Stands in for the UI toolkit's spaced arrangement: children {@code spacing} dp apart, packed as
// the alignment says.
package unnamed;

public final class fb extends Arrangement {
    public fb(float spacing, cb alignment) {
        super("spacedBy(" + spacing + ")", spacing, alignment.bias());
    }
}
