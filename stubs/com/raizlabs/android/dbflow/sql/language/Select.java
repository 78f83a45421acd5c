// Stand-in for DBFlow (com.raizlabs.android.dbflow): SELECT <columns>.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    final String columns;

    public Select(IProperty... properties) {
        if (properties == null || properties.length == 0) {
            columns = "*";
        } else {
            StringBuilder sb = new StringBuilder();
            for (IProperty p : properties) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(p.getQuery());
            }
            columns = sb.toString();
        }
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }
}
