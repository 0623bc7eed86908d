// Stands in for what a SuspendingTask opens for its input.
package unnamed;

public interface TaskHandle {
}
