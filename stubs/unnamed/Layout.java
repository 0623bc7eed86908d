// Stands in for the Kotlin stdlib's Ref.IntRef under the slider's name: an int a lambda can change.
package unnamed;

public final class Layout {
    public int value;

    // The same name stands in for the toolkit's bring-into-view node too: the scroll it drives
    // (scheduler), whether its scroll runs (active) or it still follows a child (pending), and the
    // requests waiting for the scroll to end (gate).
    public final SessionGate gate = new SessionGate();
    public boolean active;
    public boolean pending;
    public Scheduler scheduler = new Scheduler(true);

    /** How far to scroll so that bounds, moved by the packed offset, starts at the scroll position. */
    public float resolveTarget(Bounds bounds, long offset) {
        float start = scheduler.getVertical() ? bounds.top + Ticks.Companion.y(offset) : bounds.left + Ticks.Companion.x(offset);
        return start - scheduler.getPosition();
    }
}
