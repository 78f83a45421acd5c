/*
 * Describes the columns of the PersonalInfo table as DBFlow property objects, so queries can name
 * them with types, and maps a column name string back to its property. Each static field pairs the
 * model class with one column name. getAllColumnProperties lists all of them in one fixed order.
 * getProperty resolves a name by backtick-quoting it and switching on the quoted form, and
 * PROPERTY_CONVERTER exposes that same lookup. The fields, the array and the switch are three
 * separate lists that nothing checks against each other, so adding or renaming a column means
 * editing all three in step.
 */
package com.mm.michat.personal.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class PersonalInfo_Table {
  /**
   * Lets DBFlow's content-provider code turn a column name string into a property by delegating to
   * getProperty, so an unknown name throws IllegalArgumentException here as well.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return PersonalInfo_Table.getProperty(columnName);
    }
  };

  /**
   * id is the only long-typed column; the other 39 columns, including age, height and the price
   * fields, are declared as String properties.
   */
  public static final LongProperty id = new LongProperty(PersonalInfo.class, "id");

  public static final Property<String> userid = new Property<String>(PersonalInfo.class, "userid");

  public static final Property<String> usersig = new Property<String>(PersonalInfo.class, "usersig");

  public static final Property<String> usernum = new Property<String>(PersonalInfo.class, "usernum");

  public static final Property<String> nickname = new Property<String>(PersonalInfo.class, "nickname");

  public static final Property<String> birthday = new Property<String>(PersonalInfo.class, "birthday");

  /**
   * The second argument is the exact column name that getProperty matches, and the match is
   * case-sensitive: "memoText" resolves, "memotext" does not.
   */
  public static final Property<String> memoText = new Property<String>(PersonalInfo.class, "memoText");

  public static final Property<String> memoSound = new Property<String>(PersonalInfo.class, "memoSound");

  public static final Property<String> age = new Property<String>(PersonalInfo.class, "age");

  public static final Property<String> area = new Property<String>(PersonalInfo.class, "area");

  public static final Property<String> interest = new Property<String>(PersonalInfo.class, "interest");

  public static final Property<String> work = new Property<String>(PersonalInfo.class, "work");

  public static final Property<String> height = new Property<String>(PersonalInfo.class, "height");

  public static final Property<String> wc = new Property<String>(PersonalInfo.class, "wc");

  public static final Property<String> headpho = new Property<String>(PersonalInfo.class, "headpho");

  public static final Property<String> midleheadpho = new Property<String>(PersonalInfo.class, "midleheadpho");

  public static final Property<String> smallheadpho = new Property<String>(PersonalInfo.class, "smallheadpho");

  public static final Property<String> videourl = new Property<String>(PersonalInfo.class, "videourl");

  public static final Property<String> verify = new Property<String>(PersonalInfo.class, "verify");

  public static final Property<String> checkHeadpho = new Property<String>(PersonalInfo.class, "checkHeadpho");

  public static final Property<String> checkvideourl = new Property<String>(PersonalInfo.class, "checkvideourl");

  public static final Property<String> canvideo = new Property<String>(PersonalInfo.class, "canvideo");

  public static final Property<String> canvoice = new Property<String>(PersonalInfo.class, "canvoice");

  public static final Property<String> videoprice = new Property<String>(PersonalInfo.class, "videoprice");

  public static final Property<String> soundprice = new Property<String>(PersonalInfo.class, "soundprice");

  public static final Property<String> assess = new Property<String>(PersonalInfo.class, "assess");

  public static final Property<String> plutevalue = new Property<String>(PersonalInfo.class, "plutevalue");

  public static final Property<String> charmvalue = new Property<String>(PersonalInfo.class, "charmvalue");

  public static final Property<String> minsoundprice = new Property<String>(PersonalInfo.class, "minsoundprice");

  public static final Property<String> maxsoundprice = new Property<String>(PersonalInfo.class, "maxsoundprice");

  public static final Property<String> minvideoprice = new Property<String>(PersonalInfo.class, "minvideoprice");

  public static final Property<String> maxvideoprice = new Property<String>(PersonalInfo.class, "maxvideoprice");

  public static final Property<String> pricedesc = new Property<String>(PersonalInfo.class, "pricedesc");

  public static final Property<String> memomemotime = new Property<String>(PersonalInfo.class, "memomemotime");

  public static final Property<String> rechargemoney = new Property<String>(PersonalInfo.class, "rechargemoney");

  public static final Property<String> rechargemoneydesc = new Property<String>(PersonalInfo.class, "rechargemoneydesc");

  public static final Property<String> earnedmoney = new Property<String>(PersonalInfo.class, "earnedmoney");

  public static final Property<String> earnedmoneydesc = new Property<String>(PersonalInfo.class, "earnedmoneydesc");

  public static final Property<String> bind_qq_nickname = new Property<String>(PersonalInfo.class, "bind_qq_nickname");

  public static final Property<String> bind_wx_nickname = new Property<String>(PersonalInfo.class, "bind_wx_nickname");

  /**
   * Builds a new 40-element array on every call, in field declaration order, so a caller that
   * reorders or overwrites entries does not affect other callers.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,userid,usersig,usernum,nickname,birthday,memoText,memoSound,age,area,interest,work,height,wc,headpho,midleheadpho,smallheadpho,videourl,verify,checkHeadpho,checkvideourl,canvideo,canvoice,videoprice,soundprice,assess,plutevalue,charmvalue,minsoundprice,maxsoundprice,minvideoprice,maxvideoprice,pricedesc,memomemotime,rechargemoney,rechargemoneydesc,earnedmoney,earnedmoneydesc,bind_qq_nickname,bind_wx_nickname};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first means a caller may pass either the bare name "nickname" or the already quoted
    // "`nickname`"; both reach the same case below, because every case label is written in
    // backticks.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // Switching on a String throws NullPointerException if the value is null, so a null column
    // name fails here rather than at the default branch.
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`userid`":{
        return userid;
      }
      case "`usersig`":{
        return usersig;
      }
      case "`usernum`":{
        return usernum;
      }
      case "`nickname`":{
        return nickname;
      }
      case "`birthday`":{
        return birthday;
      }
      case "`memoText`":{
        return memoText;
      }
      case "`memoSound`":{
        return memoSound;
      }
      case "`age`":{
        return age;
      }
      case "`area`":{
        return area;
      }
      case "`interest`":{
        return interest;
      }
      case "`work`":{
        return work;
      }
      case "`height`":{
        return height;
      }
      case "`wc`":{
        return wc;
      }
      case "`headpho`":{
        return headpho;
      }
      case "`midleheadpho`":{
        return midleheadpho;
      }
      case "`smallheadpho`":{
        return smallheadpho;
      }
      case "`videourl`":{
        return videourl;
      }
      case "`verify`":{
        return verify;
      }
      case "`checkHeadpho`":{
        return checkHeadpho;
      }
      case "`checkvideourl`":{
        return checkvideourl;
      }
      case "`canvideo`":{
        return canvideo;
      }
      case "`canvoice`":{
        return canvoice;
      }
      case "`videoprice`":{
        return videoprice;
      }
      case "`soundprice`":{
        return soundprice;
      }
      case "`assess`":{
        return assess;
      }
      case "`plutevalue`":{
        return plutevalue;
      }
      case "`charmvalue`":{
        return charmvalue;
      }
      case "`minsoundprice`":{
        return minsoundprice;
      }
      case "`maxsoundprice`":{
        return maxsoundprice;
      }
      case "`minvideoprice`":{
        return minvideoprice;
      }
      case "`maxvideoprice`":{
        return maxvideoprice;
      }
      case "`pricedesc`":{
        return pricedesc;
      }
      case "`memomemotime`":{
        return memomemotime;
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
      case "`bind_qq_nickname`":{
        return bind_qq_nickname;
      }
      case "`bind_wx_nickname`":{
        return bind_wx_nickname;
      }
      // Any name that is not one of the 40 columns lands here, including a correct name in the
      // wrong letter case or a column that exists only in another table, such as "hint" from
      // PersonalListBean.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
