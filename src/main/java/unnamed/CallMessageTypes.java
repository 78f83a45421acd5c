/*
 * Shared constants for call and message handling: numeric codes and string type tags. Of these,
 * CallManager uses only 1000 and 1001. Each is passed as the code with a call record report, and
 * 1000 is also left in MiChatActivity.callEndCode when a call ends. The string tags are plain
 * values with no logic attached here.
 */
package unnamed;

public class CallMessageTypes {
    public static final int MSG_CODE_136 = 136;

    /**
     * Sent with a caller's record report when the call was not video, that is when callType is
     * anything other than 2.
     */
    public static final int MSG_CODE_1001 = 1001;

    /**
     * Sent with a caller's video-call record report, and set as MiChatActivity.callEndCode
     * whenever the tracked call ends.
     */
    public static final int MSG_CODE_1000 = 1000;

    public static final int MSG_CODE_8888 = 8888;

    public static final int MSG_CODE_800 = 800;

    public static final int MSG_CODE_801 = 801;

    public static final int MSG_CODE_802 = 802;

    public static final int MSG_CODE_803 = 803;

    public static final int MSG_CODE_804 = 804;

    public static final int MSG_CODE_805 = 805;

    public static final int MSG_CODE_806 = 806;

    public static final int MSG_CODE_807 = 807;

    public static final int MSG_CODE_808 = 808;

    public static final int MSG_CODE_809 = 809;

    public static final int MSG_CODE_810 = 810;

    public static final int MSG_CODE_811 = 811;

    public static final int MSG_CODE_812 = 812;

    public static final int MSG_CODE_813 = 813;

    public static final int MSG_CODE_814 = 814;

    public static final int MSG_CODE_815 = 815;

    public static final int MSG_CODE_816 = 816;

    public static final int MSG_CODE_817 = 817;

    public static final int MSG_CODE_818 = 818;

    /**
     * String tags keep their exact spelling; some use camelCase or start with upper case, such as
     * RevokeMsg and ext_SmallGame.
     */
    public static final String COMMON_MSG = "common_msg";

    public static final String CALL_MSG = "call_msg";

    public static final String REVOKE_MSG = "RevokeMsg";

    public static final String MSG_PAY = "MsgPay";

    public static final String KEEP_ALIVE = "keep_alive";

    public static final String VOICE_RECOG = "voice_recog";

    public static final String EXT_SMALL_GAME = "ext_SmallGame";

    public static final String EXT_LOCATION_DATA = "ext_LocationData";

    public static final String ASK_PHOTO_PAY = "askPhotoPay";

    public static final String ASK_PHOTO = "askPhoto";

    public static final String RANK = "rank";

    public static final String ACTIVITY = "activity";

    public static final String VOICE = "voice";

    public static final String VIDEO = "video";

    public static final String BUY_PURPLE_VIP = "BuyPurpleVip";

    public static final String PRIVATE_GIFT = "private_gift";

    public static final String RECOMMEND_MSG = "recommendMsg";

    public static final String TIPS = "tips";
}
