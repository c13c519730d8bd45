/*
 * Runs the splash screen. It shows the app name and icon and asks for privacy consent once. It
 * then starts analytics, crash reporting, the map SDKs and the ad config, and after a 10-second
 * timer logs in with cached credentials and opens MainActivity. Consent is kept in the
 * IS_READ_PRIVACY preference, so later launches go straight to initAll. isLive and isToMain tie
 * the jump to the lifecycle: a jump asked for while paused only records isToMain, and onResume
 * calls login again, which ends in jump.
 */
package com.ralrevel.sjdt.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.dialog.PrivacyPolicyDialog;
import com.ralrevel.sjdt.databinding.ActivityWelcomeBinding;
import com.ralrevel.sjdt.network.rx.ApiClient;
import com.ralrevel.sjdt.network.rx.ResultCallback;
import com.ralrevel.wangl.BaseDto;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.DataResponse;
import com.ralrevel.wangl.common.dto.RegisterUserDto;
import com.ralrevel.wangl.common.vo.LoginVO;
import com.ralrevel.wangl.util.PublicUtil;
import com.ralrevel.wangl.util.SharePreferenceUtils;
import com.ralrevel.xyad.interfaces.AdListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> implements View.OnClickListener {
    /**
     * Set by jump even when the jump is deferred; onResume treats it as a pending request to open
     * MainActivity.
     */
    private boolean isToMain;
    private Disposable disposable;
    private int failCount;
    /**
     * True between onResume and onPause; jump starts MainActivity only while it is true.
     */
    private boolean isLive;
    private boolean isClickAd = false;

    /**
     * Disposing and nulling lets both the timer tick and onDestroy call this more than once
     * without harm.
     */
    private void cancelCountDown() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void countDownInMain() {
        // interval first emits after 10 seconds and then every 10 seconds. Cancelling inside the
        // first tick turns it into a single delayed login, and observeOn runs that login on the
        // main thread.
        disposable = Flowable.interval(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    cancelCountDown();
                    login();
                });
    }

    private void initAll() {
        // Umeng starts first because its adjusted channel name is passed to Bugly.
        String channel = initUmeng();
        initBugly(getApplicationContext(), channel);
        Application application = com.ralrevel.sjdt.base.Application.getInstance();
        // Privacy agreement is set before initialize. If initialize with the application context
        // throws, it is tried again with the Application object.
        SDKInitializer.setAgreePrivacy(application.getApplicationContext(), true);
        //初始化百度地图
        try {
            SDKInitializer.initialize(application.getApplicationContext());
        } catch (Exception e){
            e.printStackTrace();
            SDKInitializer.initialize(application);
        }
        //设置百度地图使用BD09LL坐标
        SDKInitializer.setCoordType(CoordType.BD09LL);
        // 同意高德隐私权限
        try {
            // Each AMap component (maps, location, services) is marked as having shown and agreed
            // to the privacy notice. A failure is only logged, and startup continues.
            MapsInitializer.initialize(application.getApplicationContext());
            MapsInitializer.updatePrivacyShow(application, true, true);
            MapsInitializer.updatePrivacyAgree(application, true);
            AMapLocationClient.updatePrivacyShow(application, true, true);
            AMapLocationClient.updatePrivacyAgree(application, true);
            ServiceSettings.updatePrivacyShow(application, true, true);
            ServiceSettings.updatePrivacyAgree(application, true);
        }catch (Exception e){
            e.printStackTrace();
        }

        //初始化广告
        initAds();
        //倒计时结束后登录
        countDownInMain();
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline. Arguments there are NUL-separated, and trim
     * strips those NULs from the ends because it removes every character at or below a space. Any
     * failure returns null, and the reader is closed in every case.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private void initBugly(Context context, String channel) {
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());

        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(channel);
        strategy.setAppPackageName(context.getPackageName());
        // True when the name is unreadable or equals the package name, for example "com.ralrevel.sjdt"
        // but not "com.ralrevel.sjdt:remote".
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // The false argument turns off Bugly's debug mode.
        CrashReport.initCrashReport(context, "BUGLY_APP_ID", false, strategy);
    }

    private String initUmeng() {
        // "360" is renamed to "c360", and the resulting name is then used as a metadata key for
        // UMConfigure's channel. For example, UMENG_CHANNEL "360" makes both that lookup and
        // Bugly's channel use "c360".
        String channel = PublicUtil.metadata(this, "UMENG_CHANNEL");
        if("360".equals(channel)) channel = "c360";
        UMConfigure.init(this, PublicUtil.metadata(this, "UMENG_APPKEY"),
                PublicUtil.metadata(this, channel), UMConfigure.DEVICE_TYPE_PHONE, null);
        //设置统计页面模式为自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        return channel;
    }

    private void jump() {
        // The request is recorded before the isLive check so onResume can repeat it if the
        // activity is in the background now.
        isToMain = true;
        if (!isLive) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void login() {

        // If either cached credential is empty, no request is made and the user goes straight to
        // MainActivity.
        String userName = CacheUtils.getUserPassword().getUserName();
        String password = CacheUtils.getUserPassword().getPassword();

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            jump();
            return;
        }

        RegisterUserDto regiserUserDto = new RegisterUserDto(userName, password);

        ApiClient.requestData(context, false, ApiClient.getApiService()
                .login(regiserUserDto), new ResultCallback<DataResponse<LoginVO>>() {
            @Override
            public void onSuccess(DataResponse<LoginVO> o) {
                // A successful login caches the returned data and the credentials that worked.
                CacheUtils.setLoginData(o.getData());
                CacheUtils.setUserNamePassword(userName, password);
            }

            @Override
            public void onFinish() {
                jump();
            }
        });
    }

    private void initAds() {
        // Remote config is cached on success, and the ad then starts from onFinish on a new thread
        // running WelcomeInitRunnable.
        ApiClient.requestData(context, false, ApiClient.getApiService().configs(new BaseDto()), new ResultCallback<DataResponse<Map<String, String>>>() {
            @Override
            public void onSuccess(DataResponse<Map<String, String>> mapDataResponse) {
                CacheUtils.setConfigs(mapDataResponse.getData());
            }

            @Override
            public void onFinish() {
                showAd();
            }
        });
    }

    private void showAd() {
        new Thread(new WelcomeInitRunnable(this)).start();
    }

    AdListener listener = new AdListener() {
    };

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_app_name)).setText(PublicUtil.getAppName(context));
        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(PublicUtil.getAppInfo(context).applicationInfo.icon);
        // The stored value is read as an Object. The default false means a first launch shows the
        // privacy dialog.
        Object value = SharePreferenceUtils.get("IS_READ_PRIVACY", false);
        if(!( (Boolean)value )) {
            showPrivacyDialog();
        }else {
            initAll();
        }
    }

    private void showPrivacyDialog() {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(context);
        dialog.setListener(new PrivacyPolicyDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                // The flag is saved before initialization so the dialog never appears on later
                // launches.
                SharePreferenceUtils.put("IS_READ_PRIVACY", true);
                initAll();
            }
            @Override
            public void onDisagree() {
                // Declining closes the splash screen without starting any SDK.
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Not calling super makes Back do nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Stops a pending timer so login and jump cannot run after destruction.
        cancelCountDown();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isLive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLive = true;
        // Each flag that is set makes its own login call. A login after a deferred jump ends in
        // jump again, which now goes ahead because isLive is true.
        if (isClickAd) {
            login();
        }
        if (isToMain) {
            login();
        }
    }

    /**
     * Static entry point to the private login flow for code outside this class.
     */
    public static void relogin(WelcomeActivity welcomeActivity) {
        welcomeActivity.login();
    }

}
