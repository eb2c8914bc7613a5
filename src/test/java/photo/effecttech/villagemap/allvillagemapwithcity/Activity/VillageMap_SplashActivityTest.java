/*
 * Follows a cold launch: the launch intent must resolve to the splash screen, and its create step
 * logs the preloaded interstitial's result. A delayed task on the main looper then hands over to
 * the main screen after 3000 ms and finishes the splash. The main screen opened with that intent
 * must have its ad containers and its four buttons.
 */
package photo.effecttech.villagemap.allvillagemapwithcity.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import photo.effecttech.villagemap.allvillagemapwithcity.R;

/** The app as its launcher starts it: the splash, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class VillageMap_SplashActivityTest {

    @Test
    public void launcherStartsSplashWhichHandsOnToMainScreenAfter3000ms() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(VillageMap_SplashActivity.class.getName(), launcher.getComponent().getClassName());

        // Only create() is run. The no-fill error is reported inside loadAd itself, so its line,
        // carrying AdError.NO_FILL's message, is logged by the time create returns.
        VillageMap_SplashActivity splash = Robolectric.buildActivity(VillageMap_SplashActivity.class, launcher).create().get();
        // The preloaded interstitial's listener hears of the load (here a no-fill).
        assertEquals("Interstitial ad failed to load: No fill",
                ShadowLog.getLogsForTag("VillageMap_SplashActivity").get(0).msg);
        // Idling 2999 ms and then 1 ms more pins the delay to exactly 3000 ms, because nothing may
        // start one millisecond early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VillageMap_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        VillageMap_MainActivity main = Robolectric.buildActivity(VillageMap_MainActivity.class, next).setup().get();
        for (int id : new int[]{R.id.banner_container, R.id.facebook_native_lay, R.id.start, R.id.btn_rate, R.id.btn_moreapp, R.id.share}) {
            assertNotNull(main.findViewById(id));
        }
    }
}
