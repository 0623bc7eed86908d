// Stands in for the UI toolkit's semantics modifier node.
package unnamed;

public interface SemanticsModifier {
    boolean isActive();

    /** Whether this node merges its descendants' semantics into its own. */
    boolean isPrimary();
}
