/*
 * Maps PersonalListBean objects to and from rows of the PersonalListBean SQLite table through
 * DBFlow's ModelAdapter. There are two write paths: ContentValues through bindToContentValues and
 * bindToInsertValues, and positional binding of a prepared statement through bindToStatement and
 * bindToInsertStatement. The placeholder order of the statement path must match
 * getCompiledStatementQuery and getInsertStatementQuery. Reads go through loadFromCursor, which
 * fills an instance from newInstance. The id column is the autoincrement key: the insert query
 * omits it, updateAutoIncrement stores the assigned id back into the model, and exists and
 * getPrimaryConditionClause locate the stored row by it. Column metadata comes from
 * PersonalListBean_Table.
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

public final class PersonalListBean_Adapter extends ModelAdapter<PersonalListBean> {
  public PersonalListBean_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
  }

  @Override
  public final Class<PersonalListBean> getModelClass() {
    return PersonalListBean.class;
  }

  @Override
  public final String getTableName() {
    // Returned already backticked so it can go into SQL as is; it is the same name the insert and
    // creation queries below use.
    return "`PersonalListBean`";
  }

  @Override
  public final void updateAutoIncrement(PersonalListBean model, Number id) {
    // longValue() accepts any Number subtype; a null id would throw NullPointerException here.
    model.id =id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(PersonalListBean model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Bare column name, unlike the backticked table name above.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return PersonalListBean_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, PersonalListBean model) {
    // Each String column is written either with its value or with an explicit NULL, so the
    // ContentValues always carry a key for all 11 non-id columns and never omit one when a field
    // is null.
    if (model.usernum != null) {
      contentValues.put(PersonalListBean_Table.usernum.getCursorKey(), model.usernum);
    } else {
      contentValues.putNull( PersonalListBean_Table.usernum.getCursorKey());
    }
    if (model.nickname != null) {
      contentValues.put(PersonalListBean_Table.nickname.getCursorKey(), model.nickname);
    } else {
      contentValues.putNull( PersonalListBean_Table.nickname.getCursorKey());
    }
    if (model.headpho != null) {
      contentValues.put(PersonalListBean_Table.headpho.getCursorKey(), model.headpho);
    } else {
      contentValues.putNull( PersonalListBean_Table.headpho.getCursorKey());
    }
    if (model.videourl != null) {
      contentValues.put(PersonalListBean_Table.videourl.getCursorKey(), model.videourl);
    } else {
      contentValues.putNull( PersonalListBean_Table.videourl.getCursorKey());
    }
    if (model.hint != null) {
      contentValues.put(PersonalListBean_Table.hint.getCursorKey(), model.hint);
    } else {
      contentValues.putNull( PersonalListBean_Table.hint.getCursorKey());
    }
    if (model.rechargemoney != null) {
      contentValues.put(PersonalListBean_Table.rechargemoney.getCursorKey(), model.rechargemoney);
    } else {
      contentValues.putNull( PersonalListBean_Table.rechargemoney.getCursorKey());
    }
    if (model.rechargemoneydesc != null) {
      contentValues.put(PersonalListBean_Table.rechargemoneydesc.getCursorKey(), model.rechargemoneydesc);
    } else {
      contentValues.putNull( PersonalListBean_Table.rechargemoneydesc.getCursorKey());
    }
    if (model.earnedmoney != null) {
      contentValues.put(PersonalListBean_Table.earnedmoney.getCursorKey(), model.earnedmoney);
    } else {
      contentValues.putNull( PersonalListBean_Table.earnedmoney.getCursorKey());
    }
    if (model.earnedmoneydesc != null) {
      contentValues.put(PersonalListBean_Table.earnedmoneydesc.getCursorKey(), model.earnedmoneydesc);
    } else {
      contentValues.putNull( PersonalListBean_Table.earnedmoneydesc.getCursorKey());
    }
    if (model.boxmenujson != null) {
      contentValues.put(PersonalListBean_Table.boxmenujson.getCursorKey(), model.boxmenujson);
    } else {
      contentValues.putNull( PersonalListBean_Table.boxmenujson.getCursorKey());
    }
    if (model.linemenujson != null) {
      contentValues.put(PersonalListBean_Table.linemenujson.getCursorKey(), model.linemenujson);
    } else {
      contentValues.putNull( PersonalListBean_Table.linemenujson.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, PersonalListBean model) {
    // Unlike bindToInsertValues, this also writes id, putting it first and then the 11 other
    // columns, so the values can address an existing row by its key.
    contentValues.put(PersonalListBean_Table.id.getCursorKey(), model.id);

    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, PersonalListBean model,
      int start) {
    // Statement positions are 1-based and start is how many values were already bound.
    // getInsertStatementQuery has 11 placeholders with usernum first, so start 0 binds positions 1
    // to 11. bindToStatement binds id at 1 and passes start 1, so usernum goes to 2 and
    // linemenujson to 12, matching the 12 placeholders of getCompiledStatementQuery.
    if (model.usernum != null) {
      sqLiteStatement.bindString(start + 1, model.usernum);
    } else {
      sqLiteStatement.bindNull(start + 1);
    }
    if (model.nickname != null) {
      sqLiteStatement.bindString(start + 2, model.nickname);
    } else {
      sqLiteStatement.bindNull(start + 2);
    }
    if (model.headpho != null) {
      sqLiteStatement.bindString(start + 3, model.headpho);
    } else {
      sqLiteStatement.bindNull(start + 3);
    }
    if (model.videourl != null) {
      sqLiteStatement.bindString(start + 4, model.videourl);
    } else {
      sqLiteStatement.bindNull(start + 4);
    }
    if (model.hint != null) {
      sqLiteStatement.bindString(start + 5, model.hint);
    } else {
      sqLiteStatement.bindNull(start + 5);
    }
    if (model.rechargemoney != null) {
      sqLiteStatement.bindString(start + 6, model.rechargemoney);
    } else {
      sqLiteStatement.bindNull(start + 6);
    }
    if (model.rechargemoneydesc != null) {
      sqLiteStatement.bindString(start + 7, model.rechargemoneydesc);
    } else {
      sqLiteStatement.bindNull(start + 7);
    }
    if (model.earnedmoney != null) {
      sqLiteStatement.bindString(start + 8, model.earnedmoney);
    } else {
      sqLiteStatement.bindNull(start + 8);
    }
    if (model.earnedmoneydesc != null) {
      sqLiteStatement.bindString(start + 9, model.earnedmoneydesc);
    } else {
      sqLiteStatement.bindNull(start + 9);
    }
    if (model.boxmenujson != null) {
      sqLiteStatement.bindString(start + 10, model.boxmenujson);
    } else {
      sqLiteStatement.bindNull(start + 10);
    }
    // linemenujson at start + 11 is the last placeholder. A new column needs a new offset here,
    // plus a column name and ? in both insert queries, a ContentValues put and a cursor read, all
    // in the same order.
    if (model.linemenujson != null) {
      sqLiteStatement.bindString(start + 11, model.linemenujson);
    } else {
      sqLiteStatement.bindNull(start + 11);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, PersonalListBean model) {
    // id takes position 1 because it is the first column listed in getCompiledStatementQuery.
    sqLiteStatement.bindLong(1 , model.id);
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves id out so SQLite assigns it through AUTOINCREMENT.
    return "INSERT INTO `PersonalListBean`(`usernum`,`nickname`,`headpho`,`videourl`,`hint`,`rechargemoney`,`rechargemoneydesc`,`earnedmoney`,`earnedmoneydesc`,`boxmenujson`,`linemenujson`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The same insert with id as the first column, so the model's current id is stored explicitly;
    // a plain insert of an id already in the table violates the primary key.
    return "INSERT INTO `PersonalListBean`(`id`,`usernum`,`nickname`,`headpho`,`videourl`,`hint`,`rechargemoney`,`rechargemoneydesc`,`earnedmoney`,`earnedmoneydesc`,`boxmenujson`,`linemenujson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op on an existing table, so it never alters the columns of a
    // table that is already there. usernum is UNIQUE ON CONFLICT FAIL: a plain insert that repeats
    // a non-null usernum fails with a constraint error, while rows with a NULL usernum do not
    // clash with each other.
    return "CREATE TABLE IF NOT EXISTS `PersonalListBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`usernum` TEXT UNIQUE ON CONFLICT FAIL,`nickname` TEXT,`headpho` TEXT,`videourl` TEXT,`hint` TEXT,`rechargemoney` TEXT,`rechargemoneydesc` TEXT,`earnedmoney` TEXT,`earnedmoneydesc` TEXT,`boxmenujson` TEXT,`linemenujson` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, PersonalListBean model) {
    // Each column is looked up by its bare name, and getColumnIndex returns -1 when the cursor
    // lacks it, so a cursor with only some columns still loads. Every field is assigned in every
    // branch, 0 for id and null for strings when the column is absent or NULL, so a reused model
    // keeps no values from an earlier row.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0L;
    }
    int index_usernum = cursor.getColumnIndex("usernum");
    if(index_usernum != -1 && !cursor.isNull(index_usernum)) {
      model.usernum = cursor.getString(index_usernum);
    } else {
      model.usernum = null;
    }
    int index_nickname = cursor.getColumnIndex("nickname");
    if(index_nickname != -1 && !cursor.isNull(index_nickname)) {
      model.nickname = cursor.getString(index_nickname);
    } else {
      model.nickname = null;
    }
    int index_headpho = cursor.getColumnIndex("headpho");
    if(index_headpho != -1 && !cursor.isNull(index_headpho)) {
      model.headpho = cursor.getString(index_headpho);
    } else {
      model.headpho = null;
    }
    int index_videourl = cursor.getColumnIndex("videourl");
    if(index_videourl != -1 && !cursor.isNull(index_videourl)) {
      model.videourl = cursor.getString(index_videourl);
    } else {
      model.videourl = null;
    }
    int index_hint = cursor.getColumnIndex("hint");
    if(index_hint != -1 && !cursor.isNull(index_hint)) {
      model.hint = cursor.getString(index_hint);
    } else {
      model.hint = null;
    }
    int index_rechargemoney = cursor.getColumnIndex("rechargemoney");
    if(index_rechargemoney != -1 && !cursor.isNull(index_rechargemoney)) {
      model.rechargemoney = cursor.getString(index_rechargemoney);
    } else {
      model.rechargemoney = null;
    }
    int index_rechargemoneydesc = cursor.getColumnIndex("rechargemoneydesc");
    if(index_rechargemoneydesc != -1 && !cursor.isNull(index_rechargemoneydesc)) {
      model.rechargemoneydesc = cursor.getString(index_rechargemoneydesc);
    } else {
      model.rechargemoneydesc = null;
    }
    int index_earnedmoney = cursor.getColumnIndex("earnedmoney");
    if(index_earnedmoney != -1 && !cursor.isNull(index_earnedmoney)) {
      model.earnedmoney = cursor.getString(index_earnedmoney);
    } else {
      model.earnedmoney = null;
    }
    int index_earnedmoneydesc = cursor.getColumnIndex("earnedmoneydesc");
    if(index_earnedmoneydesc != -1 && !cursor.isNull(index_earnedmoneydesc)) {
      model.earnedmoneydesc = cursor.getString(index_earnedmoneydesc);
    } else {
      model.earnedmoneydesc = null;
    }
    int index_boxmenujson = cursor.getColumnIndex("boxmenujson");
    if(index_boxmenujson != -1 && !cursor.isNull(index_boxmenujson)) {
      model.boxmenujson = cursor.getString(index_boxmenujson);
    } else {
      model.boxmenujson = null;
    }
    int index_linemenujson = cursor.getColumnIndex("linemenujson");
    if(index_linemenujson != -1 && !cursor.isNull(index_linemenujson)) {
      model.linemenujson = cursor.getString(index_linemenujson);
    } else {
      model.linemenujson = null;
    }
  }

  @Override
  public final boolean exists(PersonalListBean model, DatabaseWrapper wrapper) {
    // Short-circuits: an id of 0 or less counts as not stored and no query runs, as with a model
    // whose id loadFromCursor left at 0. Otherwise it counts the rows whose id equals the model's
    // and returns true for any count above zero.
    return model.id > 0 && new Select(Method.count())
    .from(PersonalListBean.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(PersonalListBean model) {
    // The key is id alone, so the exists check and every lookup through this clause match on id,
    // not on usernum, even though usernum is unique.
    ConditionGroup clause =ConditionGroup.clause();
    clause.and(PersonalListBean_Table.id.eq(model.id)); 
    return clause;
  }

  @Override
  public final PersonalListBean newInstance() {
    return new PersonalListBean();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Delegates, so a name PersonalListBean_Table does not know throws IllegalArgumentException.
    return PersonalListBean_Table.getProperty(columnName);
  }
}
