package unnamed;

/**
 * The pack's download phases. DownloadScreen and DownloadService switch on the ordinals, so the
 * order is fixed: 3 to 5 show download progress and 7 install progress.
 */
public enum DownloadPhase {
    CHECKING, NEED, LOCAL, CONNECTING, DOWNLOADING, RETRYING, PAUSED, INSTALLING, READY, DAMAGED, ERROR
}
