// Stands in for the UI toolkit's box child alignment element under its short name (see
// ModifierChain.Align).
package unnamed;

public final class be extends ModifierChain.Align {
    public be(id alignment) {
        super((BoxAlignment) alignment);
    }
}
