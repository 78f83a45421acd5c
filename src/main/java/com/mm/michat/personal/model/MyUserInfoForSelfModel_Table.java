/*
 * Declares the `type` and `responsejson` column properties used by queries and
 * MyUserInfoForSelfModel_Adapter, and resolves a column name to one of them.
 */
package com.mm.michat.personal.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class MyUserInfoForSelfModel_Table  {
  /**
   * Resolves columns by name through getProperty, so unknown names raise the same exception here.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String fieldName) {
      return MyUserInfoForSelfModel_Table.getProperty(fieldName);
    }
  };

  public static final Property<String> type = new Property<String>(MyUserInfoForSelfModel.class, "type");

  public static final Property<String> responsejson = new Property<String>(MyUserInfoForSelfModel.class, "responsejson");

  /**
   * Returns a new array on each call, in type, responsejson order, matching the adapter's INSERT
   * columns.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{type,responsejson};
  }

  public static BaseProperty getProperty(String fieldName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "responsejson" and "`responsejson`"
    // match. Any other name throws IllegalArgumentException.
    String name = QueryBuilder.quoteIfNeeded(fieldName);
    switch (name) {
      case "`type`": {
        return type;
      }
      case "`responsejson`": {
        return responsejson;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
