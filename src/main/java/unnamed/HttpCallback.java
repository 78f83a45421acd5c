package unnamed;

import com.mm.framework.http.callback.Callback;

import okhttp3.Response;

/**
 * A callback that hands the reply body on as an Object (a String).
 */
public abstract class HttpCallback extends Callback<Object> {

    @Override
    public Object parseNetworkResponse(Response response, long id) throws Exception {
        return response.body().string();
    }
}
