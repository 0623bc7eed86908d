// Stands in for a library's background request: the work it does for its host.
package unnamed;

public interface TaskRequest {
    void perform(TaskHost host);
}
