package uc.tech.fbvddl.model;

/**
 * One downloadable format of a video; the fields are named as the info server's JSON keys.
 */
public class DownloadFormatResponse {
    private String format_id;
    private String ext;
    private String resolution;
    /**
     * Gson leaves this at 0 when the server sends no size. NetWorkUtils.loadFileSize can then set
     * it.
     */
    private long filesize;
    private String url;

    public String getFormat_id() { return format_id; }
    public String getExt() { return ext; }
    public String getResolution() { return resolution; }
    public long getFilesize() { return filesize; }
    public void setFilesize(long filesize) { this.filesize = filesize; }
    public String getUrl() { return url; }
}
