// Stand-in for DBFlow (com.raizlabs.android.dbflow): column op value.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String column;
    private final String operation;
    private final Object value;

    public Operator(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        if (value == null) {
            query.append(column).append("=".equals(operation) ? " IS NULL" : " IS NOT NULL");
            return;
        }
        // This stub binds the value as a ? argument, whereas DBFlow writes it into the SQL as an
        // escaped literal.
        query.append(column).append(operation).append('?');
        args.add(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value);
    }
}
