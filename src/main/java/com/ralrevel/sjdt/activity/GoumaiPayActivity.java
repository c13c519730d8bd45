/*
 * Runs the membership purchase screen: initView registers for EventBus events, sets up the WeChat
 * API, shows the payment-method rows the cached login config allows, and requests the product
 * list. The list comes back through VipBus, which fills a three-column grid and preselects its
 * middle item. The pay button goes through payVip, which hands the selected product and method to
 * PayInterface.pay. A successful PayEvent starts getOrderStatus, which polls the order on a
 * background thread and reports through PayResultEvent. The shouldLoading flag is shared between
 * that thread and onDestroy, which stops the polling.
 */
package com.ralrevel.sjdt.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.adapter.GoumaiPayAdapter;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivityPayGoumaiBinding;
import com.ralrevel.sjdt.dialog.ActionSheetDialog;
import com.ralrevel.sjdt.dialog.RestoreMembershipDialog;
import com.ralrevel.wangl.BaseDto;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.DataResponse;
import com.ralrevel.wangl.HttpUtils;
import com.ralrevel.wangl.InterfaceManager.PayInterface;
import com.ralrevel.wangl.Linq;
import com.ralrevel.wangl.PayDao;
import com.ralrevel.wangl.common.CommonApiService;
import com.ralrevel.wangl.common.dto.OrderStatusDto;
import com.ralrevel.wangl.common.vo.LoginVO;
import com.ralrevel.wangl.common.vo.OrderVO;
import com.ralrevel.wangl.common.vo.ProductVO;
import com.ralrevel.wangl.common.vo.UserFeatureVO;
import com.ralrevel.wangl.constants.PayTypeEnum;
import com.ralrevel.wangl.event.AutoLoginEvent;
import com.ralrevel.wangl.event.PayEvent;
import com.ralrevel.wangl.event.PayResultEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoumaiPayActivity extends BaseActivity<ActivityPayGoumaiBinding> implements View.OnClickListener, IWXAPIEventHandler {

    public static final int NONE = 0;

    /** IWXAPI 是第三方app和微信通信的openapi接口 */
    private IWXAPI api;
    /**
     * True selects Alipay and false WeChat; setCheckPayType and the per-method pay buttons write
     * it, and payVip reads it.
     */
    private boolean isAlipay;
    private GoumaiPayAdapter goumaiPayAdapter;


    /**
     * Loop flag shared by the polling thread and the main thread; being atomic, the false written
     * by onDestroy or by a final status is seen by the loop.
     */
    private AtomicBoolean shouldLoading =new AtomicBoolean();

    /**
     * The service calls return their DataResponse directly, so they run on a new thread; results
     * return to the main thread as PayResultEvent, whose handler hides the progress shown here.
     */
    private void getOrderStatus(String orderNo) {
        showProgress();
        shouldLoading.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonApiService commonApiService = HttpUtils.getInstance().getService(CommonApiService.class);
                while (shouldLoading.get()){
                    DataResponse<OrderVO> orderVODataResponse = commonApiService.orderStatus(new OrderStatusDto(orderNo));
                    OrderVO orderVO = orderVODataResponse.getData();
                    if (orderVODataResponse.success()) {
                        // The status is matched by enum ordinal, so the cases depend on the
                        // declaration order of the status enum: 0 waits 3 s and queries again,
                        // while 1, 2 and 3 clear the flag and end the loop.
                        switch (orderVO.getPayStatus().ordinal()) {
                            case 0: // 待支付,稍后再查
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 1: // 已支付
                                shouldLoading.set(false);
                                // Before success is posted, the user features are fetched again
                                // and written into the cached LoginVO, so the code handling the
                                // success event already reads the updated features.
                                DataResponse<List<UserFeatureVO>> userFeatures = commonApiService.userFeatures(new BaseDto());
                                if (userFeatures.success()) {
                                    LoginVO loginVO = CacheUtils.getLoginData();
                                    loginVO.setUserFeatures(userFeatures.getData());
                                    CacheUtils.setLoginData(loginVO);
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                }else {
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("\u652f\u4ed8\u6210\u529f,\u83b7\u53d6\u4fe1\u606f\u51fa\u9519,\u8bf7\u91cd\u542f\u8f6f\u4ef6"));
                                }
                                break;
                            case 2: // 已退款
                                shouldLoading.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("\u5df2\u9000\u6b3e"));
                                break;
                            case 3: // 已关闭
                                shouldLoading.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("\u4ea4\u6613\u5df2\u5173\u95ed"));
                                break;
                            default:
                                break;
                        }
                    }
                }



            }
        }).start();
    }


    /**
     * Shows progress until VipBus receives the list and hides it; the retry button in
     * showGetDataFail also calls this.
     */
    private void getRootVipList() {
        showProgress();
        PayInterface.getProductList();
    }


    /**
     * 根据缓存中的配置信息 设置支付方式是否显示
     */
    private void initCheckState() {
        //缓存中,是否存着微信AppId
        boolean noWxAppId = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        // The WeChat row is shown only when an app id is cached and isWxInstall is true, and the
        // Alipay row unless disableAlipay is set; Alipay starts selected when allowed, otherwise
        // WeChat.
        boolean disableAlipay = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        viewBinding.alipayLayout.setVisibility(View.GONE);
        viewBinding.wxLayout.setVisibility(View.GONE);
        boolean isAlipayChecked = !disableAlipay;
        boolean isWxChecked = !noWxAppId && isWxInstall();
        viewBinding.wxLayout.setVisibility(isWxChecked ? View.VISIBLE : View.GONE);
        viewBinding.alipayLayout.setVisibility(!isAlipayChecked? View.GONE:View.VISIBLE);
        setCheckPayType(isAlipayChecked);
    }

    private void initRecyclerView() {
        goumaiPayAdapter = new GoumaiPayAdapter(this);
        goumaiPayAdapter.setListener(new GoumaiPayActivityItemListener(this));
        viewBinding.productRecyclerView.setAdapter(goumaiPayAdapter);

        // Three products per row.
        viewBinding.productRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * 初始化 微信API
     * 微信支付
     */
    private void initWechatPay() {
        // The cached app id creates the API; handleIntent routes the launching intent to this
        // activity's onReq and onResp, and registerApp registers that same id.
        api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        api.handleIntent(getIntent(), this);
        api.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    private void payVip() {

        if (!NetworkUtils.isConnected()) {
            Toast.makeText(this, "\u8bf7\u8fde\u63a5\u7f51\u7edc",Toast.LENGTH_SHORT).show();
            return;
        }
        // With the agreement box unticked, a confirm dialog opens; confirming ticks the box and
        // calls payVip again, which then passes this check.
        if (!viewBinding.agreeCheckBox.isChecked()) {
            //未勾选时先弹框确认
            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context);
            actionSheetDialog.setOnConfirmListener(view -> {
                viewBinding.agreeCheckBox.setChecked(true);
                payVip();
            });
            actionSheetDialog.show();
            return;
        }

        PayTypeEnum payTypeEnum;
        if (isAlipay) {
            payTypeEnum = PayTypeEnum.ALIPAY_APP;
        } else {
            payTypeEnum = PayTypeEnum.WXPAY_APP;
        }
        //保存 Activity 和 API 对象,供发起支付时使用
        PayDao.getInstance().setActivity(this).setApi(api);

        // Without a selected product a toast is shown and no payment starts.
        ProductVO selectedProduct = goumaiPayAdapter.getSelectedProduct();
        if (goumaiPayAdapter == null || selectedProduct == null) {
            Toast.makeText(this, "\u8bf7\u9009\u62e9\u5546\u54c1",Toast.LENGTH_SHORT).show();
            return;
        }
        // The outcome returns as a PayEvent, handled by payEvent.
        PayInterface.pay(this, selectedProduct, payTypeEnum, "","");
    }



    /**
     * Preselects the middle entry via size/2, e.g. 5 products give index 2 and 4 products also
     * give index 2. A null or empty list opens the retry dialog unless the activity is finishing.
     * Progress is hidden in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> list) {
        //初始化 充值项
        if (list != null && list.size() > 0 ) {
            goumaiPayAdapter.setSelectedProduct(list.get(list.size()/2));
            ProductVO goumaiPayActivityItem = goumaiPayAdapter.getSelectedProduct();
            goumaiPayActivityItem.setChecked(true);
            processPriceAverage(goumaiPayActivityItem);
            setData(list);
        } else {
            if (!isFinishing()) {
                showGetDataFail();
            }
        }
        hideProgress();
    }

    /**
     * Maps the product's features through ProductPriceConverter and shows the first mapped value
     * as the per-day figure; a null item or price leaves the text unchanged.
     */
    private void processPriceAverage(ProductVO item) {
        if (item == null || item.getPrice() == null) {
            return;
        }
        String average = (String) Linq.of(item.getProductFeatures())
                .map(new ProductPriceConverter(item))
                .first();
        viewBinding.averagePriceText.setText("*\u5e73\u5747\u6bcf\u5929\u6700\u591a"+ average +"\u5143/\u5929");
    }

    /**
     * Products without a price are ignored, so the average text keeps its last value.
     */
    public void onProductSelected(ProductVO productVO) {
        if (productVO.getPrice() == null) {
            return;
        }
        processPriceAverage(productVO);
    }

    @Override
    protected void initView() {
        // Registration comes before getRootVipList so the product list event can reach VipBus;
        // initRecyclerView also runs first because VipBus uses the adapter.
        EventBus.getDefault().register(this);
        viewBinding.payButton.setOnClickListener(this);

        viewBinding.backButton.setOnClickListener(this);
        // The back button and the per-method pay buttons start hidden, so payment goes through
        // payButton and the selected row.
        viewBinding.backButton.setVisibility(View.GONE);
        viewBinding.wxPayButton.setOnClickListener(this);
        viewBinding.alipayPayButton.setOnClickListener(this);
        viewBinding.wxPayButton.setVisibility(View.GONE);
        viewBinding.alipayPayButton.setVisibility(View.GONE);
        viewBinding.alipayLayout.setOnClickListener(this);
        viewBinding.wxLayout.setOnClickListener(this);
        viewBinding.restoreButton.setOnClickListener(this);
        viewBinding.linkText.setOnClickListener(new GoumaiPayIntentClickListener(this));
        viewBinding.userNameText.setText("\u7528\u6237\u540d\uff1a"+CacheUtils.getUserPassword().getUserName());
        initWechatPay();
        initCheckState();
        initRecyclerView();
        getRootVipList();
    }

    // 是否安装支付宝APP
    public boolean isAlipayInstall() {
        // The alipays URI resolves to an activity only when some installed app handles that
        // scheme; a null component means none does.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        return componentName != null;
    }


    /**
     * 是否可以调用微信支付 apk
     */
    public boolean isWxInstall() {
        // A separate API instance built from the cached app id, so this check does not depend on
        // initWechatPay having run.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        return iwxapi.isWXAppInstalled();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        hideProgress();
        if (event != null && event.isSuccess()) {
            PayInterface.getProductList();
        } else {
            Toast.makeText(this, "\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u9000\u51fa\u91cd\u65b0\u8fdb\u5165\uff01",Toast.LENGTH_SHORT).show();
            finish();
        }
    }



    @Override
    public void onClick(View view) {
        // The two layout rows only change the selected method, while the two per-method buttons
        // set it and pay at once.
        switch (view.getId()) {
            case R.id.back_fl:
                finish();
                break;
            case R.id.restore_button:
                RestoreMembershipDialog dialog = new RestoreMembershipDialog(this);
                dialog.setCallback(new GoumaiPayListener(this));
                dialog.show();
                break;
            case R.id.pay_button:
                payVip();
                break;
            case R.id.alipay_layout:
                setCheckPayType(true);
                break;
            case R.id.alipay_pay_button:
                isAlipay = true;
                payVip();
                break;
            case R.id.wx_layout:
                setCheckPayType(false);
                break;
            case R.id.wx_pay_button:
                isAlipay = false;
                payVip();
                break;
        }
    }
    /**
     * Records the choice and swaps the two check icons, so exactly one shows as selected.
     */
    private void setCheckPayType(boolean isAlipay) {
        this.isAlipay = isAlipay;
        viewBinding.alipayCheckImage.setImageResource(isAlipay ? R.drawable.ic_pay_check_selected : R.drawable.ic_pay_check_normal);
        viewBinding.wxCheckImage.setImageResource(isAlipay ? R.drawable.ic_pay_check_normal : R.drawable.ic_pay_check_selected);

    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
    }

    /**
     * 展示数据加载错误的弹框
     */
    private void showGetDataFail() {
        // The retry button calls getRootVipList again; back can cancel the dialog but a touch
        // outside it cannot.
        AlertDialog dialog = new AlertDialog.Builder(GoumaiPayActivity.this)
                .setTitle("\u63d0\u793a")
                .setMessage("\u521d\u59cb\u5316\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01")
                .setCancelable(true)
                .setPositiveButton("\u91cd\u8bd5", (dialog1, which) -> getRootVipList())
                .create();
        //点击弹框外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Replaces the adapter's product list; nothing happens if the adapter is not created yet.
     */
    private void setData(List<ProductVO> userCaches) {
        if (goumaiPayAdapter != null) {
            goumaiPayAdapter.setProducts(userCaches);
        }
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay_goumai;
    }

    @Override
    public void onDestroy() {
        // Drops the reference PayDao holds to this activity, and ends the order polling.
        PayDao.getInstance().setActivity(null);
        shouldLoading.set(false);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理标题栏返回按钮
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen like back.
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event.isSucceed()) {
            getOrderStatus(event.getOrderNo());
        } else {
            Toast.makeText(this,""+event.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 展示支付成功的提示
     */
    private void showPaySuccessDialog() {
        // Not cancelable, so it closes only through its button, handled by LoginDialogOkListener.
        new AlertDialog.Builder(this).setTitle("\u63d0\u793a").setMessage("\u652f\u4ed8\u6210\u529f").setCancelable(false).setPositiveButton("\u786e\u5b9a", new LoginDialogOkListener(this)).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        hideProgress();
        if (event != null) {
            if (event.isSuccess()) {
                showPaySuccessDialog();
            } else {
                Toast.makeText(this,""+event.getResult(),Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "\u6570\u636e\u540c\u6b65\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\u6216\u8054\u7cfb\u5ba2\u670d",Toast.LENGTH_SHORT).show();
        }
    }
}
