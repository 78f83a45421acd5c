// Stand-in for DBFlow (com.raizlabs.android.dbflow): a column or expression in a query.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    String getQuery();
}
