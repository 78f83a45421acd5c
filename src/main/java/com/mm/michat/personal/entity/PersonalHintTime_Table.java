/*
 * Declares the column properties of the PersonalHintTime table that queries and
 * PersonalHintTime_Adapter use, and resolves a column name to its property.
 */
package com.mm.michat.personal.entity;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class PersonalHintTime_Table  {
  /**
   * Lets name-based callers resolve columns through getProperty, so unknown names raise the same
   * exception.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String fieldName) {
      return PersonalHintTime_Table.getProperty(fieldName);
    }
  };

  public static final Property<String> type = new Property<String>(PersonalHintTime.class, "type");

  public static final Property<Integer> time = new Property<Integer>(PersonalHintTime.class, "time");

  public static final Property<Boolean> isClick = new Property<Boolean>(PersonalHintTime.class, "isClick");

  /**
   * Returns a new array on each call, ordered type, time, isClick to match the adapter's INSERT
   * column order.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{type,time,isClick};
  }

  public static BaseProperty getProperty(String fieldName) {
    // quoteIfNeeded adds backticks only when they are absent, so both "time" and "`time`" match
    // the `time` case. Any other name, including another table's column, throws
    // IllegalArgumentException.
    String name = QueryBuilder.quoteIfNeeded(fieldName);
    switch (name) {
      case "`type`": {
        return type;
      }
      case "`time`": {
        return time;
      }
      case "`isClick`": {
        return isClick;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
