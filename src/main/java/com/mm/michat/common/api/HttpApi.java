/*
 * Holds the server endpoint addresses as static strings, each built from a base URL, the module
 * path of its nested class and a script name. Each nested class computes its strings when it is
 * first used, reading HttpApi.BASE_URL at that moment, so callers just read a constant such as
 * HttpApi.Friend.FOLLOW_USER and pass it to their request code. None of the fields are final, so
 * any code can reassign them at runtime.
 */
package com.mm.michat.common.api;

public class HttpApi {

    /**
     * HOST and PORT must stay declared above BASE_URL: static initializers run in text order, and
     * moving them below would build the base from null host and port values.
     */
    private static String HOST = "api.chatservice.example";

    private static String PORT = "8009";

    /**
     * The system property michat.api.base, when set before this class initializes, replaces the
     * whole default of http, HOST, a colon and PORT. No slash is added between base and module, so
     * a property value ending in a slash gives every address a double slash.
     */
    public static String BASE_URL = System.getProperty("michat.api.base", "http://" + HOST + ":" + PORT);


    /**
     * 用户注册登录
     */
    public static class User{
        /**
         * MODULE is declared before the addresses that use it for the same ordering reason; each
         * nested class repeats this pattern with its own path segment.
         */
        private static String MODULE = "/user";
        /**
         * With the property unset this is the default base followed by /user/user_register.php;
         * the nested class reads BASE_URL when first touched, so changing HttpApi.BASE_URL
         * afterwards does not update addresses already built.
         */
        public static String USER_REGISTER = BASE_URL + MODULE + "/user_register.php";
        public static String GET_USERID = BASE_URL  + MODULE + "/get_userid.php";
        public static String DESTROY_USERID = BASE_URL  + MODULE + "/destroy_user.php";
        public static String BIND_USER_USERID = BASE_URL  + MODULE + "/bind_user.php";
        public static String GET_NEWUSERSIG = BASE_URL  + MODULE + "/gen_new_usersig.php";
        public static String SET_USERINFO  = BASE_URL  + MODULE + "/set_user_info.php";
        public static String GET_USERINFO_BYSELF  = BASE_URL  + MODULE + "/get_user_info_byself.php";
        public static String GET_USERINFO  = BASE_URL  + MODULE + "/get_user_info.php";
        public static String USER_BY_THIRD  = BASE_URL  + MODULE + "/get_user_by_third_party.php";

        public static String SET_USER_FRIENDLY = BASE_URL  + MODULE + "/set_user_friendly.php";
    }

    /**
     * 用户信息和设置
     */
    public static class UserConfig{
        private static String MODULE = "/userconfig";
        public static String GET_USER_CONFIG = BASE_URL  + MODULE + "/get_user_config.php";
        public static String SET_USER_CONFIG = BASE_URL  + MODULE + "/set_user_config.php";
        public static String USER_RETURN = BASE_URL  + MODULE + "/user_return.php";
    }

    /**
     * 系统相关配置信息数据
     */
    public static class Setting{
        private static String MODULE = "/setting";
        /**
         * All four parameter scripts and the upgrade script below share the /setting path, so
         * moving that server module means editing only MODULE.
         */
        public static String GET_SYS_PARAM = BASE_URL  + MODULE + "/get_sys_param.php";
        public static String GET_HALL_PARAM = BASE_URL  + MODULE + "/get_hall_param.php";
        public static String GET_MESSAGE_PARAM = BASE_URL  + MODULE + "/get_message_param.php";
        public static String GET_MYPAM = BASE_URL  + MODULE + "/get_my_param.php";
        /**
         * 升级相关
         */
        public static String UPGRADE_INFO = BASE_URL  + MODULE + "/get_upgrade_info.php";
    }

    /**
     * 图片模块
     */
    public static class Photo{
        private static String MODULE = "/photo";
        public static String ADD_PHOTO = BASE_URL  + MODULE + "/add_photo.php";
        public static String GET_PHOTOLIST = BASE_URL  + MODULE + "/get_photo_list.php";
        public static String EVALUATION_PHOTO = BASE_URL  + MODULE + "/evaluation_photo.php";
        public static String DELETE_PHOTO = BASE_URL  + MODULE + "/delete_photo.php";
        public static String UNLOCK_PHOTO = BASE_URL  + MODULE + "/unlock_photo.php";
        public static String COVER_PHOTO = BASE_URL  + MODULE + "/cover_photo.php";
    }




    /**
     * 钱包模块
     */
    public static class Pays{
        private static String MODULE = "/pay";
        public static String GET_PAY_LIST = BASE_URL  + MODULE + "/get_pay_list.php";
        public static String GET_ORDER_INFO = BASE_URL  + MODULE + "/get_order_info.php";
        public static String GET_VIP_PAY_LIST = BASE_URL  + MODULE + "/get_vip_pay_list.php";
        public static String GET_VIP_ORDER_INFO = BASE_URL  + MODULE + "/get_vip_order_info.php";
    }

