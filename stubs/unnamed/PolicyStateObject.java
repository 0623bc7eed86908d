// Stands in for the UI toolkit's snapshot mutable state: a state object with a mutation policy.
package unnamed;

public interface PolicyStateObject extends StateObject, ValueState {
    MutationPolicy getMutationPolicy();
}
