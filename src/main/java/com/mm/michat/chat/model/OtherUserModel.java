package com.mm.michat.chat.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Another user's get_user_info data, cached as json by userid.
 */
public class OtherUserModel extends BaseModel {
    public String userid;
    public String json;
}
