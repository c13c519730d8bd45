/*
 * Robolectric tests of the account rules: the register, login and feedback screens' input checks,
 * how ApiClient treats failure codes, the purchase screen's silent re-login and pay-status
 * polling, and its per-day price label. Before each test the stub backend is started and any login
 * is cleared, so no login state passes from one test to the next. The statically imported helpers
 * create logged-in users, open the purchase screen and read toasts, and Orders captures the order
 * number that a pay click produces.
 */
package com.ralrevel.sjdt.account;

import static com.ralrevel.sjdt.account.AccountJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralrevel.sjdt.TestSupport;
import com.ralrevel.sjdt.activity.FankuiActivity;
import com.ralrevel.sjdt.activity.GoumaiPayActivity;
import com.ralrevel.sjdt.activity.LoginAccountActivity;
import com.ralrevel.sjdt.activity.RegisterAccountActivity;
import com.ralrevel.sjdt.network.rx.ApiClient;
import com.ralrevel.sjdt.network.rx.ResultCallback;
import com.ralrevel.wangl.ApiResponse;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.common.vo.LoginVO;
import com.ralrevel.wangl.common.vo.ProductVO;
import com.ralrevel.wangl.constants.FeatureEnum;
import com.ralrevel.wangl.event.PayEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.Observable;
import stub.backend.BackendServer;

