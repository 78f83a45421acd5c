// Stand-in for DBFlow (com.raizlabs.android.dbflow): runs the query with its values bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> from;
    private final ConditionGroup group = ConditionGroup.clause();
    private int limit = -1;

    Where(From<T> from, SQLOperator... conditions) {
        this.from = from;
        group.andAll(conditions);
    }

    public Where<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    private Cursor query(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT ").append(from.select.columns)
                .append(" FROM ").append(adapter.getTableName());
        if (group.size() > 0) {
            sql.append(" WHERE ");
            group.appendConditionToQuery(sql, args);
        }
        if (limit >= 0) {
            sql.append(" LIMIT ").append(limit);
        }
        // Values are bound as ? parameters here, while DBFlow writes them escaped into the SQL
        // text.
        return (wrapper != null ? wrapper : adapter.getWrapper()).getDatabase().rawQuery(sql.toString(), ModelAdapter.toStrings(args));
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> list = new ArrayList<>();
        Cursor cursor = query(null);
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public T querySingle() {
        List<T> list = limit(1).queryList();
        return list.isEmpty() ? null : list.get(0);
    }

    public long count(DatabaseWrapper wrapper) {
        Cursor cursor = query(wrapper);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
