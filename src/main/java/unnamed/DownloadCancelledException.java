package unnamed;

import java.io.IOException;

/** A stop (discard false: the part file stays as paused progress) or an abort (discard true). */
public final class DownloadCancelledException extends IOException {
    public final boolean discard;

    public DownloadCancelledException(boolean discard) {
        this.discard = discard;
    }
}
