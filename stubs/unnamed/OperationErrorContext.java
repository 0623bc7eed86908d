// Stands in for the context an operation's errors are reported with.
package unnamed;

public interface OperationErrorContext {
}
