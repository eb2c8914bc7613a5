/*
 * Card list for the districts of one state; each tap opens VillageMap_SubDistrictActivity with the
 * row name as the "stateName" extra. VillageMap_DistrictActivity fills the list with VillageItem
 * entries whose code is the district code, shown as "<code> Villages". RecyclerView creates
 * SubDistrictHolder views, and onBindViewHolder casts each item to VillageItem before bind stores
 * it and sets the holder as the card's click listener. On click, openSubDistrict chooses between a
 * direct start and launchWithInterstitial by row parity.
 */
package app.village.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.village.ads.InterstitialAdLoader;
import app.village.model.VillageItem;
import photo.effecttech.villagemap.allvillagemapwithcity.Activity.VillageMap_SubDistrictActivity;
import photo.effecttech.villagemap.allvillagemapwithcity.R;

public class SubDistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    private final List<Object> items;

    public SubDistrictAdapter(final Context context, final List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One layout serves all rows, so 0 is always returned; the lookup throws for a position
     * outside the list.
     */
    @Override
    public int getItemViewType(final int position) {
        items.get(position);
        return 0;
    }





    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        getItemViewType(position);
        ((SubDistrictHolder) holder).bind((VillageItem) items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int type) {
        return new SubDistrictHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.villagemap_carditem, parent, false));
    }


    public class SubDistrictHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private LinearLayout cardLayout;
        VillageItem village;
        private TextView nameView, countView;

        SubDistrictHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.name);
            this.countView = itemView.findViewById(R.id.count);
            this.cardLayout = itemView.findViewById(R.id.country_card);
        }



        private void openSubDistrict() {
            Intent intent = new Intent(context, VillageMap_SubDistrictActivity.class);
            // Holds the name of the tapped row, which VillageMap_DistrictActivity built from the
            // "disName" field.
            intent.putExtra("stateName", village.getName());
            // Positions 1, 3 and 5 take the ad path, while 0, 2 and 4 start at once; NO_POSITION
            // (-1) gives -1 % 2 == -1 in Java, so an unbound holder also starts directly.
            int rowPos = getAdapterPosition();
            // Odd rows go through an interstitial ad first
            if (rowPos % 2 == 1) {
                launchWithInterstitial(intent);
            } else {
                context.startActivity(intent);
            }

        }


        @SuppressLint("SetTextI18n")
        public void bind(VillageItem village) {
            // Replacing village on every bind keeps a recycled holder pointing at the row it now
            // shows; e.g. code "120" is shown as "120 Villages".
            this.village = village;
            nameView.setText(village.getName());
            countView.setText(this.village.getCode()+" Villages");
            cardLayout.setOnClickListener(SubDistrictHolder.this);
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Only the card id leads anywhere, since bind attaches this listener to cardLayout
            // alone.
            if (id == R.id.country_card) {
                openSubDistrict();
            }
        }

    }


    public void launchWithInterstitial(Intent intent){
        // A new loader per tap receives the intent and a listener that only logs each ad event;
        // any activity start happens inside InterstitialAdLoader.load.
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader();
        interstitialAdLoader.load(context, intent, new InterstitialAdLoader.InterstitialAdListener() {
            @Override
            public void onAdClicked() {
                Log.w("msg", "Interstitial ad clicked!");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("msg", "Interstitial ad failed to load: " + errorCode);
            }

            @Override
            public void onAdLoadFailed() {
                Log.e("msg", "Interstitial ad failed to load!");
            }

            @Override
            public void onAdImpression() {
                Log.w("msg", "Interstitial ad impression logged!");
            }

            @Override
            public void onAdDismissed() {
                Log.w("msg", "Interstitial ad dismissed.");
            }

            @Override
            public void onAdsLoaded() {
                Log.w("msg", "Interstitial ad displayed.");
            }
        });
    }


}
