// Stands in for the input a SuspendingTask works on.
package unnamed;

public interface TaskInput {
}
