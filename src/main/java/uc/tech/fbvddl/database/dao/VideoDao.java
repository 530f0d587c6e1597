/*
 * Maps VideoModel objects to and from rows of the video table, over the connection DaoFactory
 * passes in. insert writes every column except id, getAll reads all rows newest first, and
 * updateStatus changes only one row's status. Column names here must match the CREATE TABLE in
 * DatabaseConnection.initialize, because getColumnIndexOrThrow throws IllegalArgumentException for
 * a missing name.
 */
package uc.tech.fbvddl.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uc.tech.fbvddl.database.DatabaseConnection;
import uc.tech.fbvddl.database.model.VideoModel;

/**
 * Reads and writes the stored videos.
 */
public class VideoDao {
    private final SQLiteDatabase database;

    /**
     * Package-private so that DAOs come from DaoFactory, which supplies the shared connection.
     */
    VideoDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Stores the video and returns its new row id.
     */
    public long insert(VideoModel video) {
        // id is left out so that AUTOINCREMENT assigns it.
        ContentValues values = new ContentValues();
        values.put("videoUrl", video.getVideoUrl());
        values.put("title", video.getTitle());
        values.put("duration", video.getDuration());
        values.put("thumbnailURL", video.getThumbnailURL());
        values.put("location", video.getLocation());
        values.put("fileName", video.getFileName());
        values.put("downloadCode", video.getDownloadCode());
        values.put("formatResolution", video.getFormatResolution());
        values.put("formatName", video.getFormatName());
        values.put("urlStreaming", video.getUrlStreaming());
        values.put("status", video.getStatus());
        values.put("fileSize", video.getFileSize());
        // SQLiteDatabase.insert returns -1 rather than throwing when the row cannot be inserted.
        return database.insert(DatabaseConnection.TABLE_VIDEO, null, values);
    }

    public ArrayList<VideoModel> getAll() {
        ArrayList<VideoModel> videos = new ArrayList<>();
        // Ordering by id DESC puts the most recently inserted video first, since AUTOINCREMENT ids
        // only grow.
        Cursor c = database.query(DatabaseConnection.TABLE_VIDEO, null, null, null, null, null, "id DESC");
        // An empty table gives an empty list, never null.
        while (c.moveToNext()) {
            VideoModel video = new VideoModel();
            video.setId(c.getLong(c.getColumnIndexOrThrow("id")));
            video.setVideoUrl(c.getString(c.getColumnIndexOrThrow("videoUrl")));
            video.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
            video.setDuration(c.getString(c.getColumnIndexOrThrow("duration")));
            video.setThumbnailURL(c.getString(c.getColumnIndexOrThrow("thumbnailURL")));
            video.setLocation(c.getString(c.getColumnIndexOrThrow("location")));
            video.setFileName(c.getString(c.getColumnIndexOrThrow("fileName")));
            video.setDownloadCode(c.getString(c.getColumnIndexOrThrow("downloadCode")));
            video.setFormatResolution(c.getString(c.getColumnIndexOrThrow("formatResolution")));
            video.setFormatName(c.getString(c.getColumnIndexOrThrow("formatName")));
            video.setUrlStreaming(c.getString(c.getColumnIndexOrThrow("urlStreaming")));
            video.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
            video.setFileSize(c.getLong(c.getColumnIndexOrThrow("fileSize")));
            videos.add(video);
        }
        c.close();
        return videos;
    }

    public void updateStatus(long id, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        // The id is bound as a string argument; an id with no matching row changes nothing.
        database.update(DatabaseConnection.TABLE_VIDEO, values, "id = ?", new String[]{String.valueOf(id)});
    }
}
