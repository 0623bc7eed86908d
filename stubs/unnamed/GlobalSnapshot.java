// Stands in for the UI toolkit's global snapshot: id 1, the one snapshot current unless another is
// entered.
package unnamed;

public final class GlobalSnapshot extends LookupKey {
    public GlobalSnapshot() {
        super(1L, null);
    }
}
