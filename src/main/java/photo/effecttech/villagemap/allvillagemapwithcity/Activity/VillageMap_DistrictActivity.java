/*
 * Lists the districts of the state named by the "contactName" extra, which it also saves under
 * "stateName" in the "villageMap" preferences. The asset "<state>.json" holds an array under the
 * state's name, and each object's "disName" and "disCode" become a VillageItem. SubDistrictAdapter
 * then shows these as cards with a village count and handles taps.
 */
package photo.effecttech.villagemap.allvillagemapwithcity.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.village.ads.BannerAdLoader;
import app.village.list.SubDistrictAdapter;
import app.village.model.VillageItem;
import photo.effecttech.villagemap.allvillagemapwithcity.R;

public class VillageMap_DistrictActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ImageView backButton;
    TextView headText;
    private BannerAdLoader bannerAdLoader;
    List<Object> districts = new ArrayList<>();

    public VillageMap_DistrictActivity() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.villagemap_activity_map_common);

        NativeAdLayout bnrAdLayout = findViewById(R.id.banner_container);
        bannerAdLoader = new BannerAdLoader();
        bannerAdLoader.load(getApplicationContext(), bnrAdLayout);


        backButton = findViewById(R.id.back);
        // Routes the header arrow through onBackPressed so that it matches the system back key.
        backButton.setOnClickListener(view -> {
            onBackPressed();
        });
        headText = findViewById(R.id.head_text);
        headText.setText("District");


        String stateName = getIntent().getStringExtra("contactName");
        if(stateName!=null && !stateName.equals("")){
            // The preference is written before the asset is read, so it is saved even if loading
            // fails.
            getSharedPreferences("villageMap",MODE_PRIVATE).edit().putString("stateName",stateName).apply();
            try {
                // The state name is both the asset file name and the top-level key, e.g. "StateA"
                // opens "StateA.json" and reads its "StateA" array.
                InputStream is = getAssets().open(stateName+".json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String json = new String(buffer, StandardCharsets.UTF_8);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final JSONArray districtArray = jsonObject.getJSONArray(stateName);
                    for (int i=0;i<districtArray.length();i++){
                        JSONObject innerObject = (JSONObject) districtArray.get(i);
                        // An object lacking "disName" or "disCode" throws JSONException, which
                        // ends the loop and keeps only the districts added before it.
                        districts.add(new VillageItem(innerObject.getString("disName"),innerObject.getString("disCode")));
                    }
                    System.out.print(districts.size());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


        // Set up after loading, so a null or empty extra or a failed read simply yields an empty
        // single-column list.
        recyclerView = findViewById(R.id.recycler_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(new SubDistrictAdapter(this, districts));
    }
}