/** The rules jobs 18-22 rest on: input-check order, the login-expiry code, pay-status branches, average price. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /**
     * Runs before every test. The login-failure check below asserts isLogin() is false, which only
     * proves something because the test began logged out.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        CacheUtils.exitLogin();
    }

    /** Each step fills the fields, submits and expects its toast: each fix lets the next check speak. */
    private static void checksInOrder(View submit, TextView[] fields, String[]... steps) {
        for (String[] step : steps) {
            for (int i = 0; i < fields.length; i++) fields[i].setText(step[i]);
            submit.performClick();
            // The toast is read straight after the click with no waiting, so every check in a step
            // must answer on the spot, before any request is made.
            assertEquals(step[fields.length], toast());
        }
    }

    @Test
    public void inputChecksRunInOrderThenTheBackendAnswers() {
        // On the register screen, a 2-letter name fails the 3-11 rule first even though the
        // password is also short. With the name fixed, "12345" (5 characters) fails the 6-16 rule,
        // "abc@123" fails the letters-and-digits rule, "abc124" fails the match, and the last step
        // fails only on the unchecked agreement box.
        RegisterAccountActivity register = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        checksInOrder(register.viewBinding.btnRegister, new TextView[]{register.viewBinding.etUsername,
                        register.viewBinding.etPassword, register.viewBinding.etConfirmPassword},
                new String[]{"ab", "12345", "x", "请输入3-11位的用户名"},
                new String[]{"demo", "12345", "x", "请输入6-16位的密码"},
                new String[]{"demo", "abc@123", "x", "密码只能输入字母和数字"},
                new String[]{"demo", "abc123", "abc124", "两次输入的密码不一致"},
                new String[]{"demo", "abc123", "abc123", "请先勾选同意用户协议和隐私政策"});
        // With every check passing, the request reaches the backend, whose answer is awaited
        // rather than read at once; "demo" is taken there, so the screen stays open.
        register.viewBinding.cbProtocol.setChecked(true);
        register.viewBinding.btnRegister.performClick();
        TestSupport.untilToast("用户名已存在");
        assertFalse(register.isFinishing());

        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        // The login values sit one past each upper limit: "demo12345678" has 12 characters against
        // a limit of 11, and "12345678901234567" has 17 against 16.
        checksInOrder(login.viewBinding.btnLogin, new TextView[]{login.viewBinding.etUsername, login.viewBinding.etPassword},
                new String[]{"demo12345678", "1", "请输入3-11位的用户名"},
                new String[]{"demo", "12345678901234567", "请输入6-16位的密码"},
                new String[]{"demo", "123456!", "密码只能输入字母和数字"},
                new String[]{"demo", "654321", "请先勾选同意用户协议和隐私政策"});
        login.viewBinding.cbAgreement.setChecked(true);
        login.viewBinding.btnLogin.performClick();
        // A wrong password for "demo" stores no login and leaves the screen open.
        TestSupport.untilToast("用户名或密码错误");
        assertFalse(CacheUtils.isLogin());
        assertFalse(login.isFinishing());

        FankuiActivity feedback = Robolectric.buildActivity(FankuiActivity.class).setup().get();
        // A single space counts as an empty phone number. "12800138000" has 11 digits yet is
        // rejected as a wrong number, while "13800138000" passes, so only the blank content is
        // reported.
        checksInOrder(feedback.viewBinding.submitButton, new TextView[]{feedback.viewBinding.phoneInput, feedback.viewBinding.contentInput},
                new String[]{" ", " ", "请输入手机号码"},
                new String[]{"12800138000", " ", "请输入正确的手机号码"},
                new String[]{"13800138000", " ", "请输入反馈内容"});
    }

    @Test
    public void code900SendsToLoginOtherFailuresShowTheirMessage() {
        // A plain Activity serves as the context, and the array lets the anonymous callback record
        // whether onFinish ran.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] finished = new boolean[1];
        ResultCallback<ApiResponse> callback = new ResultCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        };
        // Code 900 starts LoginAccountActivity with the expiry toast, and onFinish is not called
        // for it.
        ApiClient.requestApi(screen, false, Observable.just(failure(900, "expired")), callback);
        assertEquals(LoginAccountActivity.class.getName(), TestSupport.awaitStarted(screen).getComponent().getClassName());
        assertEquals("登录信息过期，请重新登录！", toast());
        assertFalse(finished[0]);
        // Any other failing code shows the backend's own message, calls onFinish and starts
        // nothing. The login intent was already taken above, so the null here covers only this
        // request.
        ApiClient.requestApi(screen, false, Observable.just(failure(500, "服务器忙")), callback);
        TestSupport.until(() -> finished[0]);
        assertEquals("服务器忙", toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Gson parses the lenient JSON with unquoted keys and single quotes: failure(900, "expired")
     * reads {code:900,message:'expired'}, which fills the response without setters.
     */
    private static ApiResponse failure(int code, String message) {
        return new Gson().fromJson("{code:" + code + ",message:'" + message + "'}", ApiResponse.class);
    }

    @Test
    public void purchaseScreenLogsInAgainOnCode900OrClosesWhenThatFails() {
        // The user's stored credentials stay while only the token is swapped for a stale one. The
        // products still load, so the screen logged in again on its own and stored a fresh token.
        String name = newLoggedInUser();
        CacheUtils.setLoginData(new Gson().fromJson("{\"token\":\"stale\"}", LoginVO.class));
        openPurchase();  // products arrive after the silent login with the stored credentials
        assertTrue(CacheUtils.isLogin());
        assertFalse("stale".equals(CacheUtils.getLoginData().getToken()));

        // With a wrong stored password, that silent login fails and the screen closes with its
        // failure toast.
        CacheUtils.setUserNamePassword(name, "wrong1");
        CacheUtils.setLoginData(new Gson().fromJson("{\"token\":\"stale\"}", LoginVO.class));
        GoumaiPayActivity pay = Robolectric.buildActivity(GoumaiPayActivity.class).setup().get();
        TestSupport.until(pay::isFinishing);
        assertEquals("登录失败，请退出重新进入！", toast());
    }

    @Test
    public void pendingOrderKeepsPollingAndThePaidOrderUnlocksVip() throws Exception {
        newLoggedInUser();
        GoumaiPayActivity pay = openPurchase();
        pay.viewBinding.agreeCheckBox.setChecked(true);
        // The first pay click creates an order that is still unpaid, hence the "not completed"
        // toast.
        String orderNo = Orders.of(pay.viewBinding.payButton::performClick);
        TestSupport.untilToast("支付未完成");

        // as if the payment step had reported the order paid: the screen polls the backend for it
        pay.payEvent(new PayEvent(true, orderNo, null));
        Thread.sleep(500);  // the first poll finds the order pending; the next one, 3 s later, finds it paid
        // isPay() stays true while polling finds the order pending. markPaid returns true because
        // the order exists, and the next poll then shows the success dialog, unlocks MAP_VR and
        // clears isPay().
        assertTrue(CacheUtils.isPay());
        assertTrue(BackendServer.markPaid(orderNo));
        TestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "支付成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertFalse(CacheUtils.isPay());
        // Confirming the dialog finishes the screen with RESULT_OK; the looper is idled so the
        // posted finish runs first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    @Test
    public void leavingThePurchaseScreenStopsItsPolling() throws Exception {
        newLoggedInUser();
        // The controller is kept so the test can drive the screen through pause, stop and destroy.
        ActivityController<GoumaiPayActivity> screen = Robolectric.buildActivity(GoumaiPayActivity.class).setup();
        GoumaiPayActivity pay = screen.get();
        // Waits until the product list holds at least one item before the agreement is ticked and
        // pay is clicked.
        TestSupport.until(() -> pay.viewBinding.productRecyclerView.getAdapter().getItemCount() > 0);
        pay.viewBinding.agreeCheckBox.setChecked(true);
        String orderNo = Orders.of(pay.viewBinding.payButton::performClick);
        TestSupport.untilToast("支付未完成");
        pay.payEvent(new PayEvent(true, orderNo, null));
        Thread.sleep(500);  // the first poll finds the order pending
        screen.pause().stop().destroy();
        assertTrue(BackendServer.markPaid(orderNo));
        Thread.sleep(3500);  // past the time of the next poll, which no longer runs
        // isPay() is still true: after destroy no poll saw the paid order, so nothing cleared it.
        assertTrue(CacheUtils.isPay());
    }

    @Test
    public void averagePriceIsThePricePerDayOfTheSelectedProduct() {
        newLoggedInUser();
        GoumaiPayActivity pay = openPurchase();
        RecyclerView list = pay.viewBinding.productRecyclerView;
        // 15/30 = 0.50, 48/365 = 0.1315 shown as 0.13, and 98/7300 = 0.0134 shown as 0.01.
        String[] expected = {"0.50", "0.13", "0.01"};  // 15 a month, 48 a year, 98 for life (over 7300 days)
        for (int i = 0; i < expected.length; i++) {
            // A measure and layout pass binds view holders, without which
            // findViewHolderForAdapterPosition returns null. A height spec of 0 is UNSPECIFIED, so
            // every row is laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
            list.layout(0, 0, 480, list.getMeasuredHeight());
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals("*平均每天最多" + expected[i] + "元/天", pay.viewBinding.averagePriceText.getText().toString());
        }
        String[][] more = {  // amounts count 30 days each; day units count as given
                {"{\"price\":30,\"productFeatures\":[{\"limitAmount\":true,\"amount\":2}]}", "0.50"},
                {"{\"price\":10,\"productFeatures\":[{\"limitExpireTime\":true,\"expireLength\":20,\"expireUnit\":\"DAY\"}]}", "0.50"}};
        for (String[] product : more) {
            // onProductSelected is called directly without the list. Price 30 with amount 2 gives
            // 60 days and 30/60 = 0.50; price 10 over 20 days gives 0.50.
            pay.onProductSelected(new Gson().fromJson(product[0], ProductVO.class));
            assertEquals("*平均每天最多" + product[1] + "元/天", pay.viewBinding.averagePriceText.getText().toString());
        }
    }
}
