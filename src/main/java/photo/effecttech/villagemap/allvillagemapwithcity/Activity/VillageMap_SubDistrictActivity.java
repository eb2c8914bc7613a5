/*
 * Reads the sub-districts of one district from a bundled JSON asset and shows them in a
 * single-column list through CityAdapter, with a banner ad loaded into the layout. The district
 * name comes from the intent extra "stateName". It becomes an asset file name, getting the state
 * name saved in the "villageMap" preferences appended when the district is ambiguous, and that
 * file name is stored back under "dis". Read and parse errors are printed and leave the list
 * empty, so the screen still opens with no rows.
 */
package photo.effecttech.villagemap.allvillagemapwithcity.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;

import app.village.list.CityAdapter;
import app.village.model.VillageItem;
import app.village.ads.BannerAdLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.effecttech.villagemap.allvillagemapwithcity.R;

public class VillageMap_SubDistrictActivity extends AppCompatActivity
{
    ImageView backButton;
    RecyclerView recyclerView;
    /**
     * Filled once in onCreate before the adapter is built; it stays empty when the extra is
     * missing or the asset cannot be read or parsed.
     */
    List<Object> cityList = new ArrayList<>();
    private BannerAdLoader bannerAdLoader;

    // District names shared by several states; their asset files carry the state name as suffix
    String[] ambiguousDistricts = {"Aurangabad", "Bilaspur", "East", "Hamirpur", "North", "Raigarh", "South", "West"};
    TextView headText;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.villagemap_activity_map_common);

        /* Ads */
        NativeAdLayout adContainer = findViewById(R.id.banner_container);
        bannerAdLoader = new BannerAdLoader();

        bannerAdLoader.load(getApplicationContext(), adContainer);
        /* Ads */

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the on-screen back arrow through the same path as the system back key.
                VillageMap_SubDistrictActivity.this.onBackPressed();
            }
        });
        headText = findViewById(R.id.head_text);
        headText.setText("Sub-District");

        // Despite the key "stateName", this extra holds the district name, which is also used as
        // the JSON array key.
        String districtName = getIntent().getStringExtra("stateName");

        // A null or empty extra skips all loading, and the list is shown empty.
        if (districtName != null && !"".equals(districtName)) {
            SharedPreferences preferences = getSharedPreferences("villageMap", MODE_PRIVATE);
            // Defaults to "" when no state was saved, so an ambiguous district such as "Bilaspur"
            // would look for "district/Bilaspur-.json".
            String stateName = preferences.getString("stateName", "");
            String fileName = districtName;
            // The match is exact and case-sensitive, and the names are distinct, so at most one
            // suffix is added. For example, "Hamirpur" with state "Himachal Pradesh" gives
            // "Hamirpur-Himachal Pradesh".
            for (String ambiguous : ambiguousDistricts) {
                if (fileName.equals(ambiguous))
                    fileName += "-" + stateName;
            }
            // Saved before the asset is opened, so it is stored even when the file does not exist.
            getSharedPreferences("villageMap", MODE_PRIVATE).edit().putString("dis", fileName).apply();
            try {
                InputStream is = getAssets().open("district/" + fileName + ".json");
                // The buffer is sized from available() and filled by a single read call.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                try {
                    JSONObject jsonObject = new JSONObject(new String(buffer, "UTF-8"));
                    // The key is the original district name, not the suffixed file name, so
                    // "Hamirpur-Himachal Pradesh.json" must hold the key "Hamirpur".
                    JSONArray subDistrictArray = jsonObject.getJSONArray(districtName);

                    for (int i = 0; i < subDistrictArray.length(); i++) {
                        JSONObject item = (JSONObject) subDistrictArray.get(i);
                        // Each element needs the string fields cityName and cityCode. A missing
                        // field throws JSONException, which stops the loop and keeps the items
                        // already added.
                        cityList.add(new VillageItem(item.getString("cityName"), item.getString("cityCode")));
                    }

                    System.out.print(cityList.size());
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        recyclerView = findViewById(R.id.recycler_list);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter is attached even when cityList is empty.
        recyclerView.setAdapter(new CityAdapter(this, cityList));
    }
}
