package com.ralrevel.sjdt.util;

import com.ralrevel.sjdt.event.BaseMessageEvent;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.s;

import org.greenrobot.eventbus.EventBus;

/**
 * One shared instance, built lazily through the holder class.
 */
public class HttpRequester {
    private HttpRequester() {
        com.google.gson.j g = new com.google.gson.j();
    }

    public static HttpRequester getInstance() {
        return HttpRequester.SingletonHolder.INSTANCE;
    }

    /**
     * Sends an empty form body. The event is posted on every outcome, so subscribers always get a
     * reply; check success before reading result.
     */
    public void post(String url, BaseMessageEvent event) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each of these three builder settings is 40 seconds.
        builder.c(40, TimeUnit.SECONDS);
        builder.e(40, TimeUnit.SECONDS);
        builder.f(40, TimeUnit.SECONDS);
        OkHttpClient client = builder.b();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.h(url);
        s.a_2 formBuilder = new s.a_2();
        s formBody = formBuilder.d();
        requestBuilder.d(formBody);
        client.newCall(requestBuilder.b()).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.G()) {
                        String body = response.c().I();
                        event.result = body;
                        event.success = true;
                    }
                    EventBus.b().i(event);
                } catch (Exception exception) {
                    EventBus.b().i(event);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                EventBus.b().i(event);
            }
        });
    }

    private static class SingletonHolder {
        private static HttpRequester INSTANCE = new HttpRequester();
    }
}
