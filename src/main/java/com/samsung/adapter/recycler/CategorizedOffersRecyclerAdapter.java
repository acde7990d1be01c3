/*
 * Lists carousel offers as rows with an image and a heart, using the same row layout as the
 * all-offers list and inflating it through the static current activity. Each bind loads the image
 * by the model's image name with a placeholder, and shows a red heart for favourites and a white
 * one otherwise. Row taps and heart taps both go to one shared listener with the holder's adapter
 * position, and the clicked view tells them apart.
 */
package com.samsung.adapter.recycler;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.helper.ImageLoadHelper;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.model.OffersCarouselModel;
import com.samsung.ui.activity.BaseActivity;

import java.util.ArrayList;

public class CategorizedOffersRecyclerAdapter extends RecyclerView.Adapter<CategorizedOffersRecyclerAdapter.ViewHolder> {

    private ArrayList<OffersCarouselModel> offerList;
    /**
     * Shared by every holder; null turns off click reporting.
     */
    private RecyclerItemClickListener recyclerItemClickListener;

    public CategorizedOffersRecyclerAdapter(ArrayList<OffersCarouselModel> offerList,
                                            RecyclerItemClickListener recyclerItemClickListener) {
        this.offerList = offerList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View root = LayoutInflater.from(BaseActivity.currentActivity).inflate(R.layout.row_offer, viewGroup, false);
        return new ViewHolder(root, recyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageLoadHelper.loadImage(holder.offerImageView, offerList.get(position).getImageName(), R.drawable.placeholder_detail);
        // Setting the heart in both branches overwrites whatever a recycled holder showed before.
        if (offerList.get(position).isFavourite()) {
            holder.favoriteOfferImageView.setImageDrawable(holder.favoriteRedDrawable);
        } else {
            holder.favoriteOfferImageView.setImageDrawable(holder.favoriteWhiteDrawable);
        }
    }

    @Override
    public int getItemCount() {
        return offerList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.offerImageView)
        ImageView offerImageView;

        @BindView(R.id.favoriteOfferImageView)
        ImageView favoriteOfferImageView;

        @BindDrawable(R.drawable.ic_favorite_white)
        Drawable favoriteWhiteDrawable;

        @BindDrawable(R.drawable.ic_favorite_active)
        Drawable favoriteRedDrawable;

        public ViewHolder(final View view, final RecyclerItemClickListener recyclerItemClickListener) {
            super(view);
            // ButterKnife fills the views and drawables here; the heart view is null until this
            // runs.
            ButterKnife.bind(this, view);
            favoriteOfferImageView.setClickable(true);

            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (recyclerItemClickListener != null) {
                        // The adapter position may be RecyclerView.NO_POSITION (-1) during pending
                        // updates, so the listener can receive -1.
                        recyclerItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });

            favoriteOfferImageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (recyclerItemClickListener != null) {
                        // Passing the heart view lets the listener tell a heart tap from a row
                        // tap, which passes the row itself.
                        recyclerItemClickListener.onItemClick(favoriteOfferImageView, getAdapterPosition());
                    }
                }
            });
        }
    }
}
