package com.tormevex.pressa.data.local.database;

/**
 * A singleton object that holds the database configuration constants.
 *
 * This class is used to store the version number and name of the database.
 */
public final class DB {

    /**
     * The version of the database schema.
     */
    public static final int DATABASE_VERSION = 3;

    /**
     * The name of the database.
     *
     * This name is used to identify the database file on the device's storage.
     */
    public static final String DATABASE_NAME = "SampleKiosk.DB";

    /**
     * Only the static constants are used. This instance carries no state of its own.
     */
    public static final DB INSTANCE = new DB();

    private DB() {}

}
