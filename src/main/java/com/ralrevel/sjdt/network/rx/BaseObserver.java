/*
 * Adapts an RxJava Observer to two simpler hooks, onSuccess and onErrorMessage, and owns the
 * loading dialog and subscription for one request. onSubscribe opens the dialog and onNext
 * forwards each value. onComplete or onError closes the dialog and disposes, and onError also
 * turns the failure into a toast message.
 */
package com.ralrevel.sjdt.network.rx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralrevel.sjdt.util.Toaster;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * <p>描述：请求数据等一些公共处理类</p>
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private Context context;
    private boolean showLoading;
    private Disposable disposable;
    /**
     * Created per subscription only when showLoading is true, and stays null otherwise.
     */
    private LoadingDialog loadingDialog;

    /**
     * @param showLoading 是否显示加载框
     */
    public BaseObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    @Override
    /**
     * 类中的代码执行失败会调用该方法<br/>
     * 服务器出现错误<br/>
     * 请求超时<br/>
     * 一些运行时异常
     */
    public void onError(Throwable throwable) {
        // 获取连接管理
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络信息
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Connectivity is checked before the throwable type. With no active network, or a null
        // NetworkInfo, every failure, even a timeout, shows the settings dialog and the
        // not-connected message.
        String message;

        // 手机是否网络连接状态
        if (!(info != null && info.isConnected())) {
            NetworkDialog.InstanceHolder.INSTANCE.showNetworkDialog(context);
            message = "网络未连接";

        } else if (throwable instanceof SocketTimeoutException) {
            // SocketTimeoutException is itself an IOException, so it is tested before the
            // IOException branch to get the timeout text.
            message = "连接超时，请重试";
        } else if (throwable instanceof retrofit2.HttpException) {
            message = "网络请求出错，请重试";
        } else if (throwable instanceof IOException) {
            message = "网络出错，请重试";
        } else if (throwable instanceof ParseException
                || throwable instanceof JSONException) {
            message = "数据解析错误";
        } else {
            message = "连接失败，请重试,";
        }

        Toaster.showShort(message);


        // Subclasses run before the dialog closes and receive the same text that was toasted.
        onErrorMessage(throwable, message);
        dismissLoading();
    }

    @Override
    public void onNext(T value) {
        // The dialog stays up here and closes only on onComplete or onError.
        onSuccess(value);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        if (showLoading) {
            loadingDialog = new LoadingDialog();
            loadingDialog.showLoading(context, true);
        }
    }

    /**
     * 成功结果
     */
    public abstract void onSuccess(T object);

    /**
     * 失败信息
     */
    public abstract void onErrorMessage(Throwable throwable, String msg);


    private void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismissLoading();
        }
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
