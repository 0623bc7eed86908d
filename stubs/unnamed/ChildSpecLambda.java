// Stands in for the semantics block that gives a synthetic node its role; kind is which of the
// merged blocks this is (9: the role one, the only kind made).
package unnamed;

public final class ChildSpecLambda implements Scope {
    public final ChildSpec spec;
    public final byte kind;

    public ChildSpecLambda(ChildSpec spec, byte kind) {
        this.spec = spec;
        this.kind = kind;
    }

    @Override
    public Object apply(Object config) {
        ((NodeConfig) config).properties.put(NodeProperties.childSpec, spec);
        return kotlin.Unit.INSTANCE;
    }
}
