/*
 * Holds one row of the video table with the same fields VideoDao reads and writes, and implements
 * Parcelable so it can travel in an Intent, as GetLinkActivity receives it. The Parcel constructor
 * must read fields in exactly the order and types that writeToParcel writes them: id, the ten
 * strings, status, then fileSize. Adding, removing or reordering a field on one side only shifts
 * every later value. getFilePath joins location and fileName into the destination that
 * DefaultDownloadManager downloads to.
 */
package uc.tech.fbvddl.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * One video as it is stored in the database and handed between screens.
 */
public class VideoModel implements Parcelable {
    /**
     * The table's row id, 0 on a model made with the no-argument constructor; VideoDao.insert
     * returns the new id but does not set it here.
     */
    private long id;
    private String videoUrl, title, duration, thumbnailURL, location, fileName;
    private String downloadCode, formatResolution, formatName, urlStreaming;
    /**
     * Holds a Constant.DownloadStatus value, such as the COMPLETED or INTERRUPTED that
     * DefaultDownloadManager writes.
     */
    private int status;
    private long fileSize;

    /**
     * All fields keep Java defaults: strings null, id, status and fileSize 0.
     */
    public VideoModel() {
    }

    /**
     * Reads in the same order writeToParcel writes; writeString and readString carry null strings
     * through unchanged.
     */
    protected VideoModel(Parcel in) {
        id = in.readLong();
        videoUrl = in.readString();
        title = in.readString();
        duration = in.readString();
        thumbnailURL = in.readString();
        location = in.readString();
        fileName = in.readString();
        downloadCode = in.readString();
        formatResolution = in.readString();
        formatName = in.readString();
        urlStreaming = in.readString();
        status = in.readInt();
        fileSize = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(videoUrl);
        dest.writeString(title);
        dest.writeString(duration);
        dest.writeString(thumbnailURL);
        dest.writeString(location);
        dest.writeString(fileName);
        dest.writeString(downloadCode);
        dest.writeString(formatResolution);
        dest.writeString(formatName);
        dest.writeString(urlStreaming);
        dest.writeInt(status);
        dest.writeLong(fileSize);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild the object from a Parcel, for
     * example in getParcelableExtra.
     */
    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };

    /**
     * Where the downloaded file is saved: the folder, then the file name.
     */
    public String getFilePath() {
        // Example: location /sdcard/Download/Videos and fileName a.mp4 give
        // /sdcard/Download/Videos/a.mp4; a null part is joined as the text null.
        return location + File.separator + fileName;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public String getThumbnailURL() { return thumbnailURL; }
    public void setThumbnailURL(String thumbnailURL) { this.thumbnailURL = thumbnailURL; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getDownloadCode() { return downloadCode; }
    public void setDownloadCode(String downloadCode) { this.downloadCode = downloadCode; }
    public String getFormatResolution() { return formatResolution; }
    public void setFormatResolution(String formatResolution) { this.formatResolution = formatResolution; }
    public String getFormatName() { return formatName; }
    public void setFormatName(String formatName) { this.formatName = formatName; }
    public String getUrlStreaming() { return urlStreaming; }
    public void setUrlStreaming(String urlStreaming) { this.urlStreaming = urlStreaming; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
}
