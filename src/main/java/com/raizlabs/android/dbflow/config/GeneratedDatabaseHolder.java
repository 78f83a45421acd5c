package com.raizlabs.android.dbflow.config;

import com.mm.michat.db.MiChatDatabase_Database;

/**
 * The app's database registry that FlowManager.init loads, as DBFlow's processor would generate it.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    putDatabaseForTable(new MiChatDatabase_Database(this));
  }
}
