/*
 * Builds one shared Retrofit client when the class loads and runs requests through a common
 * observer that turns server replies into caller callbacks. getApiService yields ApiService
 * proxies. requestApi and requestData subscribe the resulting Observables on the io scheduler and
 * deliver results on the main thread. Each reply is then either passed on as a success, treated as
 * login expiry when its code is 900, or shown to the user as the server's message.
 */
package com.ralrevel.sjdt.network.rx;

import android.content.Context;
import android.content.Intent;

import com.ralrevel.sjdt.activity.LoginAccountActivity;
import com.ralrevel.sjdt.util.Toaster;
import com.ralrevel.wangl.ApiResponse;
import com.ralrevel.wangl.CommonInterceptor;
import com.ralrevel.wangl.DataResponse;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * <p>云端的网络请求接口</p>
 */
public class ApiClient {

    /**
     * Shared by every ApiService proxy and set once in the static block.
     */
    static Retrofit retrofitClient;

    static OkHttpClient okHttpClient;

    static {
        // Connect and read each time out after 10 seconds. A read that stalls longer fails with
        // SocketTimeoutException, which BaseObserver reports with its timeout message.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        // Clearing first means CommonInterceptor is the only application interceptor on this
        // builder.
        okHttpBuilder.interceptors().clear();
        okHttpBuilder.addInterceptor(new CommonInterceptor());
        okHttpClient = okHttpBuilder.build();

        retrofitClient = new Retrofit.Builder()
                .client(okHttpClient)
                // The system property sjdt.backend, when set, replaces the backend address.
                .baseUrl(System.getProperty("sjdt.backend", "https://api.service.example"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 处理登陆过期
     *
     * @return true登陆过期
     */
    static boolean handleLoginExpired(Context context, int code) {
        // Any other code returns false, and the caller then toasts the server message instead.
        if (code == 900) {
            Toaster.showShort("登录信息过期，请重新登录！");
            context.startActivity(new Intent(context, LoginAccountActivity.class));
            return true;
        }
        return false;
    }

    /**
     * 获取接口服务对象
     */
    public static ApiService getApiService() {
        // Builds a new proxy on each call, and all proxies share retrofitClient and its OkHttp
        // client.
        return retrofitClient.create(ApiService.class);
    }

    /**
     * 请求接口
     *
     * @param context     上下文
     * @param showLoading 是否显示进度框
     * @param req         请求
     * @param callback    回调 返回 ApiResponse
     */
    public static void requestApi(final Context context, boolean showLoading, Observable req, final ResultCallback<ApiResponse> callback) {
        // req is a raw Observable, so the compiler does not check that it actually emits
        // ApiResponse items.
        BaseObserver<ApiResponse> baseObserver = new BaseObserver<ApiResponse>(context, showLoading) {
            @Override
            public void onSuccess(ApiResponse obj) {
                if (obj.success()) {
                    callback.onSuccess(obj);
                } else {
                    // On expiry the login screen opens and the method returns before
                    // callback.onFinish, so the caller receives neither onSuccess nor onFinish.
                    if (handleLoginExpired(context, obj.getCode())) {
                        return;
                    }
                    Toaster.showShort(obj.getMessage());
                }
                callback.onFinish();
            }

            @Override
            public void onErrorMessage(Throwable throwable, String msg) {
                // BaseObserver.onError has already toasted the error, so here the caller only
                // learns that the request ended.
                callback.onFinish();
            }
        };
        req.compose(SchedulerTransformer.INSTANCE)
                .subscribe(baseObserver);
    }

    /**
     * 请求接口
     *
     * @param context     上下文
     * @param showLoading 是否显示进度框
     * @param req         请求
     * @param callback    回调 返回 DataResponse
     */
    public static <T> void requestData(final Context context, boolean showLoading, Observable req, final ResultCallback<DataResponse<T>> callback) {
        // Same flow as requestApi, with the payload type T chosen by the caller and unchecked
        // against what req emits.
        BaseObserver<DataResponse<T>> baseObserver = new BaseObserver<DataResponse<T>>(context, showLoading) {
            @Override
            public void onSuccess(DataResponse<T> obj) {
                if (obj.success()) {
                    callback.onSuccess(obj);
                } else {
                    if (handleLoginExpired(context, obj.getCode())) {
                        return;
                    }

                    Toaster.showShort(obj.getMessage());
                }
                callback.onFinish();
            }

            @Override
            public void onErrorMessage(Throwable throwable, String msg) {
                callback.onFinish();
            }
        };
        req.compose(SchedulerTransformer.INSTANCE)
                .subscribe(baseObserver);
    }

}
