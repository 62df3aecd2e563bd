/* Stand-in for OkGo 2.x (not served by any registry): the called members only, over OkHttp. */
package com.lzy.okgo.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET; the parameters are added to the url's query. */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(Request.Builder builder) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (String[] param : params) {
            urlBuilder.addQueryParameter(param[0], param[1]);
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}
