/*
 * Lists village names as cards and opens the tapped name as a search in the Maps app rather than
 * another screen of this app. Rows are built in onCreateViewHolder and filled by
 * MapCardHolder.bind, which keeps the item for the click handler. VillageMap_CityActivity uses it
 * for the final village level.
 */
package app.village.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.village.model.VillageItem;
import photo.effecttech.villagemap.allvillagemapwithcity.R;

public class MapCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    private final List<Object> items;

    public MapCardAdapter(final Context context, final List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The view-type value is unused; each element must be a VillageItem or the cast throws
        // ClassCastException.
        getItemViewType(position);
        ((MapCardHolder) holder).bind((VillageItem) items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        return new MapCardHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.villagemap_carditem, parent, false));
    }


    public class MapCardHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private LinearLayout cardLayout;
        VillageItem village;
        private TextView nameView, countView;

        MapCardHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.name);
            this.countView = itemView.findViewById(R.id.count);
            this.cardLayout = itemView.findViewById(R.id.country_card);
        }




        @SuppressLint("SetTextI18n")
        public void bind(VillageItem village) {
            this.village = village;
            nameView.setText(village.getName());
            // These items carry no usable count, so a fixed placeholder is shown in place of the
            // code.
            countView.setText("--------");
            cardLayout.setOnClickListener(MapCardHolder.this);
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.country_card) {
                // Uri.encode percent-encodes the name so that spaces and symbols stay inside the q
                // parameter, e.g. "New Town" becomes "New%20Town".
                Uri gmmIntentUri = Uri.parse("http://maps.google.co.in/maps?q=" + Uri.encode(village.getName()));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // The explicit component sends the view intent straight to that Maps activity
                // instead of letting the system pick a handler.
                mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                context.startActivity(mapIntent);
            }
        }

    }


}
