/*
 * Owns the SQLite file videos.db. initialize creates the video table if it is absent and closes
 * its own handle. open stores a connection in a static field that getDatabase hands to DaoFactory,
 * so every DAO shares the most recently opened connection. getDatabase returns null until open has
 * run.
 */
package uc.tech.fbvddl.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's SQLite database: initialize makes sure its table exists, open gives the DAOs their
 * connection.
 */
public class DatabaseConnection {
    private static final String DATABASE_NAME = "videos.db";
    public static final String TABLE_VIDEO = "video";

    /**
     * Static, so it is shared by all instances; close closes whichever connection this field holds
     * at that moment.
     */
    private static SQLiteDatabase database;
    private final Context context;

    public DatabaseConnection(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        // IF NOT EXISTS makes initialize safe to repeat on each start, but it leaves an existing
        // table's columns unchanged.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_VIDEO + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " videoUrl TEXT, title TEXT, duration TEXT, thumbnailURL TEXT, location TEXT,"
                + " fileName TEXT, downloadCode TEXT, formatResolution TEXT, formatName TEXT,"
                + " urlStreaming TEXT, status INTEGER, fileSize INTEGER)");
        db.close();
    }

    public void open() {
        database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }

    public void close() {
        database.close();
    }

    /**
     * The connection that open() made.
     */
    public static SQLiteDatabase getDatabase() {
        return database;
    }
}
