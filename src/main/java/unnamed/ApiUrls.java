/*
 * Builds endpoint URLs by joining a host base with a fixed PHP path. Every getter goes through
 * url(), so any host that StringUtil.isEmpty reports as empty falls back to HttpApi.BASE_URL. A
 * single shared instance serves all callers.
 */
package unnamed;

import com.mm.michat.common.api.HttpApi;
import com.mm.michat.utils.StringUtil;

/**
 * Endpoint URLs of the newer API classes on a host base (scheme://host:port); an empty host means HttpApi.BASE_URL.
 */
public class ApiUrls {

    private static final ApiUrls INSTANCE = new ApiUrls();

    public static ApiUrls getInstance() {
        return INSTANCE;
    }

    /**
     * Plain concatenation with no separator handling: each path starts with a slash, so the host
     * must not end with one. For example, host "h" with "/user/get_user_info.php" gives
     * "h/user/get_user_info.php".
     */
    private String url(String host, String path) {
        return (StringUtil.isEmpty(host) ? HttpApi.BASE_URL : host) + path;
    }

    public String getMemoNameUrl(String host) { return url(host, "/friend/set_user_memo_name.php"); }

    public String getUserInfoUrl(String host) { return url(host, "/user/get_user_info.php"); }

    public String getUserStatusUrl(String host) { return url(host, "/user/get_user_status.php"); }

    public String getUserBadgeUrl(String host) { return url(host, "/user/get_user_badge.php"); }

    public String getReportDataUrl(String host) { return url(host, "/friend/accusation_data.php"); }

    public String getReportUserUrl(String host) { return url(host, "/friend/accusation_user.php"); }

    public String getPagedListUrl(String host) { return url(host, "/friend/get_access_list.php"); }

    public String getFollowUrl(String host) { return url(host, "/friend/follow_user.php"); }

    public String getUnfollowUrl(String host) { return url(host, "/friend/cancel_followuser.php"); }

    public String getBlockUrl(String host) { return url(host, "/friend/denial_user.php"); }

    public String getRandomUsersUrl(String host) { return url(host, "/friend/get_randsend_users.php"); }
}
