/*
 * Lists offer categories as filter rows and appends one empty spacer row after the last one. Each
 * row shows a title, an offer count and a background that marks whether it is selected. Count,
 * view type and binding all depend on the list size: positions below it are categories, and the
 * position equal to it is the spacer. A tap on a category row sends the row view and its adapter
 * position to the shared listener; the spacer row has no click handling.
 */
package com.samsung.adapter.recycler;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.model.OfferCategoryModel;

import java.util.ArrayList;

public class OfferCategoriesFilterRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes shared by getItemViewType and the switch in onCreateViewHolder.
     */
    private final int HOLDER_INTEREST = 0;
    private final int HOLDER_SPACE = 1;
    private ArrayList<OfferCategoryModel> interestList;
    private RecyclerItemClickListener recyclerItemClickListener;

    public OfferCategoriesFilterRecyclerAdapter(ArrayList<OfferCategoryModel> interestList, RecyclerItemClickListener recyclerItemClickListener) {
        this.interestList = interestList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    // The extra row after the last category is a spacer.
    @Override
    public int getItemViewType(int position) {
        // With 4 categories, positions 0 to 3 are categories and position 4 is the spacer; with an
        // empty list the spacer is the only row, at position 0.
        return (position == interestList.size()) ? HOLDER_SPACE : HOLDER_INTEREST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Inflates with the parent's context, unlike the invite and notification adapters, which
        // use the current activity.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case HOLDER_INTEREST:
                view = inflater.inflate(R.layout.row_offer_filter, parent, false);
                viewHolder = new InterestHolder(view, recyclerItemClickListener);
                break;
            case HOLDER_SPACE:
                view = inflater.inflate(R.layout.row_space_offer_category, parent, false);
                viewHolder = new SpaceHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The spacer is skipped because its position equals the list size, so get(position) would
        // be out of range.
        if (holder.getItemViewType() != HOLDER_SPACE) {
            InterestHolder interestHolder = (InterestHolder) holder;
            // Both branches set a background, so a recycled row never keeps the previous
            // category's selection look.
            if (interestList.get(position).isSelected()) {
                interestHolder.filterOfferLayout.setBackground(interestHolder.yellowBackgroundDrawable);
            } else {
                interestHolder.filterOfferLayout.setBackground(interestHolder.blackBackgroundDrawable);
            }
            interestHolder.filterNameTextView.setText(interestList.get(position).getTitle());
            // String.valueOf turns the count into text, because an int passed straight to setText
            // is taken as a string resource id.
            interestHolder.filterOfferCountTextvView.setText(String.valueOf(interestList.get(position).getCount()));
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the spacer, so an empty list still yields one row.
        return interestList.size() + 1;
    }

    /**
     * Holds one category row's views and its two background drawables; ButterKnife fills the
     * annotated fields from the row view.
     */
    public static class InterestHolder extends RecyclerView.ViewHolder {
        @BindDrawable(R.drawable.background_botton_login)
        Drawable yellowBackgroundDrawable;
        @BindDrawable(R.drawable.background_button_register)
        Drawable blackBackgroundDrawable;
        @BindView(R.id.filterNameTextView)
        TextView filterNameTextView;
        @BindView(R.id.filterOfferCountTextvView)
        TextView filterOfferCountTextvView;
        @BindView(R.id.filterOfferLayout)
        RelativeLayout filterOfferLayout;

        public InterestHolder(final View view, final RecyclerItemClickListener recyclerItemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerItemClickListener != null)
                        recyclerItemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Holder for the trailing spacer row; it has no fields and onBindViewHolder never fills it.
     */
    public static class SpaceHolder extends RecyclerView.ViewHolder {

        public SpaceHolder(View view) {
            super(view);
        }
    }
}
