// Stand-in for DBFlow (com.raizlabs.android.dbflow): a condition that writes its SQL and collects its values.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /** Appends the condition with ? placeholders and adds the values to args. */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
