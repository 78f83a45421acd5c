package unnamed;

/**
 * API group names used by BaseApi.buildRequest.
 */
public class ApiPaths {

    public static String getUserPath() {
        return "user";
    }
}
