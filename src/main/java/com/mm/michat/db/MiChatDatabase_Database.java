/*
 * Describes the MiChat database to DBFlow. The constructor registers five model adapters with the
 * holder, one per table class. Name and version are read from the MiChatDatabase constants, so
 * changing the schema version happens there.
 */
package com.mm.michat.db;

import com.mm.michat.chat.model.OtherUserModel_Adapter;
import com.mm.michat.personal.entity.PersonalHintTime_Adapter;
import com.mm.michat.personal.model.MyUserInfoForSelfModel_Adapter;
import com.mm.michat.personal.model.PersonalInfo_Adapter;
import com.mm.michat.personal.model.PersonalListBean_Adapter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * MiChatDatabase with its tables, as DBFlow's processor would generate it.
 */
public final class MiChatDatabase_Database extends DatabaseDefinition {
  public MiChatDatabase_Database(DatabaseHolder holder) {
    // Each adapter is given both the holder and this definition, which ties its table to this
    // database.
    addModelAdapter(new PersonalInfo_Adapter(holder, this), holder);
    addModelAdapter(new PersonalListBean_Adapter(holder, this), holder);
    addModelAdapter(new MyUserInfoForSelfModel_Adapter(holder, this), holder);
    addModelAdapter(new PersonalHintTime_Adapter(holder, this), holder);
    addModelAdapter(new OtherUserModel_Adapter(holder, this), holder);
  }

  @Override
  public final String getDatabaseName() {
    return MiChatDatabase.NAME;
  }

  @Override
  public final int getDatabaseVersion() {
    return MiChatDatabase.VERSION;
  }
}
