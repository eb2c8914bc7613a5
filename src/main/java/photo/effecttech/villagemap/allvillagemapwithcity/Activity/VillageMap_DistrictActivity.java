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

/**
 * Lists the districts of the state named by the "contactName" extra, read from "<name>.json" at
 * the asset root.
 */
public class VillageMap_DistrictActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ImageView backButton;
    TextView headText;
    private BannerAdLoader bannerAdLoader;
    List<Object> villages = new ArrayList<>();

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
        backButton.setOnClickListener(view -> {
            onBackPressed();
        });
        headText = findViewById(R.id.head_text);
        headText.setText("District");


        String contactName = getIntent().getStringExtra("contactName");
        // A missing or empty extra skips loading and leaves the list empty.
        if(contactName!=null && !contactName.equals("")){
            // The name is stored under "stateName" in the "villageMap" preferences.
            getSharedPreferences("villageMap",MODE_PRIVATE).edit().putString("stateName",contactName).apply();
            try {
                // A missing asset throws IOException, which is caught below, and the list stays
                // empty.
                InputStream is = getAssets().open(contactName+".json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String json = new String(buffer, StandardCharsets.UTF_8);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The name is also the JSON key. Each entry needs the strings "disName" and
                    // "disCode", or a JSONException ends the loop while keeping the earlier rows.
                    final JSONArray subDistrict = jsonObject.getJSONArray(contactName);
                    for (int i=0;i<subDistrict.length();i++){
                        JSONObject innerObject = (JSONObject) subDistrict.get(i);
                        villages.add(new VillageItem(innerObject.getString("disName"),innerObject.getString("disCode")));
                    }
                    System.out.print(villages.size());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


        recyclerView = findViewById(R.id.recycler_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter is attached even when loading failed, so the screen shows an empty list.
        recyclerView.setAdapter(new SubDistrictAdapter(this, villages));
    }
}
