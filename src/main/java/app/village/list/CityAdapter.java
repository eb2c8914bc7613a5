/*
 * Shows VillageItem rows in the shared card layout and, on tapping a card, opens
 * VillageMap_CityActivity with the row's name as the "cityName" extra. RecyclerView creates
 * CityHolder views in onCreateViewHolder, and onBindViewHolder casts each item and calls bind,
 * which stores it and makes the holder the card's click listener. openCity then either starts the
 * activity at once or hands the intent to launchWithInterstitial, depending on the row position.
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
import photo.effecttech.villagemap.allvillagemapwithcity.Activity.VillageMap_CityActivity;
import photo.effecttech.villagemap.allvillagemapwithcity.R;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Stored as given by the caller; every element must be a VillageItem or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    private final List<Object> items;

    public CityAdapter(final Context context, final List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // getItemViewType is not overridden, so this yields the default type 0, and the value is
        // not used.
        getItemViewType(position);
        ((CityHolder) holder).bind((VillageItem) items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int type) {
        return new CityHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.villagemap_carditem, parent, false));
    }


    public class CityHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private LinearLayout cardLayout;
        VillageItem village;
        private TextView nameView, countView;

        CityHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.name);
            this.countView = itemView.findViewById(R.id.count);
            this.cardLayout = itemView.findViewById(R.id.country_card);
        }


        private void openCity() {
            Intent intent = new Intent(context, VillageMap_CityActivity.class);
            intent.putExtra("cityName", village.getName());
            // getAdapterPosition returns -1 (NO_POSITION) for a holder not tied to a current row,
            // and -1 % 2 is -1 in Java, so that case starts the activity directly.
            int rowPos = getAdapterPosition();
            // Even rows go through an interstitial ad first
            if (rowPos % 2 == 0) {
                launchWithInterstitial(intent);
            } else {
                context.startActivity(intent);
            }
        }


        @SuppressLint("SetTextI18n")
        public void bind(VillageItem village) {
            // openCity reads this field, so bind must run before any click; after recycling, the
            // holder opens the row it now shows. Code "42" displays as "42 Villages".
            this.village = village;
            nameView.setText(village.getName());
            countView.setText(this.village.getCode()+" Villages");
            cardLayout.setOnClickListener(CityHolder.this);
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.country_card) {
                openCity();
            }
        }

    }


    public void launchWithInterstitial(Intent intent){
        // A new loader is made per call and gets the intent plus a listener whose callbacks only
        // log; any activity start is left to InterstitialAdLoader.load.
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
