/*
 * Shows stores as detailed rows followed by one trailing spacer row that reuses the offer-code
 * spacer layout. getItemCount adds one to the store count, and getItemViewType returns the spacer
 * type only for the position equal to that count, so every other position indexes storeList
 * directly. Each store row reports taps on its directions and call texts, not on the row itself.
 * The RecyclerItemClickListener receives the tapped view and the adapter position, so the caller
 * tells the two actions apart by the view passed in.
 */
package com.samsung.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.model.StoreModel;

import java.util.ArrayList;

public class StoreListDetailedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class StoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.storeNameTextView)
        TextView storeNameTextView;
        @BindView(R.id.storeDistanceTextView)
        TextView storeDistanceTextView;
        @BindView(R.id.storeAddresTextView)
        TextView storeAddresTextView;
        @BindView(R.id.storeOpenHoursTextView)
        TextView storeOpenHoursTextView;
        @BindView(R.id.linearStoreOpenHours)
        LinearLayout linearStoreOpenHours;
        @BindView(R.id.storeOpenHoursEmptyTextView)
        TextView storeOpenHoursEmptyTextView;
        @BindView(R.id.storeDirectionsText)
        TextView storeDirectionsText;
        @BindView(R.id.callStoreText)
        TextView callStoreText;

        public StoreViewHolder(final View view, final RecyclerItemClickListener clickListener) {
            super(view);

            ButterKnife.bind(this, view);

            // The row is made clickable without a listener, so it consumes its own touches yet
            // reports nothing to the listener.
            view.setClickable(true);

            storeDirectionsText.setClickable(true);
            storeDirectionsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (clickListener != null) {
                        // v is the tapped text view, not the row. getAdapterPosition is read at
                        // tap time, so it stays correct after rows move, and it can be
                        // RecyclerView.NO_POSITION if the holder is detached.
                        clickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

            callStoreText.setClickable(true);
            callStoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (clickListener != null) {
                        clickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    public static class SpaceHolder extends RecyclerView.ViewHolder {
        public SpaceHolder(View view) {
            super(view);
        }
    }

    private final int HOLDER_STORE = 0;
    private final int HOLDER_SPACE = 1;

    private ArrayList<StoreModel> storeList;
    private RecyclerItemClickListener recyclerItemClickListener;

    public StoreListDetailedRecyclerAdapter(ArrayList<StoreModel> storeList, RecyclerItemClickListener recyclerItemClickListener) {

        this.storeList = storeList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {

        // With four stores, positions 0 to 3 are stores and position 4 is the spacer; an empty
        // list shows only the spacer.
        if (position == storeList.size()) {
            return HOLDER_SPACE;
        } else {
            return HOLDER_STORE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder createdHolder = null;

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case HOLDER_STORE:

                View view = inflater.inflate(R.layout.row_store_detailed, parent, false);
                createdHolder = new StoreViewHolder(view, recyclerItemClickListener);
                break;

            case HOLDER_SPACE:

                // The spacer reuses row_space_offer_code, so changing that layout also changes the
                // offer-codes list spacer.
                view = inflater.inflate(R.layout.row_space_offer_code, parent, false);
                createdHolder = new SpaceHolder(view);
                break;
        }

        return createdHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case HOLDER_STORE:

                StoreViewHolder viewHolder = (StoreViewHolder) holder;

                // Name, description and kilometre text are set on every bind, so a recycled holder
                // never shows a previous store's values.
                viewHolder.storeNameTextView.setText(storeList.get(position).getName());
                viewHolder.storeAddresTextView.setText(storeList.get(position).getDescription());
                viewHolder.storeDistanceTextView.setText(storeList.get(position).getKilometer());

                String storeOpenHours = storeList.get(position).getHours();

                // Null or empty hours hide the whole hours row with GONE, so it takes no space in
                // the layout.
                if (storeOpenHours != null && !storeOpenHours.isEmpty()) {
                    viewHolder.storeOpenHoursTextView.setText(storeOpenHours);
                    // a recycled holder may have had this row hidden
                    viewHolder.linearStoreOpenHours.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.linearStoreOpenHours.setVisibility(View.GONE);
                }

                break;

            case HOLDER_SPACE:


                break;

        }
    }

    @Override
    public int getItemCount() {
        // An empty store list still yields one row, the spacer.
        return storeList.size() + 1;
    }

}
