package uc.tech.fbvddl;

/**
 * Display names for each DownloadStatus, paired by matching constant name in CustomApp.
 */
public enum Constant$DownloadStatusName {
    COMPLETED("Completed"), INTERRUPTED("Interrupted"), DOWNLOADING(
            "Downloading");

    private String value;

    private Constant$DownloadStatusName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
