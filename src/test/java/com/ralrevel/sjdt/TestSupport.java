package com.ralrevel.sjdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.services.core.ServiceSettings;
import com.ralrevel.sjdt.network.rx.ApiClient;
import com.ralrevel.wangl.common.dto.RegisterUserDto;

import org.robolectric.shadows.*;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/** Starts the backend stand-in once for the test JVM and points the app at it; waits for background work; steps the tests share. */
public final class TestSupport {
    private static final AtomicLong SEQ = new AtomicLong(System.nanoTime() % 1_000_000);

    private TestSupport() {
    }

    public static synchronized void startBackend() throws IOException {
        if (System.getProperty("sjdt.backend") == null) {
            System.setProperty("sjdt.backend", "http://127.0.0.1:" + BackendServer.start(0));
        }
    }

    /**
     * Runs the step with the backend stand-in stopped, waits for the network-error toast the app shows, then starts
     * the backend again on its port (with its data loaded afresh).
     */
    public static void backendDown(Runnable step) throws IOException {
        BackendServer.stop();
        try {
            ShadowToast.reset();
            step.run();
            untilToast("网络出错，请重试");
        } finally {
            BackendServer.start(Integer.parseInt(System.getProperty("sjdt.backend").replaceAll(".*:", "")));
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the latest toast says the text. */
    public static void untilToast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen the activity started next, which must be the given one. */
    public static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until the activity starts another screen; its intent. */
    public static Intent awaitStarted(Activity from) {
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Clicks the tab of the main screen and returns its fragment of the given type. */
    public static <T extends Fragment> T tab(FragmentActivity main, int tab, Class<T> type) {
        main.findViewById(tab).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** The URL last loaded by the first WebView under the view that loaded one. */
    public static String loadedUrl(View v) {
        if (v instanceof WebView) return shadowOf((WebView) v).getLastLoadedUrl();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String url = loadedUrl(((ViewGroup) v).getChildAt(i));
            if (url != null) return url;
        }
        return null;
    }

    /** A finger down and up at x, y on the view. */
    public static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Clicks the positive button of the latest dialog. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
    }

    /** The AMap search consent, as WelcomeActivity gives it. */
    public static void searchConsent() {
        ServiceSettings.updatePrivacyShow(getApplication(), true, true);
        ServiceSettings.updatePrivacyAgree(getApplication(), true);
    }

    public static void grantLocation() {
        shadowOf(getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Android's LocationManager with GPS switched on or off. */
    public static ShadowLocationManager gps(boolean on) {
        ShadowLocationManager lm = shadowOf(getApplication().getSystemService(LocationManager.class));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        return lm;
    }

    /** A new user registered on the backend (password abc123), not logged in; returns its name. */
    public static String newBackendUser() {
        String name = "u" + SEQ.incrementAndGet();
        ApiClient.getApiService().register(new RegisterUserDto(name, "abc123")).blockingFirst();
        return name;
    }
}
