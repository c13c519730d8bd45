/*
 * Stateless singleton transformer that applies the thread switch used by both request methods in
 * ApiClient.
 */
package com.ralrevel.sjdt.network.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

/**
 * <p>synopsis 给 Observable 转换成在非 UI 线程订阅，在主线程显示结果</p>
 */
public final class SchedulerTransformer implements ObservableTransformer {

    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

    @SuppressWarnings("unchecked")
    @Override
    public final ObservableSource apply(Observable upstream) {
        // 读取静态字段以确保 ApiClient 已完成初始化
        final OkHttpClient okHttpClient = ApiClient.okHttpClient;
        // Subscribing and disposing run on io, which keeps the blocking network call off the UI
        // thread. Items and terminal events arrive on the main thread, where BaseObserver works
        // with dialogs and toasts.
        return upstream.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    private SchedulerTransformer() {
    }
}
