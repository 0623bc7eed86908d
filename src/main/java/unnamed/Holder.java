package unnamed;

/** A box a worker thread writes its outcome into, read after the thread has ended. */
public final class Holder {
    public final byte kind;
    public Object value;

    public Holder(byte kind) {
        this.kind = kind;
    }
}
