/*
 * Maps OtherUserModel to the SQLite table OtherUserModel through DBFlow's ModelAdapter. It binds
 * userid and json in that fixed column order to ContentValues and prepared statements, reads them
 * back from cursors, and identifies a row by its userid primary key. OtherUserModel_Table supplies
 * the column properties these methods use.
 */
package com.mm.michat.chat.model;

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
 * Table adapter for OtherUserModel, in the style of the generated *_Adapter files; userid is the key.
 */
public final class OtherUserModel_Adapter extends ModelAdapter<OtherUserModel> {
  /**
   * The DatabaseHolder argument is not used; only the database definition goes to the superclass.
   */
  public OtherUserModel_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OtherUserModel> getModelClass() {
    return OtherUserModel.class;
  }

  @Override
  public final String getTableName() {
    return "`OtherUserModel`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return OtherUserModel_Table.getAllColumnProperties();
  }

  /**
   * Writes SQL NULL for a null field instead of skipping the column, so the values always cover
   * both columns.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, OtherUserModel model) {
    if (model.userid != null) {
      values.put(OtherUserModel_Table.userid.getCursorKey(), model.userid);
    } else {
      values.putNull(OtherUserModel_Table.userid.getCursorKey());
    }
    if (model.json != null) {
      values.put(OtherUserModel_Table.json.getCursorKey(), model.json);
    } else {
      values.putNull(OtherUserModel_Table.json.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, OtherUserModel model) {
    bindToInsertValues(values, model);
  }

  /**
   * Statement indices are 1-based and start is an offset, so with start 0 userid binds to 1 and
   * json to 2. This matches the placeholder order of the insert query.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OtherUserModel model, int start) {
    if (model.userid != null) {
      statement.bindString(start + 1, model.userid);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.json != null) {
      statement.bindString(start + 2, model.json);
    } else {
      statement.bindNull(start + 2);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, OtherUserModel model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `OtherUserModel`(`userid`,`json`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OtherUserModel`(`userid`,`json`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // userid is the primary key, so at most one cached profile is stored per user.
    return "CREATE TABLE IF NOT EXISTS `OtherUserModel`(`userid` TEXT,`json` TEXT, PRIMARY KEY(`userid`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, OtherUserModel model) {
    int index_userid = cursor.getColumnIndex("userid");
    model.userid = index_userid != -1 && !cursor.isNull(index_userid) ? cursor.getString(index_userid) : null;
    int index_json = cursor.getColumnIndex("json");
    model.json = index_json != -1 && !cursor.isNull(index_json) ? cursor.getString(index_json) : null;
  }

  @Override
  public final boolean exists(OtherUserModel model, DatabaseWrapper wrapper) {
    // Counts the rows whose userid equals the model's and treats any count above 0 as present.
    return new Select(Method.count()).from(OtherUserModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(OtherUserModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(OtherUserModel_Table.userid.eq(model.userid));
    return clause;
  }

  @Override
  public final OtherUserModel newInstance() {
    return new OtherUserModel();
  }

  @Override
  public final BaseProperty getProperty(String fieldName) {
    return OtherUserModel_Table.getProperty(fieldName);
  }
}
