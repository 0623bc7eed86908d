// Stands in for a library's host of background requests: the executor they run on.
package unnamed;

import java.util.concurrent.Executor;

public class TaskHost {
    public final Executor executor;

    public TaskHost(Executor executor) {
        this.executor = executor;
    }
}
