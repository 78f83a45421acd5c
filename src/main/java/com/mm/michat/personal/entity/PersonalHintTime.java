/*
 * DBFlow BaseModel row holding a type string, an Integer time and a Boolean click flag.
 */
package com.mm.michat.personal.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class PersonalHintTime extends BaseModel {
    public String type;
    public Integer time;
    public Boolean isClick;
}
