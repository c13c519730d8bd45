/*
 * Runs as a JUnit test under Robolectric, but serves as a start-up walk through the app. The
 * backend must be up before the launcher activity is built, because startBackend publishes its
 * address in the sjdt.backend property. Each later step waits on the screen before it and ends on
 * the main screen and its selected tab.
 */
package com.ralrevel.sjdt;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ralrevel.sjdt.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README, "Start"); not part of the test run: starts the backend stand-in, launches the
 * manifest's launcher activity, agrees to the privacy consent and prints the screen and tab it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.startBackend();
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity in this package that answers the launcher intent; get(0) throws if
        // there is none.
        String launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        System.out.println("Launcher: " + launcher + " (backend stand-in at " + System.getProperty("sjdt.backend") + ")");
        Activity welcome = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get();

        // The launcher shows its consent dialog during setup, and clicking agree lets it move on
        // to the next screen.
        System.out.println("Dialog: " + ShadowDialog.getLatestDialog().getClass().getSimpleName() + " -> agree");
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_button).performClick();
        // Runs the main looper for up to ten seconds, until the welcome screen has started another
        // activity.
        Intent next = TestSupport.awaitStarted(welcome);
        Activity reached = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        assertEquals(MainActivity.class, reached.getClass());
        MainActivity main = (MainActivity) reached;

        // The selected page is used as an index into titles, so it must be between 0 and 3.
        int page = ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem();
        int[] titles = {R.id.tv_home, R.id.tv_run, R.id.tv_tool, R.id.tv_my};
        TextView tab = main.findViewById(titles[page]);
        assertEquals(Color.parseColor("#2D78FF"), tab.getCurrentTextColor());
        // Finds the fragment by the tag "f" plus the page number, which matches how ViewPager2's
        // FragmentStateAdapter names fragments when item ids equal positions.
        System.out.println("Reached screen: " + main.getClass().getSimpleName() + ", tab " + page + " \""
                + tab.getText() + "\" (" + main.getSupportFragmentManager().findFragmentByTag("f" + page).getClass().getSimpleName() + ")");
    }
}
