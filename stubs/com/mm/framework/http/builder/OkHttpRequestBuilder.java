// Stand-in for the maker's library com.mm.framework (request builder base).
package com.mm.framework.http.builder;

import com.mm.framework.http.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T addHeader(String key, String val) {
        if (key != null && val != null) {
            headers.put(key, val);
        }
        return (T) this;
    }

    /** A null value is skipped: the request never sends a null form value. */
    public T addParams(String key, String val) {
        if (key != null && val != null) {
            params.put(key, val);
        }
        return (T) this;
    }

    protected Request.Builder requestBuilder() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> h : headers.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        return builder;
    }

    protected abstract Request buildRequest();

    public RequestCall build() {
        return new RequestCall(buildRequest());
    }
}
