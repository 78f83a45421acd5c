/*
 * Maps PersonalInfo objects to and from a SQLite table of 40 columns through DBFlow's
 * ModelAdapter. Writes take one of two parallel paths. bindToInsertValues fills ContentValues by
 * column key, and bindToInsertStatement fills a prepared statement by position, following the
 * column order of the INSERT text. Both write id as a number and the 39 other fields as text or
 * NULL. Reads go the other way in loadFromCursor, which finds each column by name and resets every
 * field, while row identity rests on userid alone, the table's primary key, which both
 * getPrimaryConditionClause and exists use.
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
 * Adapter for the PersonalInfo model: every method works on fields of the passed model and keeps
 * no state of its own beyond what the superclass holds. Any change to the column set must be made
 * in step across the ContentValues binding, the positional binding, both INSERT strings, the
 * CREATE text and loadFromCursor, or columns and values will fall out of line.
 */
public final class PersonalInfo_Adapter extends ModelAdapter<PersonalInfo> {
  public PersonalInfo_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    // Only the database definition goes to the superclass, which ties this adapter to that
    // database.
    super(databaseDefinition);
  }

  @Override
  public final Class<PersonalInfo> getModelClass() {
    return PersonalInfo.class;
  }

  @Override
  public final String getTableName() {
    // The name is returned already wrapped in backticks, so SQL built from it treats it as a
    // quoted identifier and callers must not quote it again.
    return "`PersonalInfo`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // The property list is delegated to PersonalInfo_Table, so the adapter and the table class
    // share one definition of the columns.
    return PersonalInfo_Table.getAllColumnProperties();
  }

  /**
   * Fills ContentValues keyed by each property's cursor key, one entry per column, 40 in all.
   * Every key is written on each call, so the result always describes a whole row rather than only
   * the fields that changed.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, PersonalInfo model) {
    // id is put without a null check, unlike each field below; loadFromCursor likewise turns a
    // missing or NULL id into 0, so the two directions agree on a number.
    values.put(PersonalInfo_Table.id.getCursorKey(), model.id);
    // Each nullable field follows the same rule from here on: a non-null value is stored as is,
    // and a null one becomes an explicit NULL entry, so the key is still present and a row written
    // from these values gets NULL in that column instead of leaving the column out.
    if (model.userid != null) {
      values.put(PersonalInfo_Table.userid.getCursorKey(), model.userid);
    } else  {
      values.putNull(PersonalInfo_Table.userid.getCursorKey());
    }
    
    if (model.usersig != null) {
      values.put(PersonalInfo_Table.usersig.getCursorKey(), model.usersig);
    } else  {
      values.putNull(PersonalInfo_Table.usersig.getCursorKey());
    }
    
    if (model.usernum != null) {
      values.put(PersonalInfo_Table.usernum.getCursorKey(), model.usernum);
    } else  {
      values.putNull(PersonalInfo_Table.usernum.getCursorKey());
    }
    
    if (model.nickname != null) {
      values.put(PersonalInfo_Table.nickname.getCursorKey(), model.nickname);
    } else  {
      values.putNull(PersonalInfo_Table.nickname.getCursorKey());
    }
    
    if (model.birthday != null) {
      values.put(PersonalInfo_Table.birthday.getCursorKey(), model.birthday);
    } else  {
      values.putNull(PersonalInfo_Table.birthday.getCursorKey());
    }
    
    if (model.memoText != null) {
      values.put(PersonalInfo_Table.memoText.getCursorKey(), model.memoText);
    } else  {
      values.putNull(PersonalInfo_Table.memoText.getCursorKey());
    }
    
    if (model.memoSound != null) {
      values.put(PersonalInfo_Table.memoSound.getCursorKey(), model.memoSound);
    } else  {
      values.putNull(PersonalInfo_Table.memoSound.getCursorKey());
    }
    
    if (model.age != null) {
      values.put(PersonalInfo_Table.age.getCursorKey(), model.age);
    } else  {
      values.putNull(PersonalInfo_Table.age.getCursorKey());
    }
    
    if (model.area != null) {
      values.put(PersonalInfo_Table.area.getCursorKey(), model.area);
    } else  {
      values.putNull(PersonalInfo_Table.area.getCursorKey());
    }
    
    if (model.interest != null) {
      values.put(PersonalInfo_Table.interest.getCursorKey(), model.interest);
    } else  {
      values.putNull(PersonalInfo_Table.interest.getCursorKey());
    }
    
    if (model.work != null) {
      values.put(PersonalInfo_Table.work.getCursorKey(), model.work);
    } else  {
      values.putNull(PersonalInfo_Table.work.getCursorKey());
    }
    
    if (model.height != null) {
      values.put(PersonalInfo_Table.height.getCursorKey(), model.height);
    } else  {
      values.putNull(PersonalInfo_Table.height.getCursorKey());
    }
    
    // The name is used as it stands; the key comes from the matching property, so the column name
    // and the field stay paired here even where the names are short.
    if (model.wc != null) {
      values.put(PersonalInfo_Table.wc.getCursorKey(), model.wc);
    } else  {
      values.putNull(PersonalInfo_Table.wc.getCursorKey());
    }
    
    if (model.headpho != null) {
      values.put(PersonalInfo_Table.headpho.getCursorKey(), model.headpho);
    } else  {
      values.putNull(PersonalInfo_Table.headpho.getCursorKey());
    }
    
    if (model.midleheadpho != null) {
      values.put(PersonalInfo_Table.midleheadpho.getCursorKey(), model.midleheadpho);
    } else  {
      values.putNull(PersonalInfo_Table.midleheadpho.getCursorKey());
    }
    
    if (model.smallheadpho != null) {
      values.put(PersonalInfo_Table.smallheadpho.getCursorKey(), model.smallheadpho);
    } else  {
      values.putNull(PersonalInfo_Table.smallheadpho.getCursorKey());
    }
    
    if (model.videourl != null) {
      values.put(PersonalInfo_Table.videourl.getCursorKey(), model.videourl);
    } else  {
      values.putNull(PersonalInfo_Table.videourl.getCursorKey());
    }
    
    if (model.verify != null) {
      values.put(PersonalInfo_Table.verify.getCursorKey(), model.verify);
    } else  {
      values.putNull(PersonalInfo_Table.verify.getCursorKey());
    }
    
    if (model.checkHeadpho != null) {
      values.put(PersonalInfo_Table.checkHeadpho.getCursorKey(), model.checkHeadpho);
    } else  {
      values.putNull(PersonalInfo_Table.checkHeadpho.getCursorKey());
    }
    
    if (model.checkvideourl != null) {
      values.put(PersonalInfo_Table.checkvideourl.getCursorKey(), model.checkvideourl);
    } else  {
      values.putNull(PersonalInfo_Table.checkvideourl.getCursorKey());
    }
    
    if (model.canvideo != null) {
      values.put(PersonalInfo_Table.canvideo.getCursorKey(), model.canvideo);
    } else  {
      values.putNull(PersonalInfo_Table.canvideo.getCursorKey());
    }
    
    if (model.canvoice != null) {
      values.put(PersonalInfo_Table.canvoice.getCursorKey(), model.canvoice);
    } else  {
      values.putNull(PersonalInfo_Table.canvoice.getCursorKey());
    }
    
    // Price and value fields are held and stored as strings, like every column except id, so any
    // numeric reading of them is left to the code that uses the model.
    if (model.videoprice != null) {
      values.put(PersonalInfo_Table.videoprice.getCursorKey(), model.videoprice);
    } else  {
      values.putNull(PersonalInfo_Table.videoprice.getCursorKey());
    }
    
    if (model.soundprice != null) {
      values.put(PersonalInfo_Table.soundprice.getCursorKey(), model.soundprice);
    } else  {
      values.putNull(PersonalInfo_Table.soundprice.getCursorKey());
    }
    
    if (model.assess != null) {
      values.put(PersonalInfo_Table.assess.getCursorKey(), model.assess);
    } else  {
      values.putNull(PersonalInfo_Table.assess.getCursorKey());
    }
    
    if (model.plutevalue != null) {
      values.put(PersonalInfo_Table.plutevalue.getCursorKey(), model.plutevalue);
    } else  {
      values.putNull(PersonalInfo_Table.plutevalue.getCursorKey());
    }
    
    if (model.charmvalue != null) {
      values.put(PersonalInfo_Table.charmvalue.getCursorKey(), model.charmvalue);
    } else  {
      values.putNull(PersonalInfo_Table.charmvalue.getCursorKey());
    }
    
    if (model.minsoundprice != null) {
      values.put(PersonalInfo_Table.minsoundprice.getCursorKey(), model.minsoundprice);
    } else  {
      values.putNull(PersonalInfo_Table.minsoundprice.getCursorKey());
    }
    
    if (model.maxsoundprice != null) {
      values.put(PersonalInfo_Table.maxsoundprice.getCursorKey(), model.maxsoundprice);
    } else  {
      values.putNull(PersonalInfo_Table.maxsoundprice.getCursorKey());
    }
    
    if (model.minvideoprice != null) {
      values.put(PersonalInfo_Table.minvideoprice.getCursorKey(), model.minvideoprice);
    } else  {
      values.putNull(PersonalInfo_Table.minvideoprice.getCursorKey());
    }
    
    if (model.maxvideoprice != null) {
      values.put(PersonalInfo_Table.maxvideoprice.getCursorKey(), model.maxvideoprice);
    } else  {
      values.putNull(PersonalInfo_Table.maxvideoprice.getCursorKey());
    }
    
    if (model.pricedesc != null) {
      values.put(PersonalInfo_Table.pricedesc.getCursorKey(), model.pricedesc);
    } else  {
      values.putNull(PersonalInfo_Table.pricedesc.getCursorKey());
    }
    
    if (model.memomemotime != null) {
      values.put(PersonalInfo_Table.memomemotime.getCursorKey(), model.memomemotime);
    } else  {
      values.putNull(PersonalInfo_Table.memomemotime.getCursorKey());
    }
    
    if (model.rechargemoney != null) {
      values.put(PersonalInfo_Table.rechargemoney.getCursorKey(), model.rechargemoney);
    } else  {
      values.putNull(PersonalInfo_Table.rechargemoney.getCursorKey());
    }
    
    if (model.rechargemoneydesc != null) {
      values.put(PersonalInfo_Table.rechargemoneydesc.getCursorKey(), model.rechargemoneydesc);
    } else  {
      values.putNull(PersonalInfo_Table.rechargemoneydesc.getCursorKey());
    }
    
    if (model.earnedmoney != null) {
      values.put(PersonalInfo_Table.earnedmoney.getCursorKey(), model.earnedmoney);
    } else  {
      values.putNull(PersonalInfo_Table.earnedmoney.getCursorKey());
    }
    
    if (model.earnedmoneydesc != null) {
      values.put(PersonalInfo_Table.earnedmoneydesc.getCursorKey(), model.earnedmoneydesc);
    } else  {
      values.putNull(PersonalInfo_Table.earnedmoneydesc.getCursorKey());
    }
    
    // The last two fields close the 40-column list; their keys must stay in the same set as the
    // CREATE text, or a write through these values names a column the table does not have.
    if (model.bind_qq_nickname != null) {
      values.put(PersonalInfo_Table.bind_qq_nickname.getCursorKey(), model.bind_qq_nickname);
    } else  {
      values.putNull(PersonalInfo_Table.bind_qq_nickname.getCursorKey());
    }
    
    if (model.bind_wx_nickname != null) {
      values.put(PersonalInfo_Table.bind_wx_nickname.getCursorKey(), model.bind_wx_nickname);
    } else  {
      values.putNull(PersonalInfo_Table.bind_wx_nickname.getCursorKey());
    }
    
  }

  /**
   * Delegates to bindToInsertValues, so the ContentValues used for inserts and for any other write
   * through this method are identical, id and userid included.
   */
  @Override
  public final void bindToContentValues(ContentValues values, PersonalInfo model) {
    bindToInsertValues(values, model);
  }

  /**
   * Binds by position rather than by name: field k of the INSERT column list goes to index start +
   * k. With start 0, id lands at 1, userid at 2 and bind_wx_nickname at 40. With start 5 the same
   * fields land at 6, 7 and 45, so the offset lets these values follow other parameters in a
   * larger statement.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PersonalInfo model,
      int start) {
     // id is bound as a long with no null branch, matching the INTEGER column and the numeric read
     // in loadFromCursor.
     statement.bindLong(start + 1, model.id);
     // Android's bindString rejects a null value, so each nullable field takes an explicit
     // bindNull at its own position instead.
     if (model.userid != null) {
      statement.bindString(start + 2, model.userid);
     } else  {
      statement.bindNull(start + 2);
    }
    
     if (model.usersig != null) {
      statement.bindString(start + 3, model.usersig);
     } else  {
      statement.bindNull(start + 3);
    }
    
     if (model.usernum != null) {
      statement.bindString(start + 4, model.usernum);
     } else  {
      statement.bindNull(start + 4);
    }
    
     if (model.nickname != null) {
      statement.bindString(start + 5, model.nickname);
     } else  {
      statement.bindNull(start + 5);
    }
    
     if (model.birthday != null) {
      statement.bindString(start + 6, model.birthday);
     } else  {
      statement.bindNull(start + 6);
    }
    
     if (model.memoText != null) {
      statement.bindString(start + 7, model.memoText);
     } else  {
      statement.bindNull(start + 7);
    }
    
     if (model.memoSound != null) {
      statement.bindString(start + 8, model.memoSound);
     } else  {
      statement.bindNull(start + 8);
    }
    
     if (model.age != null) {
      statement.bindString(start + 9, model.age);
     } else  {
      statement.bindNull(start + 9);
    }
    
     if (model.area != null) {
      statement.bindString(start + 10, model.area);
     } else  {
      statement.bindNull(start + 10);
    }
    
     if (model.interest != null) {
      statement.bindString(start + 11, model.interest);
     } else  {
      statement.bindNull(start + 11);
    }
    
     if (model.work != null) {
      statement.bindString(start + 12, model.work);
     } else  {
      statement.bindNull(start + 12);
    }
    
     if (model.height != null) {
      statement.bindString(start + 13, model.height);
     } else  {
      statement.bindNull(start + 13);
    }
    
     if (model.wc != null) {
      statement.bindString(start + 14, model.wc);
     } else  {
      statement.bindNull(start + 14);
    }
    
     // The position of each field must equal its place in the INSERT list; here headpho is the
     // 15th name, hence start + 15.
     if (model.headpho != null) {
      statement.bindString(start + 15, model.headpho);
     } else  {
      statement.bindNull(start + 15);
    }
    
     if (model.midleheadpho != null) {
      statement.bindString(start + 16, model.midleheadpho);
     } else  {
      statement.bindNull(start + 16);
    }
    
     if (model.smallheadpho != null) {
      statement.bindString(start + 17, model.smallheadpho);
     } else  {
      statement.bindNull(start + 17);
    }
    
     if (model.videourl != null) {
      statement.bindString(start + 18, model.videourl);
     } else  {
      statement.bindNull(start + 18);
    }
    
     if (model.verify != null) {
      statement.bindString(start + 19, model.verify);
     } else  {
      statement.bindNull(start + 19);
    }
    
     if (model.checkHeadpho != null) {
      statement.bindString(start + 20, model.checkHeadpho);
     } else  {
      statement.bindNull(start + 20);
    }
    
     if (model.checkvideourl != null) {
      statement.bindString(start + 21, model.checkvideourl);
     } else  {
      statement.bindNull(start + 21);
    }
    
     if (model.canvideo != null) {
      statement.bindString(start + 22, model.canvideo);
     } else  {
      statement.bindNull(start + 22);
    }
    
     if (model.canvoice != null) {
      statement.bindString(start + 23, model.canvoice);
     } else  {
      statement.bindNull(start + 23);
    }
    
     // videoprice is the 24th name in the INSERT column list, so it binds at start + 24; shifting
     // any field's offset would write its value into a neighbouring column.
     if (model.videoprice != null) {
      statement.bindString(start + 24, model.videoprice);
     } else  {
      statement.bindNull(start + 24);
    }
    
     if (model.soundprice != null) {
      statement.bindString(start + 25, model.soundprice);
     } else  {
      statement.bindNull(start + 25);
    }
    
     if (model.assess != null) {
      statement.bindString(start + 26, model.assess);
     } else  {
      statement.bindNull(start + 26);
    }
    
     if (model.plutevalue != null) {
      statement.bindString(start + 27, model.plutevalue);
     } else  {
      statement.bindNull(start + 27);
    }
    
     if (model.charmvalue != null) {
      statement.bindString(start + 28, model.charmvalue);
     } else  {
      statement.bindNull(start + 28);
    }
    
     if (model.minsoundprice != null) {
      statement.bindString(start + 29, model.minsoundprice);
     } else  {
      statement.bindNull(start + 29);
    }
    
     if (model.maxsoundprice != null) {
      statement.bindString(start + 30, model.maxsoundprice);
     } else  {
      statement.bindNull(start + 30);
    }
    
     if (model.minvideoprice != null) {
      statement.bindString(start + 31, model.minvideoprice);
     } else  {
      statement.bindNull(start + 31);
    }
    
     if (model.maxvideoprice != null) {
      statement.bindString(start + 32, model.maxvideoprice);
     } else  {
      statement.bindNull(start + 32);
    }
    
     if (model.pricedesc != null) {
      statement.bindString(start + 33, model.pricedesc);
     } else  {
      statement.bindNull(start + 33);
    }
    
     if (model.memomemotime != null) {
      statement.bindString(start + 34, model.memomemotime);
     } else  {
      statement.bindNull(start + 34);
    }
    
     if (model.rechargemoney != null) {
      statement.bindString(start + 35, model.rechargemoney);
     } else  {
      statement.bindNull(start + 35);
    }
    
     if (model.rechargemoneydesc != null) {
      statement.bindString(start + 36, model.rechargemoneydesc);
     } else  {
      statement.bindNull(start + 36);
    }
    
     if (model.earnedmoney != null) {
      statement.bindString(start + 37, model.earnedmoney);
     } else  {
      statement.bindNull(start + 37);
    }
    
     if (model.earnedmoneydesc != null) {
      statement.bindString(start + 38, model.earnedmoneydesc);
     } else  {
      statement.bindNull(start + 38);
    }
    
     if (model.bind_qq_nickname != null) {
      statement.bindString(start + 39, model.bind_qq_nickname);
     } else  {
      statement.bindNull(start + 39);
    }
    
     // The final offset, start + 40, matches the 40th and last placeholder of the INSERT text, so
     // every placeholder is bound on each call.
     if (model.bind_wx_nickname != null) {
      statement.bindString(start + 40, model.bind_wx_nickname);
     } else  {
      statement.bindNull(start + 40);
    }
    
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PersonalInfo model) {
    // Passing 0 as start makes the positions run from 1 to 40, exactly the placeholders of
    // getInsertStatementQuery.
    bindToInsertStatement(statement, model, 0);
  }

  /**
   * Lists the 40 columns in the order bindToInsertStatement binds them, with one placeholder each.
   * It is a plain INSERT with no conflict clause, so a second row with a userid already in the
   * table conflicts with the PRIMARY KEY of the CREATE text.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PersonalInfo`(`id`,`userid`,`usersig`,`usernum`,`nickname`,`birthday`,`memoText`,`memoSound`,`age`,`area`,`interest`,`work`,`height`,`wc`,`headpho`,`midleheadpho`,`smallheadpho`,`videourl`,`verify`,`checkHeadpho`,`checkvideourl`,`canvideo`,`canvoice`,`videoprice`,`soundprice`,`assess`,`plutevalue`,`charmvalue`,`minsoundprice`,`maxsoundprice`,`minvideoprice`,`maxvideoprice`,`pricedesc`,`memomemotime`,`rechargemoney`,`rechargemoneydesc`,`earnedmoney`,`earnedmoneydesc`,`bind_qq_nickname`,`bind_wx_nickname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Returns the same text as getInsertStatementQuery, so a statement compiled from either one
    // takes the same 40 bindings in the same order.
    return "INSERT INTO `PersonalInfo`(`id`,`userid`,`usersig`,`usernum`,`nickname`,`birthday`,`memoText`,`memoSound`,`age`,`area`,`interest`,`work`,`height`,`wc`,`headpho`,`midleheadpho`,`smallheadpho`,`videourl`,`verify`,`checkHeadpho`,`checkvideourl`,`canvideo`,`canvoice`,`videoprice`,`soundprice`,`assess`,`plutevalue`,`charmvalue`,`minsoundprice`,`maxsoundprice`,`minvideoprice`,`maxvideoprice`,`pricedesc`,`memomemotime`,`rechargemoney`,`rechargemoneydesc`,`earnedmoney`,`earnedmoneydesc`,`bind_qq_nickname`,`bind_wx_nickname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is, so a column added to this text does not
    // reach a table created earlier. id is a plain INTEGER column here, and the key is userid,
    // which is what exists and getPrimaryConditionClause match on.
    return "CREATE TABLE IF NOT EXISTS `PersonalInfo`(`id` INTEGER,`userid` TEXT,`usersig` TEXT,`usernum` TEXT,`nickname` TEXT,`birthday` TEXT,`memoText` TEXT,`memoSound` TEXT,`age` TEXT,`area` TEXT,`interest` TEXT,`work` TEXT,`height` TEXT,`wc` TEXT,`headpho` TEXT,`midleheadpho` TEXT,`smallheadpho` TEXT,`videourl` TEXT,`verify` TEXT,`checkHeadpho` TEXT,`checkvideourl` TEXT,`canvideo` TEXT,`canvoice` TEXT,`videoprice` TEXT,`soundprice` TEXT,`assess` TEXT,`plutevalue` TEXT,`charmvalue` TEXT,`minsoundprice` TEXT,`maxsoundprice` TEXT,`minvideoprice` TEXT,`maxvideoprice` TEXT,`pricedesc` TEXT,`memomemotime` TEXT,`rechargemoney` TEXT,`rechargemoneydesc` TEXT,`earnedmoney` TEXT,`earnedmoneydesc` TEXT,`bind_qq_nickname` TEXT,`bind_wx_nickname` TEXT, PRIMARY KEY(`userid`));";
  }

  /**
   * Reads one cursor row into the given model, looking each column up by bare name. getColumnIndex
   * returns -1 for a column the cursor lacks, so a cursor with fewer columns still loads. For
   * example, a cursor holding only userid and nickname sets those two, leaves the other 38 fields
   * null and sets id to 0. Every field is overwritten, so values left on a reused model do not
   * survive the call.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, PersonalInfo model) {
    // The index is looked up on each call, so the cursor's column order does not matter, only the
    // names.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      // A missing or NULL id becomes 0, so a model read back never keeps an id from before the
      // call.
      model.id = 0;
    }
    int index_userid = cursor.getColumnIndex("userid");
    if(index_userid != -1 && !cursor.isNull(index_userid)) {
      model.userid = cursor.getString(index_userid);
    } else {
      // userid, the key used by getPrimaryConditionClause, can come back null here when the cursor
      // lacks that column or holds NULL in it.
      model.userid = null;
    }
    int index_usersig = cursor.getColumnIndex("usersig");
    if(index_usersig != -1 && !cursor.isNull(index_usersig)) {
      model.usersig = cursor.getString(index_usersig);
    } else {
      model.usersig = null;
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
    int index_birthday = cursor.getColumnIndex("birthday");
    if(index_birthday != -1 && !cursor.isNull(index_birthday)) {
      model.birthday = cursor.getString(index_birthday);
    } else {
      model.birthday = null;
    }
    int index_memoText = cursor.getColumnIndex("memoText");
    if(index_memoText != -1 && !cursor.isNull(index_memoText)) {
      model.memoText = cursor.getString(index_memoText);
    } else {
      model.memoText = null;
    }
    int index_memoSound = cursor.getColumnIndex("memoSound");
    if(index_memoSound != -1 && !cursor.isNull(index_memoSound)) {
      model.memoSound = cursor.getString(index_memoSound);
    } else {
      model.memoSound = null;
    }
    int index_age = cursor.getColumnIndex("age");
    if(index_age != -1 && !cursor.isNull(index_age)) {
      model.age = cursor.getString(index_age);
    } else {
      model.age = null;
    }
    int index_area = cursor.getColumnIndex("area");
    if(index_area != -1 && !cursor.isNull(index_area)) {
      model.area = cursor.getString(index_area);
    } else {
      model.area = null;
    }
    int index_interest = cursor.getColumnIndex("interest");
    if(index_interest != -1 && !cursor.isNull(index_interest)) {
      model.interest = cursor.getString(index_interest);
    } else {
      model.interest = null;
    }
    int index_work = cursor.getColumnIndex("work");
    if(index_work != -1 && !cursor.isNull(index_work)) {
      model.work = cursor.getString(index_work);
    } else {
      model.work = null;
    }
    int index_height = cursor.getColumnIndex("height");
    if(index_height != -1 && !cursor.isNull(index_height)) {
      model.height = cursor.getString(index_height);
    } else {
      model.height = null;
    }
    int index_wc = cursor.getColumnIndex("wc");
    if(index_wc != -1 && !cursor.isNull(index_wc)) {
      model.wc = cursor.getString(index_wc);
    } else {
      model.wc = null;
    }
    int index_headpho = cursor.getColumnIndex("headpho");
    if(index_headpho != -1 && !cursor.isNull(index_headpho)) {
      model.headpho = cursor.getString(index_headpho);
    } else {
      model.headpho = null;
    }
    int index_midleheadpho = cursor.getColumnIndex("midleheadpho");
    if(index_midleheadpho != -1 && !cursor.isNull(index_midleheadpho)) {
      model.midleheadpho = cursor.getString(index_midleheadpho);
    } else {
      model.midleheadpho = null;
    }
    int index_smallheadpho = cursor.getColumnIndex("smallheadpho");
    if(index_smallheadpho != -1 && !cursor.isNull(index_smallheadpho)) {
      model.smallheadpho = cursor.getString(index_smallheadpho);
    } else {
      model.smallheadpho = null;
    }
    // Same pattern as each column above: the value is taken only when the column is present and
    // not NULL, otherwise the field is set to null.
    int index_videourl = cursor.getColumnIndex("videourl");
    if(index_videourl != -1 && !cursor.isNull(index_videourl)) {
      model.videourl = cursor.getString(index_videourl);
    } else {
      model.videourl = null;
    }
    int index_verify = cursor.getColumnIndex("verify");
    if(index_verify != -1 && !cursor.isNull(index_verify)) {
      model.verify = cursor.getString(index_verify);
    } else {
      model.verify = null;
    }
    int index_checkHeadpho = cursor.getColumnIndex("checkHeadpho");
    if(index_checkHeadpho != -1 && !cursor.isNull(index_checkHeadpho)) {
      model.checkHeadpho = cursor.getString(index_checkHeadpho);
    } else {
      model.checkHeadpho = null;
    }
    int index_checkvideourl = cursor.getColumnIndex("checkvideourl");
    if(index_checkvideourl != -1 && !cursor.isNull(index_checkvideourl)) {
      model.checkvideourl = cursor.getString(index_checkvideourl);
    } else {
      model.checkvideourl = null;
    }
    int index_canvideo = cursor.getColumnIndex("canvideo");
    if(index_canvideo != -1 && !cursor.isNull(index_canvideo)) {
      model.canvideo = cursor.getString(index_canvideo);
    } else {
      model.canvideo = null;
    }
    int index_canvoice = cursor.getColumnIndex("canvoice");
    if(index_canvoice != -1 && !cursor.isNull(index_canvoice)) {
      model.canvoice = cursor.getString(index_canvoice);
    } else {
      model.canvoice = null;
    }
    int index_videoprice = cursor.getColumnIndex("videoprice");
    if(index_videoprice != -1 && !cursor.isNull(index_videoprice)) {
      model.videoprice = cursor.getString(index_videoprice);
    } else {
      model.videoprice = null;
    }
    int index_soundprice = cursor.getColumnIndex("soundprice");
    if(index_soundprice != -1 && !cursor.isNull(index_soundprice)) {
      model.soundprice = cursor.getString(index_soundprice);
    } else {
      model.soundprice = null;
    }
    int index_assess = cursor.getColumnIndex("assess");
    if(index_assess != -1 && !cursor.isNull(index_assess)) {
      model.assess = cursor.getString(index_assess);
    } else {
      model.assess = null;
    }
    int index_plutevalue = cursor.getColumnIndex("plutevalue");
    if(index_plutevalue != -1 && !cursor.isNull(index_plutevalue)) {
      model.plutevalue = cursor.getString(index_plutevalue);
    } else {
      model.plutevalue = null;
    }
    int index_charmvalue = cursor.getColumnIndex("charmvalue");
    if(index_charmvalue != -1 && !cursor.isNull(index_charmvalue)) {
      model.charmvalue = cursor.getString(index_charmvalue);
    } else {
      model.charmvalue = null;
    }
    // The min and max price columns are read back as strings exactly as stored, with no
    // conversion.
    int index_minsoundprice = cursor.getColumnIndex("minsoundprice");
    if(index_minsoundprice != -1 && !cursor.isNull(index_minsoundprice)) {
      model.minsoundprice = cursor.getString(index_minsoundprice);
    } else {
      model.minsoundprice = null;
    }
    int index_maxsoundprice = cursor.getColumnIndex("maxsoundprice");
    if(index_maxsoundprice != -1 && !cursor.isNull(index_maxsoundprice)) {
      model.maxsoundprice = cursor.getString(index_maxsoundprice);
    } else {
      model.maxsoundprice = null;
    }
    int index_minvideoprice = cursor.getColumnIndex("minvideoprice");
    if(index_minvideoprice != -1 && !cursor.isNull(index_minvideoprice)) {
      model.minvideoprice = cursor.getString(index_minvideoprice);
    } else {
      model.minvideoprice = null;
    }
    int index_maxvideoprice = cursor.getColumnIndex("maxvideoprice");
    if(index_maxvideoprice != -1 && !cursor.isNull(index_maxvideoprice)) {
      model.maxvideoprice = cursor.getString(index_maxvideoprice);
    } else {
      model.maxvideoprice = null;
    }
    int index_pricedesc = cursor.getColumnIndex("pricedesc");
    if(index_pricedesc != -1 && !cursor.isNull(index_pricedesc)) {
      model.pricedesc = cursor.getString(index_pricedesc);
    } else {
      model.pricedesc = null;
    }
    int index_memomemotime = cursor.getColumnIndex("memomemotime");
    if(index_memomemotime != -1 && !cursor.isNull(index_memomemotime)) {
      model.memomemotime = cursor.getString(index_memomemotime);
    } else {
      model.memomemotime = null;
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
    int index_bind_qq_nickname = cursor.getColumnIndex("bind_qq_nickname");
    if(index_bind_qq_nickname != -1 && !cursor.isNull(index_bind_qq_nickname)) {
      model.bind_qq_nickname = cursor.getString(index_bind_qq_nickname);
    } else {
      model.bind_qq_nickname = null;
    }
    // The last column read; together with the 39 before it, this covers every column in the CREATE
    // text.
    int index_bind_wx_nickname = cursor.getColumnIndex("bind_wx_nickname");
    if(index_bind_wx_nickname != -1 && !cursor.isNull(index_bind_wx_nickname)) {
      model.bind_wx_nickname = cursor.getString(index_bind_wx_nickname);
    } else {
      model.bind_wx_nickname = null;
    }
  }

  @Override
  public final boolean exists(PersonalInfo model, DatabaseWrapper wrapper) {
    // Runs a COUNT over rows matching the primary condition, that is, rows whose userid equals the
    // model's. Any count above 0 means the row exists, so the result depends on userid alone and
    // not on id or any other field.
    return new Select(Method.count()).from(PersonalInfo.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(PersonalInfo model) {
    // Builds the condition that picks out this model's row. It holds a single equality on userid,
    // the column declared as PRIMARY KEY in getCreationQuery.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(PersonalInfo_Table.userid.eq(model.userid));
    return clause;
  }

  @Override
  public final PersonalInfo newInstance() {
    // Returns a blank model whose fields are then filled by loadFromCursor.
    return new PersonalInfo();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Name lookup is delegated to PersonalInfo_Table, so property names resolve against the same
    // definitions as getAllColumnProperties.
    return PersonalInfo_Table.getProperty(name);
  }
}
