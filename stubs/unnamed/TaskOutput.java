// Stands in for what a SuspendingTask produces.
package unnamed;

public interface TaskOutput {
}
