package com.mm.michat.home.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Users to greet at random (get_randsend_users): the users, the default greeting and more greetings.
 */
public class RandSendUserBean implements Serializable {
    public List<RandSendUser> data = new ArrayList<>();
    public String willmsg;
    public List<String> ofter_hello_msg = new ArrayList<>();

    public static class RandSendUser implements Serializable {
        public String userid;
        public String nickname;
        public String headpho;
        public String sex;
        public String age;
    }
}
