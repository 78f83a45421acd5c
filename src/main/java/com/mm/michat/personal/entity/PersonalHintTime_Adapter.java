/*
 * Maps PersonalHintTime objects to and from the `PersonalHintTime` SQLite table for DBFlow, keyed
 * by `type`, with columns `type`, `time` and `isClick`. Writes go through bindToInsertValues or
 * bindToInsertStatement, whose column order must match the INSERT query strings and
 * PersonalHintTime_Table.getAllColumnProperties. Reads go through loadFromCursor. Row lookups such
 * as exists rely on getPrimaryConditionClause, which matches on `type` alone, so the table keeps
 * one row per type.
 */
package com.mm.michat.personal.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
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
public final class PersonalHintTime_Adapter extends ModelAdapter<PersonalHintTime> {
  public PersonalHintTime_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PersonalHintTime> getModelClass() {
    return PersonalHintTime.class;
  }

  @Override
  public final String getTableName() {
    return "`PersonalHintTime`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return PersonalHintTime_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PersonalHintTime model) {
    // Null fields are written as SQL NULL rather than skipped, so every column is present in the
    // ContentValues.
    if (model.type != null) {
      values.put(PersonalHintTime_Table.type.getCursorKey(), model.type);
    } else {
      values.putNull(PersonalHintTime_Table.type.getCursorKey());
    }

    if (model.time != null) {
      values.put(PersonalHintTime_Table.time.getCursorKey(), model.time);
    } else {
      values.putNull(PersonalHintTime_Table.time.getCursorKey());
    }

    // isClick goes through the Boolean type converter registered with FlowManager to get its
    // integer form. A null isClick is stored as 1, not NULL, so after a reload it comes back
    // through the converter as a non-null value.
    Integer refisClick = model.isClick != null ? ((TypeConverter<Integer, Boolean>)FlowManager.getTypeConverterForClass(Boolean.class)).getDBValue(model.isClick) : null;
    if (refisClick != null) {
      values.put(PersonalHintTime_Table.isClick.getCursorKey(), refisClick);
    } else {
      values.put(PersonalHintTime_Table.isClick.getCursorKey(), 1);
    }

  }

  /**
   * Updates reuse the insert binding, so both paths write the same three columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, PersonalHintTime model) {
    bindToInsertValues(values, model);
  }

  /**
   * SQLite parameters are 1-based, so columns are bound at start + 1, + 2 and + 3 in the order of
   * the INSERT query; with start 0, as bindToStatement passes, these are parameters 1, 2 and 3.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, PersonalHintTime model, int start) {
    if (model.type != null) {
      sqLiteStatement.bindString(start + 1, model.type);
    } else {
      sqLiteStatement.bindNull(start + 1);
    }
    if (model.time != null) {
      // time is an Integer widened to long for binding, and loadFromCursor reads it back with
      // getInt.
      sqLiteStatement.bindLong(start + 2, model.time);
    } else {
      sqLiteStatement.bindNull(start + 2);
    }
    Integer refisClick = model.isClick != null ? ((TypeConverter<Integer, Boolean>)FlowManager.getTypeConverterForClass(Boolean.class)).getDBValue(model.isClick) : null;
    if (refisClick != null) {
      sqLiteStatement.bindLong(start + 3, refisClick);
    } else {
      sqLiteStatement.bindLong(start + 3, 1);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, PersonalHintTime model) {
    bindToInsertStatement(sqLiteStatement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PersonalHintTime`(`type`,`time`,`isClick`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PersonalHintTime`(`type`,`time`,`isClick`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // `type` is the primary key, so a plain INSERT of a type already present violates the key
    // constraint; exists tests for such a row by type.
    return "CREATE TABLE IF NOT EXISTS `PersonalHintTime`(`type` TEXT,`time` INTEGER,`isClick` INTEGER, PRIMARY KEY(`type`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, PersonalHintTime model) {
    // Columns are looked up by name. A column missing from the cursor (index -1) or holding NULL
    // leaves the field null, so partial projections load without error.
    int index_type = cursor.getColumnIndex("type");
    if(index_type != -1 && !cursor.isNull(index_type)) {
      model.type = cursor.getString(index_type);
    } else {
      model.type = null;
    }

    int index_time = cursor.getColumnIndex("time");
    if(index_time != -1 && !cursor.isNull(index_time)) {
      model.time = cursor.getInt(index_time);
    } else {
      model.time = null;
    }

    int index_isClick = cursor.getColumnIndex("isClick");
    if(index_isClick != -1 && !cursor.isNull(index_isClick)) {
      model.isClick = ((TypeConverter<Integer, Boolean>)FlowManager.getTypeConverterForClass(Boolean.class)).getModelValue(cursor.getInt(index_isClick));
    } else {
      model.isClick = null;
    }

  }

  @Override
  public final boolean exists(PersonalHintTime model, DatabaseWrapper wrapper) {
    // Counts rows whose type equals model.type; any count above 0 returns true.
    return new Select(Method.count()).from(PersonalHintTime.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(PersonalHintTime model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(PersonalHintTime_Table.type.eq(model.type));
    return clause;
  }

  @Override
  public final PersonalHintTime newInstance() {
    return new PersonalHintTime();
  }

  @Override
  public final BaseProperty getProperty(String fieldName) {
    return PersonalHintTime_Table.getProperty(fieldName);
  }

}
