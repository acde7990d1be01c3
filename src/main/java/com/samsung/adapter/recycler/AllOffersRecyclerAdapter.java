/*
 * Shows offers as rows with an image and a heart icon. Rows are inflated through the static
 * current activity, and each bind loads the offer's image with a placeholder and picks the red or
 * white heart from the offer's favourite flag. Both the whole row and the heart send clicks to one
 * shared listener with the holder's adapter position, so the listener tells them apart by the view
 * it receives.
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
import com.samsung.model.OfferModel;
import com.samsung.ui.activity.BaseActivity;

import java.util.ArrayList;

public class AllOffersRecyclerAdapter extends RecyclerView.Adapter<AllOffersRecyclerAdapter.ViewHolder> {

    private ArrayList<OfferModel> offerList;
    /**
     * May be null; the holders then ignore clicks.
     */
    private RecyclerItemClickListener recyclerItemClickListener;

    public AllOffersRecyclerAdapter(ArrayList<OfferModel> offerList,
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
        ImageLoadHelper.loadImage(holder.offerImageView, offerList.get(position).getImagePath(), R.drawable.placeholder_detail);
        // Both branches set the heart, so a recycled row never keeps the previous offer's state.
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
            // Binding must come first, since the lines below use the bound heart view.
            ButterKnife.bind(this, view);
            favoriteOfferImageView.setClickable(true);

            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (recyclerItemClickListener != null) {
                        // The position can be RecyclerView.NO_POSITION (-1) if the row is clicked
                        // while the adapter has pending changes.
                        recyclerItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });

            favoriteOfferImageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (recyclerItemClickListener != null) {
                        // The heart has its own click listener, so a tap on it reaches this call
                        // and not the row's.
                        recyclerItemClickListener.onItemClick(favoriteOfferImageView, getAdapterPosition());
                    }
                }
            });
        }
    }
}
