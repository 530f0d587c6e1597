package uc.tech.fbvddl.database.dao;

import uc.tech.fbvddl.database.DatabaseConnection;

/**
 * Hands out the DAO for a table, over the connection that DatabaseConnection opened.
 */
public class DaoFactory {
    public static final int VIDEO = 0;

    /**
     * Each call makes a new VideoDao. Any type but VIDEO throws IllegalArgumentException.
     */
    public static Object getDao(int type) {
        if (type == VIDEO) {
            return new VideoDao(DatabaseConnection.getDatabase());
        }
        throw new IllegalArgumentException("No DAO for type " + type);
    }
}
