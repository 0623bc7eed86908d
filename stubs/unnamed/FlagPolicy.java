// Stands in for the UI toolkit's secure-flag policy of a window: take the parent's.
package unnamed;

public enum FlagPolicy {
    Inherit
}
