// Stand-in for the maker's library com.mm.framework (http Callback).
package com.mm.framework.http.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Runs on OkHttp's worker thread. */
    public abstract T parseNetworkResponse(Response response, long id) throws Exception;

    /** Runs on the main thread. */
    public abstract void onError(Call call, Exception e, long id);

    /** Runs on the main thread. */
    public abstract void onResponse(T response, long id);
}
