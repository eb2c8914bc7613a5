/*
 * Builds the state list screen. onCreate first loads a banner into the banner container and wires
 * the back arrow, then reads state.json into VillageItem rows of name and code. Those rows go to a
 * DistrictAdapter in a one-column grid. All rows are read before the adapter is created, so the
 * first layout already shows them and no later notify call is needed.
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
import app.village.list.DistrictAdapter;
import app.village.model.VillageItem;
import photo.effecttech.villagemap.allvillagemapwithcity.R;

/**
 * Lists the states read from "state.json" at the asset root.
 */
public class VillageMap_StateActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ImageView backButton;
    TextView headText;
    private BannerAdLoader bannerAdLoader;
    /**
     * Holds the VillageItem rows in file order, and the adapter is given this same list.
     */
    List<Object> states = new ArrayList<>();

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
        headText.setText("State");

        try {
            // A missing asset or entry leaves the list empty, or keeps the rows read before it.
            InputStream is = getAssets().open("state.json");
            // The whole asset is taken in a single read into a buffer sized by available().
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // Expects a top-level object whose "state" array holds objects with "stateName" and
            // "stateCode" strings; the bundled file gives Bihar, then Maharashtra.
            JSONArray stateArray = new JSONObject(new String(buffer, StandardCharsets.UTF_8)).getJSONArray("state");
            for (int i = 0; i < stateArray.length(); i++) {
                JSONObject innerObject = stateArray.getJSONObject(i);
                states.add(new VillageItem(innerObject.getString("stateName"), innerObject.getString("stateCode")));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        recyclerView = findViewById(R.id.recycler_list);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(new DistrictAdapter(this, states));
    }
}
