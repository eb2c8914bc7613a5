/*
 * Lists the villages of one city: it takes the city name from the "cityName" extra, saves it in
 * the "villageMap" preferences, and reads the district name saved there under "dis". That
 * district's asset file supplies an array of city objects, and every village name under a matching
 * city becomes a VillageItem shown through MapCardAdapter. A missing or empty extra, or any read
 * or parse error, leaves the list empty or partial, and the screen still shows.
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
import app.village.list.MapCardAdapter;
import app.village.model.VillageItem;
import photo.effecttech.villagemap.allvillagemapwithcity.R;

public class VillageMap_CityActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    List<Object> villages = new ArrayList<>();
    ImageView backButton;
    TextView headText;
    private BannerAdLoader bannerAdLoader;

    public VillageMap_CityActivity() {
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
        // The header arrow reuses onBackPressed, so it closes the screen the same way as the
        // system back key.
        backButton.setOnClickListener(view -> {
            onBackPressed();
        });
        headText = findViewById(R.id.head_text);
        headText.setText("Village/City");

        String cityName = getIntent().getStringExtra("cityName");
        if(cityName!=null && !cityName.equals("")){
            getSharedPreferences("villageMap",MODE_PRIVATE).edit().putString("city",cityName).apply();
            String disName = getSharedPreferences("villageMap",MODE_PRIVATE).getString("dis","");
            // The file keeps the full district name; the JSON key is the part before '-'
            String disKey = disName;
            // For example, "North-12" gives the key "North", while the file opened is still
            // "district/North-12.json"; a name without '-' serves as both.
            if(disName.contains("-")){
                disKey = disName.split("-")[0];
            }

            try {
                // The whole asset is read into one buffer sized by available() and decoded as
                // UTF-8.
                InputStream is = getAssets().open("district/"+disName+".json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String json = new String(buffer, StandardCharsets.UTF_8);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final JSONArray subDistrictArray = jsonObject.getJSONArray(disKey);
                    for (int i=0;i<subDistrictArray.length();i++){
                        JSONObject innerObject = (JSONObject) subDistrictArray.get(i);
                        // Cities are matched by exact string equality, and each matching object
                        // contributes the array stored under the city's own name; villages get an
                        // empty code because MapCardAdapter does not display it.
                        if(innerObject.getString("cityName").equals(cityName)){
                            JSONArray  villageArray = innerObject.getJSONArray(cityName);
                                for(int j=0;j<villageArray.length();j++){
                                    villages.add(new VillageItem(villageArray.getString(j),""));
                                }
                            }
                    }
                    System.out.print(villages.size());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // The adapter is attached even when loading failed, so the list then shows no rows; a span
        // count of 1 makes the grid a single column.
        recyclerView = findViewById(R.id.recycler_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(new MapCardAdapter(this, villages));
    }
}
