// Stands in for the UI toolkit's policy of when a state write counts as a change.
package unnamed;

public interface MutationPolicy {
}