    /**
     * 关注用户模块
     */
    public static class Friend{
        private static String MODULE = "/friend";
        public static String GET_USER_LIST = BASE_URL  + MODULE + "/get_user_list.php";
        public static String FOLLOW_USER = BASE_URL  + MODULE + "/follow_user.php";
        public static String CANCEL_FOLLOW_USER = BASE_URL  + MODULE + "/cancel_followuser.php";
        public static String DELETE_FOLLOWER_USER = BASE_URL  + MODULE + "/delete_followeruser.php";
        public static String EVALUATION_USER = BASE_URL  + MODULE + "/evaluation_user.php";
        public static String ACCUSATION_USER = BASE_URL  + MODULE + "/accusation_user.php";
        public static String ACCUSATION_DATA = BASE_URL  + MODULE + "/accusation_data.php";
        public static String DENIAL_USER = BASE_URL  + MODULE + "/denial_user.php";
        public static String REVERT_DENIAL = BASE_URL  + MODULE + "/revert_denial.php";
        public static String GET_FOLLOW_LIST = BASE_URL  + MODULE + "/get_follow_list.php";
        public static String GET_DENIAL_LIST = BASE_URL  + MODULE + "/get_denial_list.php";
        public static String GET_RANDSEND_USERS = BASE_URL  + MODULE + "/get_randsend_users.php";
        public static String GET_ACCESS_LIST = BASE_URL  + MODULE + "/get_access_list.php";
        /**
         * GET_RANDSEND_USER builds the same address as GET_RANDSEND_USERS above, so either name
         * reaches the same script.
         */
        public static String GET_RANDSEND_USER = BASE_URL  + MODULE + "/get_randsend_users.php";
        // 增加备注名称
        public static String SET_USER_MEMO_NAME = BASE_URL  + MODULE + "/set_user_memo_name.php";
        public static String RELIEVE_USER_FRIENDLY = BASE_URL  + MODULE + "/relieve_user_friendly.php";


    }

    /**
     * 动态模块
     */
    public static class Trends{
        private static String MODULE = "/trends";
        public static String ADD_TRENDS = BASE_URL  + MODULE + "/add_trend.php";
        public static String GET_TRENDSLIST_BYUSER = BASE_URL  + MODULE + "/get_trends_byuser.php";
        public static String DELETE_TREND = BASE_URL  + MODULE + "/delete_trend.php";
        public static String EVALUATION_TREND = BASE_URL  + MODULE + "/evaluation_trend.php";
        public static String UNLOCK_TREND = BASE_URL  + MODULE + "/unlock_trend.php";
        public static String GET_TRENDS_LIST = BASE_URL  + MODULE + "/get_trends_list.php";
    }


    /**
     * 礼物模块
     */
    public static class Gift{
        private static String MODULE = "/gift";
        public static String GET_GIFTS_LIST = BASE_URL  + MODULE + "/get_gifts_list.php";
        public static String GET_GIFTS_LIST_BYMODE = BASE_URL  + MODULE + "/get_gifts_list_bymode.php";
        public static String GET_GIFT_BYUSER = BASE_URL  + MODULE + "/get_gift_byuser.php";
        public static String SEND_GIFT = BASE_URL  + MODULE + "/send_gift.php";
        public static String GET_HONOR_LIST = BASE_URL  + MODULE + "/get_honor_list.php";
    }


    /**
     * 图片上传模块
     */
    public static class File{
        private static String MODULE = "/file";
        public static String UPLOAD = BASE_URL  + MODULE + "/upload.php";
    }


    /**
     * 匹配
     */
    public static class Match{
        private static String MODULE = "/match";
        /**
         * Start and stop are separate scripts; this class holds only addresses and does not track
         * whether a match is running.
         */
        public static String START_MATCH = BASE_URL  + MODULE + "/start_match.php";
        public static String STOP_MATCH = BASE_URL  + MODULE + "/stop_match.php";
        public static String GET_MATCH_USER = BASE_URL  + MODULE + "/get_match_user.php";
    }


    /**
     * 通话
     */
    public static class Call{
        private static String MODULE = "/call";
        /**
         * The constant names do not match the script names here: BEFOR_CALL_CHECK calls
         * user_check_call.php and GET_CALL_SYSTEM_TIPS calls call_notice.php.
         */
        public static String BEFOR_CALL_CHECK = BASE_URL  + MODULE + "/user_check_call.php";
        public static String GET_CALL_SYSTEM_TIPS = BASE_URL  + MODULE + "/call_notice.php";
    }

    public static class Push{
        /**
         * Push reuses the /user module path, so PUSH_TOKEN sits beside the User endpoints on the
         * server even though it is grouped separately here.
         */
        private static String MODULE = "/user";
        public static String PUSH_TOKEN = BASE_URL  + MODULE + "/set_user_token.php";
    }

}
