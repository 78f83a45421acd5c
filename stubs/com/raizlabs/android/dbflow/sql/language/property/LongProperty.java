// Stand-in for DBFlow (com.raizlabs.android.dbflow): a long column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class LongProperty extends BaseProperty {

    /**
     * BaseProperty drops the table argument here, while DBFlow's properties keep it.
     */
    public LongProperty(Class<?> table, String name) {
        super(table, name);
    }

    public Operator<Long> eq(long value) {
        return new Operator<>(getQuery(), "=", value);
    }
}
