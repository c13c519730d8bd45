/*
 * Robolectric tests that drive the account flows through real screens against the local backend
 * server. They cover registering and logging in, logging out and deleting the account, the about,
 * feedback, agreement and share pages, and a VIP purchase that stays unpaid until the server marks
 * the order paid. Helpers log a user in directly through the API service and CacheUtils, move from
 * one activity to the screen it started, and catch the order number from the PayEvent that paying
 * posts.
 */
package com.ralrevel.sjdt.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.TestSupport;
import com.ralrevel.sjdt.activity.*;
import com.ralrevel.sjdt.dialog.ActionSheetDialog;
import com.ralrevel.sjdt.dialog.OptionDialog;
import com.ralrevel.sjdt.fragment.SettingFragment;
import com.ralrevel.sjdt.network.rx.ApiClient;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.DataResponse;
import com.ralrevel.wangl.common.dto.RegisterUserDto;
import com.ralrevel.wangl.common.vo.LoginVO;
import com.ralrevel.wangl.event.PayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stub.backend.BackendServer;
import java.util.concurrent.atomic.AtomicLong;

/** Jobs 18-22: account, settings pages and VIP purchase, run from the "mine" tab and from OptionDialog. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Counter for the user names this class registers; seeding it from the clock keeps the names
     * of one run apart from those of another.
     */
    private static final AtomicLong SEQ = new AtomicLong(System.nanoTime() % 1_000_000);

    @Before
    public void setUp() throws Exception {
        // The server starts only on the first call in the JVM. exitLogin makes every test begin
        // logged out, as the first assertions expect.
        TestSupport.startBackend();
        CacheUtils.exitLogin();
    }

    /** A new backend user, logged in through the app's own API service; returns its name. */
    static String newLoggedInUser() {
        String name = TestSupport.newBackendUser();
        // Logs in on the test thread with blockingFirst, bypassing the login screen.
        DataResponse<LoginVO> login = ApiClient.getApiService().login(new RegisterUserDto(name, "abc123")).blockingFirst();
        // Stores the credentials and the login answer in CacheUtils so that the app's screens see
        // this user.
        CacheUtils.setUserNamePassword(name, "abc123");
        CacheUtils.setLoginData(login.getData());
        return name;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // TestSupport.started consumes the next started intent and checks its class; building the
        // activity from that intent keeps its extras.
        return Robolectric.buildActivity(type, TestSupport.started(from, type)).setup().get();
    }

    private static View mineTab(MainActivity main) {
        // Clicks the tab, then returns the root view of the SettingFragment; later lookups in this
        // view see the fragment's updates.
        return TestSupport.tab(main, R.id.ll_my, SettingFragment.class).getView();
    }

    @Test
    public void registerThenLoginShowsTheUserOnTheMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        assertEquals("您还未登录", TestSupport.text(mine, R.id.user_name_text));
        mine.findViewById(R.id.login_entry).performClick();
        LoginAccountActivity login = next(main, LoginAccountActivity.class);

        login.viewBinding.btnRegister.performClick();
        // peek leaves the request in the queue so next() can still consume it, and its intent is
        // kept for routing the result back.
        Intent registerIntent = shadowOf(login).peekNextStartedActivityForResult().intent;
        RegisterAccountActivity register = next(login, RegisterAccountActivity.class);
        String name = "r" + SEQ.incrementAndGet();
        register.viewBinding.etUsername.setText(name);
        register.viewBinding.etPassword.setText("abc123");
        register.viewBinding.etConfirmPassword.setText("abc123");
        register.viewBinding.cbProtocol.setChecked(true);
        register.viewBinding.btnRegister.performClick();
        // Registration finishes the register screen once the server answers, and the main looper
        // keeps running until then.
        TestSupport.until(register::isFinishing);
        assertEquals("注册成功！", toast());
        // Robolectric does not pass results between activities built separately, so the register
        // screen's result is handed to the login screen by hand; the login screen then fills in
        // the new name and password.
        shadowOf(login).receiveResult(registerIntent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals(name, login.viewBinding.etUsername.getText().toString());
        assertEquals("abc123", login.viewBinding.etPassword.getText().toString());

        login.viewBinding.cbAgreement.setChecked(true);
        login.viewBinding.btnLogin.performClick();
        // Waits until the login screen closes; after that, CacheUtils holds the new user, and the
        // mine tab shows it without being reopened.
        TestSupport.until(login::isFinishing);
        assertTrue(CacheUtils.isLogin());
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
        assertEquals("用户名：" + name, TestSupport.text(mine, R.id.user_name_text));
        assertEquals("普通用户", TestSupport.text(mine, R.id.member_level_text));
    }

    @Test
    public void logoutAndDeleteAccountFromTheMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        // With no one logged in, both logout and account deletion stop at a login-needed toast.
        mine.findViewById(R.id.logout_item).performClick();
        assertEquals("请先登录", toast());
        mine.findViewById(R.id.delete_account_item).performClick();
        assertEquals("请先登录", toast());

        newLoggedInUser();
        // Switching to the home tab and back refreshes the mine tab for the user who was logged in
        // outside the UI.
        main.findViewById(R.id.ll_home).performClick();
        mine = mineTab(main);
        mine.findViewById(R.id.logout_item).performClick();
        // Logout takes effect only after the positive button of the confirm dialog is clicked.
        TestSupport.confirm();
        assertFalse(CacheUtils.isLogin());
        assertEquals("您还未登录", TestSupport.text(mine, R.id.user_name_text));

        String name = newLoggedInUser();
        mine.findViewById(R.id.delete_account_item).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        ((EditText) delete.findViewById(R.id.input_edit)).setText("abc123");
        // Deletion asks for the password first, then for a second confirmation.
        delete.findViewById(R.id.confirm_button).performClick();
        TestSupport.confirm();
        TestSupport.untilToast("注销成功");
        assertFalse(CacheUtils.isLogin());
        assertFalse(delete.isShowing());
        assertEquals("您还未登录", TestSupport.text(mine, R.id.user_name_text));
        // The server itself must reject the deleted account, not just the app forgetting it.
        DataResponse<LoginVO> again = ApiClient.getApiService().login(new RegisterUserDto(name, "abc123")).blockingFirst();
        assertFalse(again.success());
    }

    @Test
    public void aboutFeedbackAgreementsAndShare() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        mine.findViewById(R.id.about_item).performClick();
        GywmActivity about = next(main, GywmActivity.class);
        assertEquals("世界街景地图", about.viewBinding.titleText.getText().toString());

        mine.findViewById(R.id.feedback_item).performClick();
        FankuiActivity feedback = next(main, FankuiActivity.class);
        feedback.viewBinding.contentInput.setText("地图很好用");
        // The counter shows the typed characters out of the 200 allowed; the sample text is 5
        // characters long.
        assertEquals("5/200", feedback.viewBinding.countText.getText().toString());
        feedback.viewBinding.phoneInput.setText("13800138000");
        feedback.viewBinding.submitButton.performClick();
        // Advances the main looper by two seconds so the toast with the submit's answer has
        // appeared before the check.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("提交成功，感谢您的反馈，督促我们做得更好！", toast());

        mine.findViewById(R.id.privacy_item).performClick();
        // The privacy page is a bundled asset, while the agreement page is remote and carries the
        // app name as a query parameter.
        assertEquals("file:///android_asset/xyyhxy.html", TestSupport.loadedUrl(next(main, XyActivity.class).viewBinding.frameLayout));
        mine.findViewById(R.id.agreement_item).performClick();
        assertTrue(TestSupport.loadedUrl(next(main, XyActivity.class).viewBinding.frameLayout).startsWith("https://policy.example/earthdq.html?n=世界街景地图"));

        // A logged-in user gives the share screen a download address, which both the QR code and
        // the shared text carry.
        newLoggedInUser();
        mine.findViewById(R.id.disclaimer_item).performClick();
        FxActivity share = next(main, FxActivity.class);
        String url = "https://api.example/download/sjdt.apk";
        assertEquals(url, decodeQr(((BitmapDrawable) share.viewBinding.imageView.getDrawable()).getBitmap()));
        share.viewBinding.textView.performClick();
        assertTrue(sharedText(share).endsWith("下载地址：" + url));

        CacheUtils.exitLogin();  // no download address: share without it
        share.viewBinding.textView.performClick();
        assertTrue(sharedText(share).endsWith("快来应用市场下载吧！"));
    }

    private static String decodeQr(Bitmap bitmap) throws Exception {
        // The bitmap is copied row by row into one ARGB int array, then binarized and read as a QR
        // code; decode throws if no code is found.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private static String sharedText(Activity activity) {
        // Sharing starts a chooser that wraps the send intent; getNextStartedActivity removes that
        // chooser from the queue, so each call reads the next unread share.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Opens the purchase screen from OptionDialog and waits for the products. */
    static GoumaiPayActivity openPurchase() {
        // A bare Activity hosts the dialog, so the purchase screen is the only activity it starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OptionDialog prompt = new OptionDialog(host, 1);
        prompt.show();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        GoumaiPayActivity pay = next(host, GoumaiPayActivity.class);
        // Products load from the server asynchronously; the screen is ready once the list has
        // items.
        TestSupport.until(() -> pay.viewBinding.productRecyclerView.getAdapter().getItemCount() > 0);
        return pay;
    }

    /** Order number of the PayEvent that paying brings: the order the purchase screen created. */
    public static class Orders {
        /**
         * volatile because EventBus by default delivers on the posting thread, which may not be
         * the test thread that polls this field.
         */
        private volatile String orderNo;

        @Subscribe
        public void on(PayEvent event) {
            orderNo = event.getOrderNo();
        }

        static String of(Runnable pay) {
            Orders orders = new Orders();
            // Registered before paying, so no PayEvent is posted before a listener exists;
            // unregistered afterwards, so events from later tests do not reach it.
            EventBus.getDefault().register(orders);
            pay.run();
            TestSupport.until(() -> orders.orderNo != null);
            EventBus.getDefault().unregister(orders);
            return orders.orderNo;
        }
    }

    @Test
    public void vipPurchaseStaysUnpaidAndOnlyAPaidOrderRestoresMembership() {
        String name = newLoggedInUser();
        GoumaiPayActivity pay = openPurchase();
        assertEquals("用户名：" + name, pay.viewBinding.userNameText.getText().toString());
        assertEquals("*平均每天最多0.13元/天", pay.viewBinding.averagePriceText.getText().toString());
        // backend configs: Alipay allowed, no WeChat app id
        assertEquals(View.VISIBLE, pay.viewBinding.alipayLayout.getVisibility());
        assertEquals(View.GONE, pay.viewBinding.wxLayout.getVisibility());
        assertEquals(View.VISIBLE, pay.viewBinding.payButton.getVisibility());

        // Paying opens an action sheet whose submit button creates the order and hands it to the
        // payment step, which posts the PayEvent.
        String orderNo = Orders.of(() -> {
            pay.viewBinding.payButton.performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof ActionSheetDialog);
            sheet.findViewById(R.id.submit_button).performClick();
        });
        assertTrue(pay.viewBinding.agreeCheckBox.isChecked());
        // The payment step cannot complete here, so the screen reports an unfinished payment and
        // isPay stays true.
        TestSupport.untilToast("支付未完成");
        assertTrue(CacheUtils.isPay());

        pay.viewBinding.restoreButton.performClick();
        Dialog restore = ShadowDialog.getLatestDialog();
        // Each pair holds an order number and the toast expected for it: both the unpaid order and
        // a number the server does not know fail to restore.
        for (String[] order : new String[][]{{orderNo, "订单未支付"}, {"19990101000000", "订单不存在"}}) {
            ((EditText) restore.findViewById(R.id.input_edit)).setText(order[0]);
            restore.findViewById(R.id.confirm_button).performClick();
            TestSupport.untilToast(order[1]);
        }
        assertTrue(CacheUtils.isPay());
        assertFalse(pay.isFinishing());

        assertTrue(BackendServer.markPaid(orderNo));  // test only: the payment arrived
        ((EditText) restore.findViewById(R.id.input_edit)).setText(orderNo);
        restore.findViewById(R.id.confirm_button).performClick();
        // Restoring the paid order closes the purchase screen, and isPay turns false.
        TestSupport.until(pay::isFinishing);
        assertEquals("恢复会员成功", toast());
        assertFalse(CacheUtils.isPay());
    }
}
