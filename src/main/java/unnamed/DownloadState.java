package unnamed;

/** One immutable snapshot of the pack's download and install state. */
public final class DownloadState {
    public final DownloadPhase phase;
    public final long downloadedBytes;
    public final long totalBytes;
    /** Bytes per second, smoothed. */
    public final long speed;
    /** Install progress, 0 to 1000. */
    public final int progress;
    /** Where the ready pack is installed. */
    public final String detail;
    /** The ready pack's size in bytes. */
    public final long size;
    /** Error or damage text. */
    public final String message;
    /** The retry attempt, from 1. */
    public final int attempt;
    /** Whether a part file is there to cancel. */
    public final boolean cancellable;

    /**
     * defaultsMask has a bit set for each argument left at its default; every default is the zero
     * value the callers pass in its place, so the mask changes nothing.
     */
    public DownloadState(DownloadPhase phase, long downloadedBytes, long totalBytes, long speed, int progress,
            String detail, long size, String message, int attempt, boolean cancellable, int defaultsMask) {
        this.phase = phase;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.speed = speed;
        this.progress = progress;
        this.detail = detail;
        this.size = size;
        this.message = message;
        this.attempt = attempt;
        this.cancellable = cancellable;
    }
}
