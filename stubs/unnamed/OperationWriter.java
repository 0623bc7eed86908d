// Stands in for the slot writer an operation works on.
package unnamed;

public interface OperationWriter {
}
