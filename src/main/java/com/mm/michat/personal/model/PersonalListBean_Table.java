/*
 * Declares the 12 columns of the PersonalListBean table as DBFlow property objects and resolves a
 * column name string back to one of them. PersonalListBean_Adapter calls getAllColumnProperties
 * and getProperty, and it uses each property's cursor key when filling ContentValues, so changing
 * a column name here changes the keys the adapter writes. PROPERTY_CONVERTER offers the same
 * lookup to content-provider code. The fields, the array order and the switch cases must stay in
 * step with each other and with the column lists in the adapter's queries.
 */
package com.mm.michat.personal.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class PersonalListBean_Table {
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return PersonalListBean_Table.getProperty(columnName);
    }
  };

  /**
   * id is the only long column and the table's autoincrement key; the other 11 columns are String
   * properties.
   */
  public static final LongProperty id = new LongProperty(PersonalListBean.class, "id");

  public static final Property<String> usernum = new Property<String>(PersonalListBean.class, "usernum");

  public static final Property<String> nickname = new Property<String>(PersonalListBean.class, "nickname");

  public static final Property<String> headpho = new Property<String>(PersonalListBean.class, "headpho");

  public static final Property<String> videourl = new Property<String>(PersonalListBean.class, "videourl");

  public static final Property<String> hint = new Property<String>(PersonalListBean.class, "hint");

  public static final Property<String> rechargemoney = new Property<String>(PersonalListBean.class, "rechargemoney");

  public static final Property<String> rechargemoneydesc = new Property<String>(PersonalListBean.class, "rechargemoneydesc");

  public static final Property<String> earnedmoney = new Property<String>(PersonalListBean.class, "earnedmoney");

  public static final Property<String> earnedmoneydesc = new Property<String>(PersonalListBean.class, "earnedmoneydesc");

  public static final Property<String> boxmenujson = new Property<String>(PersonalListBean.class, "boxmenujson");

  public static final Property<String> linemenujson = new Property<String>(PersonalListBean.class, "linemenujson");

  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on every call, with id first and the rest in the same order as the
    // adapter's insert columns.
    return new IProperty[]{id,usernum,nickname,headpho,videourl,hint,rechargemoney,rechargemoneydesc,earnedmoney,earnedmoneydesc,boxmenujson,linemenujson};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets "hint" and "`hint`" reach the same case; the match is case-sensitive.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`usernum`":{
        return usernum;
      }
      case "`nickname`":{
        return nickname;
      }
      case "`headpho`":{
        return headpho;
      }
      case "`videourl`":{
        return videourl;
      }
      case "`hint`":{
        return hint;
      }
      case "`rechargemoney`":{
        return rechargemoney;
      }
      case "`rechargemoneydesc`":{
        return rechargemoneydesc;
      }
      case "`earnedmoney`":{
        return earnedmoney;
      }
      case "`earnedmoneydesc`":{
        return earnedmoneydesc;
      }
      case "`boxmenujson`":{
        return boxmenujson;
      }
      case "`linemenujson`":{
        return linemenujson;
      }
      // Any other name throws, for example "userid", which belongs to PersonalInfo and not to this
      // table.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
