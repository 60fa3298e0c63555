/*
 * Checks the app's launch path and the main screen's tabs on Robolectric, each test starting from
 * the reset prefs and backend of TestApp.fresh. On a first run the splash screen shows a privacy
 * consent dialog: agreeing stores the consent and, after a 2 s main-looper delay, opens the guide
 * and then MainActivity, while disagreeing calls System.exit, which the last test intercepts
 * through a temporary SecurityManager. A returning user, marked by two prefs flags, sees neither
 * the dialog nor the guide.
 */
package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telriro.android.xiangmubangbang.activity.GuideActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.SplashActivity;
import com.telriro.android.xiangmubangbang.fragment.MainFragment;
import com.telriro.android.xiangmubangbang.fragment.MineFragment;

import java.security.Permission;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.util.PrefsHelper;
import dialog.PrivacyDialog;

import static org.robolectric.Shadows.shadowOf;

/** The app's start: privacy consent on the splash screen, the guide, and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void fresh() {
        TestApp.fresh();
    }

    /**
     * Java returns one value, so the dialog is returned and the controller is handed back through
     * holder[0].
     */
    private PrivacyDialog launchSplash(ActivityController<SplashActivity>[] holder) {
        // The manifest's launcher intent must name SplashActivity, so the test starts the app as
        // the launcher would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        holder[0] = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the privacy dialog shows on a first run", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeingLeadsThroughTheGuideToTheMainScreen() {
        @SuppressWarnings("unchecked")
        ActivityController<SplashActivity>[] splash = new ActivityController[1];
        PrivacyDialog dialog = launchSplash(splash);
        // button2 is the agree button; its click stores the consent and closes the dialog.
        dialog.binding.button2.performClick();

        PrefsHelper prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(prefs.getBoolean("bangbang_is_privacy_accepted", false));
        assertFalse(dialog.isShowing());
        // Nothing opens before the 2 s delay.
        assertEquals(null, shadowOf(splash[0].get()).getNextStartedActivity());
        // Advances the main looper's clock by 2000 ms, running the delayed start of the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent guideIntent = shadowOf(splash[0].get()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(splash[0].get().isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        assertEquals(View.GONE, guide.binding.title.getVisibility());
        // The title is GONE on earlier pages and shows on the page at index 3, the fourth.
        guide.binding.pager.setCurrentItem(3);
        // Runs what the pager posted on the page change before the visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.binding.title.getVisibility());
        guide.binding.title.performClick();
        // The default of true means only a stored false passes, so clicking the title records that
        // the guide was seen.
        assertFalse(prefs.getBoolean("bangbang_is_frist", true));
        Intent mainIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // The first fragment added is the feed, and it is the one visible at start.
        Fragment feed = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(feed instanceof MainFragment);
        assertTrue(feed.isVisible());
        main.mineTab.performClick();
        assertTrue(main.mineFragment instanceof MineFragment);
        assertTrue(main.mineFragment.isVisible());
        // After the tab click the Mine fragment shows and the feed is hidden.
        assertFalse(main.mainFragment.isVisible());
    }

    @Test
    public void aReturningUserSkipsTheDialogAndTheGuide() {
        PrefsHelper prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        // The same two flags TestApp.pastTheGuide sets.
        prefs.putBoolean("bangbang_is_privacy_accepted", true);
        prefs.putBoolean("bangbang_is_frist", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(null, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainScreenKeepsOneSetOfTabsWhenRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate() destroys the activity and builds a new one while the fragment manager
        // restores the fragments it held.
        controller.recreate();
        MainActivity main = controller.get();
        // Exactly three fragments means the recreated activity reused the restored tabs instead of
        // adding a second set.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
        main.mineTab.performClick();
        assertTrue(main.mineFragment.isVisible());
        assertFalse(main.mainFragment.isVisible());
    }

    @Test
    public void disagreeingEndsTheProcess() {
        @SuppressWarnings("unchecked")
        ActivityController<SplashActivity>[] splash = new ActivityController[1];
        PrivacyDialog dialog = launchSplash(splash);
        // Kept so the finally block can put it back whether or not exit was called.
        SecurityManager previous = System.getSecurityManager();
        // Stays -1 if System.exit is never reached, so the final assertion fails in that case.
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                // Throwing stops the exit before the JVM ends; the exception propagates out of
                // performClick.
                throw new SecurityException("exit");
            }
        });
        try {
            dialog.binding.button1.performClick();
        } catch (SecurityException expected) {
            // System.exit was called and stopped here.
        } finally {
            System.setSecurityManager(previous);
        }
        // The disagree path exits with status 0.
        assertEquals(0, exitStatus[0]);
        // Declining never stores the consent flag.
        assertFalse(PrefsHelper.getInstance(RuntimeEnvironment.getApplication())
                .getBoolean("bangbang_is_privacy_accepted", false));
    }
}
