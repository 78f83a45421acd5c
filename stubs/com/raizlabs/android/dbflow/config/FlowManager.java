// Stand-in for DBFlow (com.raizlabs.android.dbflow): loads the app's GeneratedDatabaseHolder and opens its databases.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public class FlowManager {

    private static final List<DatabaseDefinition> databases = new ArrayList<>();
    private static final BooleanConverter BOOLEAN_CONVERTER = new BooleanConverter();

    public static synchronized void init(Context context) {
        destroy();
        try {
            DatabaseHolder holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder")
                    .getDeclaredConstructor().newInstance();
            databases.addAll(holder.getDatabaseDefinitions());
        } catch (Exception e) {
            throw new IllegalStateException("No GeneratedDatabaseHolder found", e);
        }
        for (DatabaseDefinition definition : databases) {
            definition.open(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public static synchronized void destroy() {
        for (DatabaseDefinition definition : databases) {
            definition.close();
        }
        databases.clear();
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        for (DatabaseDefinition definition : databases) {
            if (definition.modelAdapters.containsKey(table)) {
                return definition;
            }
        }
        throw new IllegalArgumentException("No table registered for " + table + "; was FlowManager.init called?");
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).modelAdapters.get(table);
    }

    /**
     * Only Boolean gets a converter in this stub, and any other type gives null. DBFlow also ships
     * built-in converters for types such as Date, Calendar and UUID.
     */
    public static TypeConverter getTypeConverterForClass(Class<?> type) {
        return type == Boolean.class ? BOOLEAN_CONVERTER : null;
    }
}
