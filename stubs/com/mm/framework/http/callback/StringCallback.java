// Stand-in for the maker's library com.mm.framework (StringCallback).
package com.mm.framework.http.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, long id) throws Exception {
        return response.body().string();
    }
}
