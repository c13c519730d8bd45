/*
 * Robolectric tests of WelcomeActivity: the privacy dialog on first launch, its two links, agree
 * and disagree, and login with stored credentials once consent is saved. setUp clears the consent
 * flag, the login and the configs, so each test sets its own state before launch builds the
 * activity. tearDown takes the activity through pause, stop and destroy.
 */
package com.ralrevel.sjdt.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.TestSupport;
import com.ralrevel.sjdt.activity.MainActivity;
import com.ralrevel.sjdt.activity.WelcomeActivity;
import com.ralrevel.sjdt.activity.XyActivity;
import com.ralrevel.sjdt.dialog.PrivacyPolicyDialog;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the splash screen, the privacy consent and the login with stored credentials. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private ActivityController<WelcomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // False makes the privacy dialog appear, unless a test sets it to true before launch.
        SharePreferenceUtils.put("IS_READ_PRIVACY", false);
        CacheUtils.exitLogin();
        // With configs cleared, the later check of mapvr_china_id shows the value was fetched from
        // the backend after agreeing.
        CacheUtils.setConfigs(null);
    }

    @After
    public void tearDown() {
        // Ends the splash screen's ten-second login timer.
        if (controller != null) controller.pause().stop().destroy();
    }

    private WelcomeActivity launch() {
        controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        return controller.get();
    }

    private static void tapLink(Dialog dialog, String text) {
        TextView view = dialog.findViewById(R.id.privacy_view);
        Spanned spanned = (Spanned) view.getText();
        // Adding 1 puts the offset inside the link text rather than on its start boundary. If the
        // text is absent, indexOf returns -1 and the offset becomes 0.
        int at = spanned.toString().indexOf(text) + 1;
        // The first span at that offset is clicked directly, with no touch event.
        spanned.getSpans(at, at, ClickableSpan.class)[0].onClick(view);
    }

    private static void assertLink(WelcomeActivity activity, int type) {
        // The type extra must equal the given XyActivity constant; 0 is returned when the extra is
        // missing.
        assertEquals(type, TestSupport.started(activity, XyActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void firstLaunchAgreeFetchesConfigsAndOpensMain() {
        WelcomeActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());

        tapLink(dialog, "《用户协议》");
        assertLink(activity, XyActivity.USER_AGREEMENT);
        tapLink(dialog, "《隐私政策》");
        assertLink(activity, XyActivity.PROTOCOL);

        // Agreeing dismisses the dialog and stores the consent. MainActivity is started
        // asynchronously and the welcome screen finishes. No credentials were stored, so no login
        // follows.
        dialog.findViewById(R.id.agree_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(true, SharePreferenceUtils.get("IS_READ_PRIVACY", false));
        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("1", CacheUtils.getConfig("mapvr_china_id", null));
        assertFalse(CacheUtils.isLogin());
    }

    @Test
    public void disagreeClosesWithoutConsent() {
        WelcomeActivity activity = launch();
        // Disagreeing finishes the screen without storing consent or starting any activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dismiss_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(false, SharePreferenceUtils.get("IS_READ_PRIVACY", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedConsentSkipsDialogAndLogsInStoredCredentials() {
        SharePreferenceUtils.put("IS_READ_PRIVACY", true);
        CacheUtils.setUserNamePassword("demo", "123456");
        WelcomeActivity activity = launch();
        // With consent already stored, no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted(activity).getComponent().getClassName());
        assertTrue(CacheUtils.isLogin());
    }

    @Test
    public void refusedCredentialsStillOpenMainLoggedOut() {
        SharePreferenceUtils.put("IS_READ_PRIVACY", true);
        CacheUtils.setUserNamePassword("demo", "wrong-password");
        WelcomeActivity activity = launch();
        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted(activity).getComponent().getClassName());
        // The rejected login shows the server's error as a toast, yet MainActivity still opens,
        // logged out.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(CacheUtils.isLogin());
    }
}
