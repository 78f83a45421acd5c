/*
 * Constants naming the local database and its schema version.
 */
package com.mm.michat.db;

public class MiChatDatabase {

    public static final String NAME = "michatdatabase_db";
    public static final int VERSION = 2;
}
