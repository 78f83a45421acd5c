// Stand-in for DBFlow (com.raizlabs.android.dbflow): the registry of databases that FlowManager.init loads.
package com.raizlabs.android.dbflow.config;

import java.util.ArrayList;
import java.util.List;

public abstract class DatabaseHolder {

    protected final List<DatabaseDefinition> databaseDefinitions = new ArrayList<>();

    protected void putDatabaseForTable(DatabaseDefinition definition) {
        databaseDefinitions.add(definition);
    }

    public List<DatabaseDefinition> getDatabaseDefinitions() {
        return databaseDefinitions;
    }
}
