package com.ralrevel.sjdt.base;

import com.blankj.utilcode.util.Utils;
import com.ralrevel.sjdt.bean.PoiBean;
import com.ralrevel.sjdt.util.Toaster;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's Application: reachable without a Context through getInstance, and holder of the
 * current location. Third-party SDKs are started later, after privacy consent (WelcomeActivity).
 */
public class Application extends android.app.Application {

    private static Application instance;

    /**
     * Current location, filled by HomeFragment on every valid fix. Latitude 0 means no fix yet.
     */
    public static PoiBean myLocation = new PoiBean();

    static {
        // SmartRefreshLayout v2 has no default header or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        Toaster.init(this);
    }
}
