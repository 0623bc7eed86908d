// Stands in for a library's subscriber: whether it was cancelled, and the source it is attached to.
package unnamed;

public class Subscriber {
    public volatile boolean cancelled;
    public volatile Source source;
}
