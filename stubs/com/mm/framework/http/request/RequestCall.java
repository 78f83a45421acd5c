// Stand-in for the maker's library com.mm.framework (RequestCall): runs the request on OkHttp's pool.
package com.mm.framework.http.request;

import com.mm.framework.http.OkHttpUtils;
import com.mm.framework.http.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** Requests carry no id, so the callbacks get id 0. */
public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final Callback callback) {
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                deliverError(callback, c, e);
            }

            @Override
            public void onResponse(final Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(callback, c, new IOException("request failed, response's code is : " + response.code()));
                        return;
                    }
                    final Object result = callback == null ? null : callback.parseNetworkResponse(response, 0);
                    OkHttpUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (Exception e) {
                    deliverError(callback, c, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(final Callback callback, final Call c, final Exception e) {
        if (callback == null) {
            return;
        }
        OkHttpUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(c, e, 0);
            }
        });
    }
}
