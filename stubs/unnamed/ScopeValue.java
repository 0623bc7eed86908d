// Stands in for a value a Scope is given by SetValueOperation.
package unnamed;

public interface ScopeValue {
}
