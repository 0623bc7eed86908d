// Stands in for a library's runnable that carries out one request for its host.
package unnamed;

public final class PendingTask implements Runnable {
    public final TaskRequest request;
    public final TaskHost host;

    public PendingTask(TaskRequest request, TaskHost host) {
        this.request = request;
        this.host = host;
    }

    @Override
    public void run() {
        request.perform(host);
    }
}
