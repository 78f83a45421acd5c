// Stand-in for DBFlow (com.raizlabs.android.dbflow): a table column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public abstract class BaseProperty implements IProperty {

    protected final String name;

    protected BaseProperty(Class<?> table, String name) {
        this.name = name;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(name);
    }

    /** The key used in ContentValues. */
    public String getCursorKey() {
        return getQuery();
    }
}
