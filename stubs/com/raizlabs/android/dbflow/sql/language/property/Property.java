// Stand-in for DBFlow (com.raizlabs.android.dbflow): a typed column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> extends BaseProperty {

    /**
     * BaseProperty drops the table argument here, while DBFlow keeps it.
     */
    public Property(Class<?> table, String name) {
        super(table, name);
    }

    public Operator<T> eq(T value) {
        return new Operator<>(getQuery(), "=", value);
    }
}
