package unnamed;

import java.io.IOException;

/** An HTTP answer that retrying cannot mend; its message is shown as is. */
public final class DownloadHttpException extends IOException {
    public DownloadHttpException(String message) {
        super(message);
    }
}
