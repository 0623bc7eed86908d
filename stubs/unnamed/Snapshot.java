// Stands in for the UI toolkit's small growable vector as the snapshot code sees it: the first
// size entries of items are in use (the derived-state observers of a thread, the invalid set a
// child snapshot is made from, the collector slots of a sample source).
package unnamed;

public class Snapshot {
    public Object[] items = new Object[0];
    public int size;
}
