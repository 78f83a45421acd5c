// Stand-in for the maker's library com.mm.framework (POST form builder); multipart when files are added.
package com.mm.framework.http.builder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private final List<String[]> fileNames = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        if (name != null && file != null) {
            fileNames.add(new String[]{name, filename == null ? file.getName() : filename});
            files.add(file);
        }
        return this;
    }

    public PostFormBuilder files(String key, Map<String, File> fileMap) {
        if (fileMap != null) {
            for (Map.Entry<String, File> e : fileMap.entrySet()) {
                addFile(key, e.getKey(), e.getValue());
            }
        }
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                form.add(p.getKey(), p.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.entrySet()) {
                multi.addFormDataPart(p.getKey(), p.getValue());
            }
            for (int i = 0; i < files.size(); i++) {
                multi.addFormDataPart(fileNames.get(i)[0], fileNames.get(i)[1], RequestBody.create(OCTET, files.get(i)));
            }
            body = multi.build();
        }
        return requestBuilder().url(url).post(body).build();
    }
}
