/*
 * Shows stores as compact rows, exactly one per list entry with no extra rows. A tap on any row is
 * reported to the RecyclerItemClickListener with the tapped view and its adapter position, which
 * here equals the storeList index.
 */
package com.samsung.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.model.StoreModel;
import com.samsung.ui.activity.BaseActivity;

import java.util.ArrayList;

public class StoreListOnMapRecyclerAdapter extends RecyclerView.Adapter<StoreListOnMapRecyclerAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.storeCategoryTextView)
        TextView storeCategoryTextView;
        @BindView(R.id.storeNameTextView)
        TextView storeNameTextView;
        @BindView(R.id.storeDistanceTextView)
        TextView storeDistanceTextView;

        public ViewHolder(final View view, final RecyclerItemClickListener recyclerItemClickListener) {
            super(view);

            ButterKnife.bind(this, view);

            // The listener is set once when the holder is built. getAdapterPosition is read at tap
            // time, so recycled holders report their current row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerItemClickListener != null)
                        recyclerItemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }

    private ArrayList<StoreModel> storeList;

    private RecyclerItemClickListener recyclerItemClickListener;

    public StoreListOnMapRecyclerAdapter(ArrayList<StoreModel> storeList, RecyclerItemClickListener recyclerItemClickListener) {

        this.storeList = storeList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    @Override
    public StoreListOnMapRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflation uses BaseActivity.currentActivity rather than the parent's context, so that
        // activity must be set before rows are created. The parent is still passed so its layout
        // params apply, with attach set to false so the RecyclerView adds the view itself.
        View view = LayoutInflater.from(BaseActivity.currentActivity).inflate(R.layout.row_store_on_map, viewGroup, false);
        return new ViewHolder(view, recyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(StoreListOnMapRecyclerAdapter.ViewHolder viewHolder, int position) {

        // Title and kilometre text come from the entry at the same index as the position.
        viewHolder.storeNameTextView.setText(storeList.get(position).getTitle());
        viewHolder.storeDistanceTextView.setText(storeList.get(position).getKilometer());
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }
}
