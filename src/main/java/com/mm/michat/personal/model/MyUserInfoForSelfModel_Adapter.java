/*
 * Maps MyUserInfoForSelfModel objects to and from a two-column SQLite table for DBFlow, where
 * `type` is the primary key and `responsejson` holds text. Values are bound by bindToInsertValues
 * or bindToInsertStatement in the column order of the INSERT queries and
 * MyUserInfoForSelfModel_Table. They are read back by loadFromCursor. Rows are located by
 * getPrimaryConditionClause, which matches on `type` alone, so the table holds one text value per
 * type.
 */
package com.mm.michat.personal.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * This is generated code. Please do not modify
 */
public final class MyUserInfoForSelfModel_Adapter extends ModelAdapter<MyUserInfoForSelfModel> {
  public MyUserInfoForSelfModel_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MyUserInfoForSelfModel> getModelClass() {
    return MyUserInfoForSelfModel.class;
  }

  @Override
  public final String getTableName() {
    return "`MyUserInfoForSelfModel`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return MyUserInfoForSelfModel_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MyUserInfoForSelfModel model) {
    // Null fields become SQL NULL, so both keys are always present in the ContentValues and an
    // update through bindToContentValues can clear a column.
    if (model.type != null) {
      values.put(MyUserInfoForSelfModel_Table.type.getCursorKey(), model.type);
    } else {
      values.putNull(MyUserInfoForSelfModel_Table.type.getCursorKey());
    }

    if (model.responsejson != null) {
      values.put(MyUserInfoForSelfModel_Table.responsejson.getCursorKey(), model.responsejson);
    } else {
      values.putNull(MyUserInfoForSelfModel_Table.responsejson.getCursorKey());
    }

  }

  /**
   * Updates reuse the insert binding and write both columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, MyUserInfoForSelfModel model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, MyUserInfoForSelfModel model, int start) {
    // Parameters are 1-based and offset by start: type goes to start + 1 and responsejson to start
    // + 2, so with start 0 they fill the two ? placeholders in order.
    if (model.type != null) {
      sqLiteStatement.bindString(start + 1, model.type);
    } else {
      sqLiteStatement.bindNull(start + 1);
    }
    if (model.responsejson != null) {
      sqLiteStatement.bindString(start + 2, model.responsejson);
    } else {
      sqLiteStatement.bindNull(start + 2);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, MyUserInfoForSelfModel model) {
    bindToInsertStatement(sqLiteStatement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `MyUserInfoForSelfModel`(`type`,`responsejson`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MyUserInfoForSelfModel`(`type`,`responsejson`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Because `type` is the primary key, a plain INSERT for a type already stored violates the
    // constraint; exists tells whether such a row is present.
    return "CREATE TABLE IF NOT EXISTS `MyUserInfoForSelfModel`(`type` TEXT,`responsejson` TEXT, PRIMARY KEY(`type`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, MyUserInfoForSelfModel model) {
    // A column the cursor lacks (index -1) or a NULL value leaves the field null instead of
    // throwing.
    int index_type = cursor.getColumnIndex("type");
    if(index_type != -1 && !cursor.isNull(index_type)) {
      model.type = cursor.getString(index_type);
    } else {
      model.type = null;
    }

    int index_responsejson = cursor.getColumnIndex("responsejson");
    if(index_responsejson != -1 && !cursor.isNull(index_responsejson)) {
      model.responsejson = cursor.getString(index_responsejson);
    } else {
      model.responsejson = null;
    }

  }

  @Override
  public final boolean exists(MyUserInfoForSelfModel model, DatabaseWrapper wrapper) {
    // Counts rows with the model's type; any count above 0 means the row is already stored.
    return new Select(Method.count()).from(MyUserInfoForSelfModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(MyUserInfoForSelfModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(MyUserInfoForSelfModel_Table.type.eq(model.type));
    return clause;
  }

  @Override
  public final MyUserInfoForSelfModel newInstance() {
    return new MyUserInfoForSelfModel();
  }

  @Override
  public final BaseProperty getProperty(String fieldName) {
    return MyUserInfoForSelfModel_Table.getProperty(fieldName);
  }

}
