/*
 * Static helpers the map tests use to put the app into a known state before a screen opens, and to
 * drive the Robolectric main looper after each simulated event. session writes search consent, the
 * need_pay config and optional login data, then replaces Application.myLocation with an empty
 * PoiBean. fix builds a GPS Location and hands it to the shadowed LocationManager. dialog, click,
 * opened and started read back what the UI did. The helpers that cause events idle the main looper
 * afterwards, so queued callbacks have run before a test asserts anything.
 */
package com.ralrevel.sjdt.maps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.TestSupport;
import com.ralrevel.sjdt.base.Application;
import com.ralrevel.sjdt.bean.PoiBean;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.common.vo.LoginVO;

import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.Map;

/** Set-up shared by the map tests. */
final class MapsSupport {
    /** Search consent (as WelcomeActivity gives it), paywall, login (a token), no fix yet. */
    static void session(boolean paywall, boolean loggedIn) {
        TestSupport.searchConsent();
        // The config map holds strings, so the flag is stored as the text "true" or "false".
        CacheUtils.setConfigs(Map.of("need_pay", String.valueOf(paywall)));
        // A logged-out session passes null, which clears the login data; the JSON for a logged-in
        // session fills only the token field.
        CacheUtils.setLoginData(loggedIn ? new Gson().fromJson("{token:'t'}", LoginVO.class) : null);
        Application.myLocation = new PoiBean();
    }

    static ShadowLocationManager location(boolean grant, boolean gps) {
        if (grant) TestSupport.grantLocation();
        return TestSupport.gps(gps);
    }

    /** A WGS-84 GPS fix given to Android's LocationManager at time ms. */
    static void fix(double lat, double lng, long ms) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(ms);
        // The elapsed-realtime time comes from the same ms value, so 5 ms becomes 5_000_000 ns and
        // the fix's two clocks agree.
        l.setElapsedRealtimeNanos(ms * 1_000_000);
        // grant is false here, so no permission is granted; only the gps flag is applied before
        // the fix is simulated.
        location(false, true).simulateLocation(l);
        ShadowLooper.idleMainLooper();
    }

    /** The shown CustomAlertDialog whose message starts so. */
    static Dialog dialog(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.findViewById(R.id.message_view);
            // getShownDialogs can also hold dialogs that were shown and then dismissed, so
            // isShowing is checked too. The prefix match lets callers pass just the start of a
            // longer message.
            if (d.isShowing() && m != null && m.getText().toString().startsWith(message)) return d;
        }
        // The requested prefix becomes the failure message, so a miss names the text that was not
        // found.
        throw new AssertionError(message);
    }

    /** Lets the 1 s street-view delay pass; the screen then opened. */
    static Intent opened(Activity from) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return TestSupport.awaitStarted(from);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String started(Activity from) {
        // getNextStartedActivity returns null when nothing was started, so this call then throws
        // instead of returning a name.
        return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName();
    }
}
