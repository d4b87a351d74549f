// Stand-in for okhttputils' PostFormBuilder: form fields and files of one POST.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {
    private final FormBody.Builder form = new FormBody.Builder();
    private final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private boolean hasFile;
    private String url;

    public PostFormBuilder addParams(String key, String value) {
        // A repeated key is sent twice here, while the library keeps its params in a map, where a
        // later value replaces the earlier one.
        form.add(key, value);
        multipart.addFormDataPart(key, value);
        return this;
    }

    /** A null file adds no part. */
    public PostFormBuilder addFile(String name, String fileName, File file) {
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(fileName);
            MediaType media = MediaType.parse(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart(name, fileName, RequestBody.create(media, file));
            hasFile = true;
        }
        return this;
    }

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** Multipart when a file was added, else a plain form. */
    public RequestCall build() {
        RequestBody body = hasFile ? multipart.build() : form.build();
        return new RequestCall(new Request.Builder().url(url).post(body).build());
    }
}
