package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class PendingSampleBuffer extends Sampler {
    public long index;
    public CancellableContinuation pendingSample;

    @Override
    public final boolean accept(Snapshot obj) {
        SampleSource sampleBuffer = (SampleSource) obj;
        // A non-negative index means this slot is already claimed, so it is not claimed again
        // until drain resets it to -1.
        if (this.index >= 0) {
            return false;
        }
        long index = sampleBuffer.replayIndex;
        // Lowers the source's minimum collector index so that it never exceeds this slot's index.
        if (index < sampleBuffer.minCollectorIndex) {
            sampleBuffer.minCollectorIndex = index;
        }
        this.index = index;
        return true;
    }

    @Override
    public final Continuation[] drain(Snapshot obj) {
        SampleSource sampleBuffer = (SampleSource) obj;
        long index = this.index;
        this.index = -1L;
        this.pendingSample = null;
        return sampleBuffer.updateCollectorIndex(index);
    }
}
