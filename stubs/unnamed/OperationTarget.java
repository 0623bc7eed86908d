// Stands in for the node applier an operation works on.
package unnamed;

public interface OperationTarget {
}
