package com.mm.michat.personal.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A cached response body per type.
 */
public class MyUserInfoForSelfModel extends BaseModel {
    public String type;
    public String responsejson;
}
