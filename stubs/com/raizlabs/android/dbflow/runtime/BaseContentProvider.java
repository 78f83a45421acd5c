// Stand-in for DBFlow (com.raizlabs.android.dbflow): only the PropertyConverter the *_Table files declare.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public abstract class BaseContentProvider {

    public interface PropertyConverter {
        IProperty fromName(String columnName);
    }
}
