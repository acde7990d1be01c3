/*
 * Feeds a RecyclerView with a list of carousel offers followed by one trailing spacer row.
 * getItemCount reports the list size plus one, and getItemViewType marks the position equal to the
 * list size as the spacer. onCreateViewHolder inflates the matching row, and onBindViewHolder
 * fills only offer rows, loading the image and choosing the heart icon. Taps on a row and on its
 * heart both go to one shared listener with the holder's adapter position, so the listener tells
 * them apart by the view it receives.
 */
package com.samsung.adapter.recycler;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.helper.ImageLoadHelper;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.core.Constants;
import com.samsung.model.OffersCarouselModel;

import java.util.ArrayList;

public class HotFreshRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: getItemViewType returns one of these and onCreateViewHolder switches on the
     * same two values.
     */
    private final int HOLDER_HOT_FRESH = 0;
    private final int HOLDER_SPACE = 1;
    /**
     * Kept by reference, so its size() drives both the row count and the spacer position.
     */
    private ArrayList<OffersCarouselModel> hotFreshList;
    /**
     * May be null; both click handlers in the holder check it before calling.
     */
    private RecyclerItemClickListener recyclerItemClickListener;

    public HotFreshRecyclerAdapter(ArrayList<OffersCarouselModel> hotFreshList, RecyclerItemClickListener recyclerItemClickListener) {
        this.hotFreshList = hotFreshList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    // The extra row after the last offer is a spacer.
    @Override
    public int getItemViewType(int position) {
        // With 3 offers, positions 0 to 2 are offers and position 3, equal to the size, is the
        // spacer; with an empty list the only row, position 0, is the spacer.
        return (position == hotFreshList.size()) ? HOLDER_SPACE : HOLDER_HOT_FRESH;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case HOLDER_HOT_FRESH:
                view = inflater.inflate(R.layout.row_hot_fresh, parent, false);
                // The listener is handed to the holder so its click handlers can reach it.
                viewHolder = new HotFreshViewHolder(view, recyclerItemClickListener);
                break;
            case HOLDER_SPACE:
                view = inflater.inflate(R.layout.row_space_hot_fresh, parent, false);
                viewHolder = new SpaceHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer rows carry no data, and their position equals the list size, so calling
        // get(position) for them would run past the end of the list.
        if (holder.getItemViewType() != HOLDER_SPACE) {
            HotFreshViewHolder hotFreshViewHolder = (HotFreshViewHolder) holder;
            setHotFreshHolderFeilds(hotFreshViewHolder, hotFreshList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the spacer, so an empty list still yields one row.
        return hotFreshList.size() + 1;
    }

    private void setHotFreshHolderFeilds(HotFreshViewHolder holder, OffersCarouselModel offer) {
        // Passes the offer's image name and the hero placeholder resource to the shared image
        // helper.
        ImageLoadHelper.loadImage(holder.hotFreshImageView, offer.getImageName(), R.drawable.placeholder_hero);
        // Items of this type cannot be marked as favourite.
        if (offer.getItemTypeId().equalsIgnoreCase(Constants.LN_CAMPAIGN_TYPE_ID_CONTENT)) {
            holder.favoriteImageView.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled holder keeps whatever state
            // the previous offer left.
            holder.favoriteImageView.setVisibility(View.VISIBLE);
            // A red heart shows for favourites and a white heart for all others, again set both
            // ways to override recycled state.
            if (offer.isFavourite()) {
                holder.favoriteImageView.setImageDrawable(holder.favoriteRedDrawable);
            } else {
                holder.favoriteImageView.setImageDrawable(holder.favoriteWhiteDrawable);
            }
        }
    }

    /**
     * Holds the views and the two heart drawables of one offer row; ButterKnife fills the
     * annotated fields from the row view.
     */
    public static class HotFreshViewHolder extends RecyclerView.ViewHolder {
        @BindDrawable(R.drawable.ic_favorite_active)
        Drawable favoriteRedDrawable;
        @BindDrawable(R.drawable.ic_favorite_white)
        Drawable favoriteWhiteDrawable;
        @BindView(R.id.hotFreshImageView)
        ImageView hotFreshImageView;
        @BindView(R.id.favoriteImageView)
        ImageView favoriteImageView;
        @BindView(R.id.hotFreshTitleTextView)
        TextView hotFreshTitleTextView;
        @BindView(R.id.hotFreshDescriptionTextView)
        TextView hotFreshDescriptionTextView;

        /**
         * Binding comes first because the heart click handler below dereferences
         * favoriteImageView.
         */
        public HotFreshViewHolder(final View view, final RecyclerItemClickListener recyclerItemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION when the holder is
                    // detached or an update is pending, and the listener receives that value
                    // unchanged.
                    if (recyclerItemClickListener != null)
                        recyclerItemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
            favoriteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerItemClickListener != null)
                        recyclerItemClickListener.onItemClick(favoriteImageView, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Holder for the trailing spacer row; it keeps no views and onBindViewHolder never fills it.
     */
    public static class SpaceHolder extends RecyclerView.ViewHolder {

        public SpaceHolder(View view) {
            super(view);
        }
    }
}
