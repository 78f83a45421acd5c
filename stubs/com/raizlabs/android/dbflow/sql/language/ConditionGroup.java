// Stand-in for DBFlow (com.raizlabs.android.dbflow): conditions joined by AND.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class ConditionGroup implements SQLOperator {

    private final List<SQLOperator> conditions = new ArrayList<>();

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    /**
     * Conditions are joined only with AND here, while DBFlow's ConditionGroup also offers or().
     */
    public ConditionGroup and(SQLOperator operator) {
        conditions.add(operator);
        return this;
    }

    public ConditionGroup andAll(SQLOperator... operators) {
        for (SQLOperator op : operators) {
            and(op);
        }
        return this;
    }

    public int size() {
        return conditions.size();
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        if (conditions.isEmpty()) {
            query.append("1");
            return;
        }
        query.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(" AND ");
            }
            conditions.get(i).appendConditionToQuery(query, args);
        }
        query.append(')');
    }
}
