// Stands in for the UI toolkit's mutation policies: DEFAULT is structural equality.
package unnamed;

public enum MutationPolicies implements MutationPolicy {
    DEFAULT
}
