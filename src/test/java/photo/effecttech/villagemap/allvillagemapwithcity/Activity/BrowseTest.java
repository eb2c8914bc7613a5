/*
 * Drives the four list screens on the bundled asset data with Robolectric. Each test opens a
 * screen with the intent extras or "villageMap" preferences it reads, then checks row texts and
 * the intent that a row tap starts. The helpers do the work: open builds and resumes a screen,
 * names and text read bound rows, and tap clicks one row. A tap that passes through the
 * interstitial loader is spotted by the failure line it logs.
 */
package photo.effecttech.villagemap.allvillagemapwithcity.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import photo.effecttech.villagemap.allvillagemapwithcity.R;

/** State, district, sub-district and village lists on the bundled data, down to Google Maps. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * The line logged under tag "msg" when an interstitial load fails. 1001 is the code of
     * AdError.NO_FILL, which InterstitialAd.loadAd always reports. The loader's onError then
     * starts the intent itself, so the tap still opens the next screen.
     */
    private static final String AD_FAILED = "Interstitial ad failed to load: 1001";

    @Test
    public void stateRowOpensItsDistrictsThroughTheAdLoader() {
        Activity states = open(VillageMap_StateActivity.class, new Intent());
        assertEquals(Arrays.asList("Bihar", "Maharashtra"), names(states));
        assertEquals("8 Villages", text(states, 0, R.id.count));

        // Row 1 is Maharashtra, and the district screen learns its state from the "contactName"
        // extra.
        Intent next = tap(states, 1);
        assertTrue(ShadowLog.getLogsForTag("msg").stream().anyMatch(log -> log.msg.equals(AD_FAILED)));
        assertEquals(VillageMap_DistrictActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Maharashtra", next.getStringExtra("contactName"));
        assertEquals(Arrays.asList("Pune", "Aurangabad"), names(open(VillageMap_DistrictActivity.class, next)));
    }

    @Test
    public void districtRowOpensTheSubDistrictsOfTheStateTappedBefore() {
        Activity districts = open(VillageMap_DistrictActivity.class, new Intent().putExtra("contactName", "Maharashtra"));
        // Aurangabad is a district of both Maharashtra and Bihar in this data. The sub-district
        // screen must therefore use the state the district screen was given; here Maharashtra
        // yields Paithan and Khuldabad.
        Intent next = tap(districts, 1);
        assertEquals(VillageMap_SubDistrictActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Aurangabad", next.getStringExtra("stateName"));
        Activity subDistricts = open(VillageMap_SubDistrictActivity.class, next);
        assertEquals(Arrays.asList("Paithan", "Khuldabad"), names(subDistricts));
        assertEquals("2 Villages", text(subDistricts, 0, R.id.count));
    }

    @Test
    public void subDistrictRowOpensItsVillages() {
        open(VillageMap_DistrictActivity.class, new Intent().putExtra("contactName", "Bihar"));
        Activity subDistricts = open(VillageMap_SubDistrictActivity.class, new Intent().putExtra("stateName", "Aurangabad"));
        // Opening the sub-district screen saves its district joined to the last opened state, here
        // "Aurangabad-Bihar", under "dis". The village screen reads that key.
        assertEquals("Aurangabad-Bihar", prefs().getString("dis", null));

        Intent next = tap(subDistricts, 1);
        assertEquals(VillageMap_CityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Daudnagar", next.getStringExtra("cityName"));
        Activity villages = open(VillageMap_CityActivity.class, next);
        assertEquals(Arrays.asList("Tarar", "Shamshernagar"), names(villages));
        // Village rows show a dashed placeholder where the other lists show a count.
        assertEquals("--------", text(villages, 0, R.id.count));
    }

    @Test
    public void villageRowSendsItsNameToGoogleMaps() {
        // With "dis" set directly, the village screen needs no earlier screens. Paud, row 1 of
        // Mulshi, becomes the q parameter of a maps URL aimed at the Google Maps package.
        prefs().edit().putString("dis", "Pune").apply();
        Intent maps = tap(open(VillageMap_CityActivity.class, new Intent().putExtra("cityName", "Mulshi")), 1);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("http://maps.google.co.in/maps?q=Paud", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
    }

    /** Odd district rows and even sub-district rows go through the ad loader; all open the next screen. */
    @Test
    public void rowParityPicksTheAdLoaderAndEveryRowOpensTheNextScreen() {
        Activity districts = open(VillageMap_DistrictActivity.class, new Intent().putExtra("contactName", "Bihar"));
        Activity subDistricts = open(VillageMap_SubDistrictActivity.class, new Intent().putExtra("stateName", "Patna"));
        // Each row holds the screen, the position, whether the tap should pass through the ad
        // loader, the extra key and the expected value. Bihar's district rows go through the
        // loader at odd positions and Patna's sub-district rows at even ones.
        Object[][] taps = {{districts, 0, false, "stateName", "Patna"}, {districts, 1, true, "stateName", "Aurangabad"},
                {subDistricts, 0, true, "cityName", "Danapur"}, {subDistricts, 1, false, "cityName", "Phulwari"}};
        for (Object[] row : taps) {
            // Clearing first means the log reflects only this tap.
            ShadowLog.clear();
            Intent next = tap((Activity) row[0], (int) row[1]);
            boolean throughAd = ShadowLog.getLogsForTag("msg").stream().anyMatch(log -> log.msg.equals(AD_FAILED));
            assertEquals(row[4] + " through the ad loader", row[2], throughAd);
            assertEquals(row[4], next.getStringExtra((String) row[3]));
        }
    }

    @Test
    public void missingExtraOrFileLeavesTheListEmpty() {
        // A missing extra, an unknown state or district, or a "dis" value with no match must each
        // give an empty list rather than a crash.
        assertEquals(0, names(open(VillageMap_DistrictActivity.class, new Intent())).size());
        assertEquals(0, names(open(VillageMap_DistrictActivity.class, new Intent().putExtra("contactName", "Goa"))).size());
        assertEquals(0, names(open(VillageMap_SubDistrictActivity.class, new Intent())).size());
        assertEquals(0, names(open(VillageMap_SubDistrictActivity.class, new Intent().putExtra("stateName", "Nowhere"))).size());
        assertEquals(0, names(open(VillageMap_CityActivity.class, new Intent())).size());
        prefs().edit().putString("dis", "Nowhere").apply();
        assertEquals(0, names(open(VillageMap_CityActivity.class, new Intent().putExtra("cityName", "Danapur"))).size());
    }

    @Test
    public void backArrowLeavesEachListScreen() {
        for (Class<? extends Activity> screen : Arrays.asList(VillageMap_StateActivity.class, VillageMap_DistrictActivity.class,
                VillageMap_SubDistrictActivity.class, VillageMap_CityActivity.class)) {
            Activity activity = open(screen, new Intent());
            activity.findViewById(R.id.back).performClick();
            // Each screen is opened with an empty intent, so the back arrow has to work even on an
            // empty list.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        // setClass points the intent at the screen. setup() runs create, start and resume and
        // makes the window visible, so the RecyclerView lays out and its view holders exist.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static List<String> names(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        List<String> names = new ArrayList<>();
        // Reads a holder for each adapter position, so it relies on every row being laid out, as
        // in these short lists.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(activity, i, R.id.name));
        }
        return names;
    }

    private static String text(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static Intent tap(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static android.content.SharedPreferences prefs() {
        // The private "villageMap" preferences that the screens read and write.
        return RuntimeEnvironment.getApplication().getSharedPreferences("villageMap", Context.MODE_PRIVATE);
    }
}
