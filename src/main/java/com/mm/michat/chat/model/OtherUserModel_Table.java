/*
 * Declares the two string columns of OtherUserModel as DBFlow properties and maps a column name
 * back to its property. The adapter uses these for cursor keys, where clauses and the full column
 * list.
 */
package com.mm.michat.chat.model;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of OtherUserModel, in the style of the generated *_Table files.
 */
public final class OtherUserModel_Table {

  public static final Property<String> userid = new Property<String>(OtherUserModel.class, "userid");

  public static final Property<String> json = new Property<String>(OtherUserModel.class, "json");

  public static final IProperty[] getAllColumnProperties() {
    // The order userid, json is the same column order the adapter binds and the insert query
    // lists.
    return new IProperty[]{userid,json};
  }

  public static BaseProperty getProperty(String fieldName) {
    // Quoting first means both "json" and "`json`" reach the same case and return the json
    // property. Any other name throws IllegalArgumentException.
    String name = QueryBuilder.quoteIfNeeded(fieldName);
    switch (name) {
      case "`userid`": {
        return userid;
      }
      case "`json`": {
        return json;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
