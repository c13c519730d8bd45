/*
 * Sends an asynchronous POST with an empty form and reports the outcome by posting the caller's
 * event object to EventBus. Callers use the single instance, which the holder class creates on the
 * first getInstance call, and subscribe to the event's type. result and success are filled in only
 * on a 2xx reply. The same event is posted on every path, including error statuses, exceptions and
 * network failures, so subscribers must check success.
 */
package com.ralrevel.sjdt.util;

import com.ralrevel.sjdt.event.BaseMessageEvent;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class HttpRequester {
    private HttpRequester() {
    }

    public static HttpRequester getInstance() {
        return HttpRequester.SingletonHolder.INSTANCE;
    }

    /**
     * The url with its scheme, host and port replaced by the system property sjdt.backend, when
     * that is set; this setting points the map web services at this machine.
     */
    public static String backendUrl(String url) {
        String backend = System.getProperty("sjdt.backend");
        // Replaces the lowercase scheme, "://" and everything up to the first slash. A property
        // that is unset or empty leaves the url unchanged.
        return backend == null || backend.isEmpty() ? url : url.replaceFirst("^[a-z]+://[^/]+", backend);
    }

    public void post(String url, BaseMessageEvent event) {
        // A new client is built for each call, with 40-second connect, read and write timeouts;
        // nothing is shared between requests.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(40, TimeUnit.SECONDS);
        builder.readTimeout(40, TimeUnit.SECONDS);
        builder.writeTimeout(40, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(backendUrl(url));
        FormBody.Builder formBuilder = new FormBody.Builder();
        FormBody formBody = formBuilder.build();
        requestBuilder.post(formBody);
        // enqueue returns at once; the callbacks below run later on OkHttp's threads, not the
        // caller's.
        client.newCall(requestBuilder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        event.result = body;
                        event.success = true;
                    }
                    // An unread body (a failed status) is released here too.
                    response.close();
                    EventBus.getDefault().post(event);
                } catch (Exception exception) {
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                EventBus.getDefault().post(event);
            }
        });
    }

    private static class SingletonHolder {
        private static HttpRequester INSTANCE = new HttpRequester();
    }
}
