// Stands in for kotlinx-coroutines' shared flow as its collector slots see it: items holds the
// slots (PendingSampleBuffer), replayIndex is where replay starts, minCollectorIndex the lowest
// index a collector still needs. This stand-in keeps no suspended emitters, so freeing a slot lets
// none go on.
package unnamed;

public class SampleSource extends Snapshot {
    private static final kotlin.coroutines.Continuation[] NONE = new kotlin.coroutines.Continuation[0];

    public long replayIndex;
    public long minCollectorIndex;

    /** After a collector at {@code oldIndex} left: works out the lowest index the remaining collectors need. */
    public kotlin.coroutines.Continuation[] updateCollectorIndex(long oldIndex) {
        if (oldIndex > minCollectorIndex) {
            return NONE;
        }
        long min = replayIndex;
        for (int i = 0; i < size; i++) {
            Object slot = items[i];
            if (slot instanceof PendingSampleBuffer) {
                long index = ((PendingSampleBuffer) slot).index;
                if (index >= 0 && index < min) {
                    min = index;
                }
            }
        }
        minCollectorIndex = min;
        return NONE;
    }
}
