/*
 * Shows a list of StoreModel entries as rows of a RecyclerView, each row showing a name and a
 * distance. onCreateViewHolder inflates a row layout for each ViewHolder, and the ViewHolder binds
 * its TextViews through ButterKnife and forwards row taps to the listener given to the adapter.
 * onBindViewHolder then fills the name and distance texts from the list item at the bound
 * position. The adapter keeps the list reference it was given, so the row count follows that
 * list's current size.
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

public class StoreListOnNearbyRecyclerAdapter extends RecyclerView.Adapter<StoreListOnNearbyRecyclerAdapter.ViewHolder> {

    private ArrayList<StoreModel> storeList;
    private RecyclerItemClickListener recyclerItemClickListener;


    public StoreListOnNearbyRecyclerAdapter(ArrayList<StoreModel> storeList, RecyclerItemClickListener recyclerItemClickListener) {
        this.storeList = storeList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the static current activity rather than the parent's context. attachToRoot
        // is false because the RecyclerView adds the row view itself.
        View root = LayoutInflater.from(BaseActivity.currentActivity).inflate(R.layout.row_store_on_nearby, viewGroup, false);
        return new ViewHolder(root, this.recyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.storeNameTextView.setText(storeList.get(position).getTitle());
        holder.storeDistanceTextView.setText(storeList.get(position).getKilometer());
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }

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
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the index reflects the row's
                    // current place in the adapter, and it can be NO_POSITION while the row is
                    // being removed. A null listener makes taps do nothing.
                    if (recyclerItemClickListener != null) {
                        recyclerItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
