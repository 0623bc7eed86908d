// Stands in for the semantics block that gives a synthetic node its content description; kind is
// which of the merged blocks this is (1: the description one, the only kind made).
package unnamed;

import kotlin.collections.CollectionsKt;

public final class TextLambda implements Scope {
    public final String label;
    public final byte kind;

    public TextLambda(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object apply(Object config) {
        ((NodeConfig) config).properties.put(NodeProperties.labels, CollectionsKt.listOf(label));
        return kotlin.Unit.INSTANCE;
    }
}
