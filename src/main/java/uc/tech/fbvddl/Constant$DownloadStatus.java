package uc.tech.fbvddl;

/**
 * Numeric status codes that are stored with each video and looked up in statusNames.
 */
public enum Constant$DownloadStatus {
    COMPLETED(0), INTERRUPTED(1), DOWNLOADING(2);

    private int value;

    private Constant$DownloadStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
