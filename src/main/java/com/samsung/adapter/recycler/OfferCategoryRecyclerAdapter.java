/*
 * Shows offer categories as tiles of icon and title, and forwards tile taps to a listener.
 * RecyclerView asks onCreateViewHolder for a new tile, whose holder binds both views and sets one
 * tap handler. onBindViewHolder then fills a holder, new or recycled, from the category at its
 * position. The adapter keeps the caller's list itself, so getItemCount follows its current size,
 * and any edit must be announced to RecyclerView before it draws.
 */
package com.samsung.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.helper.ImageLoadHelper;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.model.OfferCategoryModel;

import java.util.ArrayList;

/**
 * One tile per offer category, with its icon and title, for a horizontal list. The list is held
 * by reference.
 */
public class OfferCategoryRecyclerAdapter extends RecyclerView.Adapter<OfferCategoryRecyclerAdapter.ViewHolder> {

    private ArrayList<OfferCategoryModel> offerCategoryList;
    private RecyclerItemClickListener recyclerItemClickListener;

    public OfferCategoryRecyclerAdapter(ArrayList<OfferCategoryModel> offerCategoryList, RecyclerItemClickListener recyclerItemClickListener) {
        this.offerCategoryList = offerCategoryList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, because RecyclerView attaches rows on its own
        // and adding a view that already has a parent throws.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offer_category, parent, false);
        return new ViewHolder(view, recyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OfferCategoryModel offerCategory = offerCategoryList.get(position);
        // Called on every bind, so a recycled tile's image view is always given the current
        // category's icon path.
        ImageLoadHelper.loadImage(holder.offerCategoryIconImageView, offerCategory.getIconPath());
        holder.offerCategoryTitleTextView.setText(offerCategory.getTitle());
    }

    @Override
    public int getItemCount() {
        return offerCategoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.offerCategoryIconImageView)
        ImageView offerCategoryIconImageView;
        @BindView(R.id.offerCategoryTitleTextView)
        TextView offerCategoryTitleTextView;

        public ViewHolder(final View itemView, final RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole tile reports the click; the position is read at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes taps no-ops. The adapter position may be -1 if the
                    // tile was removed before the tap was handled.
                    if (recyclerItemClickListener != null)
                        recyclerItemClickListener.onItemClick(itemView, getAdapterPosition());
                }
            });
        }
    }
}
