/*
 * Displays elite content items as cards with an image, a title and a short description, and
 * forwards card taps to a listener. onCreateViewHolder inflates a card and builds a holder, which
 * binds its three views and sets the tap handler once. onBindViewHolder refills those views
 * whenever RecyclerView shows a card at a position. getItemCount and onBindViewHolder read the
 * caller's list directly, so its size and contents must not change without a notify call.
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
import com.samsung.model.EliteContentListModel;

import java.util.ArrayList;

/**
 * One card per elite content, with its image, title and short description. The list is held by
 * reference.
 */
public class SworldEliteRecyclerAdapter extends RecyclerView.Adapter<SworldEliteRecyclerAdapter.ViewHolder> {

    private ArrayList<EliteContentListModel> eliteContentList;
    private RecyclerItemClickListener recyclerItemClickListener;

    public SworldEliteRecyclerAdapter(ArrayList<EliteContentListModel> eliteContentList, RecyclerItemClickListener recyclerItemClickListener) {
        this.eliteContentList = eliteContentList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; parent only
        // provides layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sworld_elite, parent, false);
        return new ViewHolder(view, recyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EliteContentListModel eliteContent = eliteContentList.get(position);
        // Unlike OfferCategoryRecyclerAdapter, this call passes R.drawable.placeholder_detail to
        // ImageLoadHelper as a third argument.
        ImageLoadHelper.loadImage(holder.eliteContentImageView, eliteContent.getImagePath(), R.drawable.placeholder_detail);
        holder.eliteContentTitleTextView.setText(eliteContent.getTitle());
        // Only the short description is shown. If EliteContentListModel.checkNull ran, a missing
        // one is "".
        holder.eliteContentDescriptionTextView.setText(eliteContent.getShortDescription());
    }

    @Override
    public int getItemCount() {
        return eliteContentList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.eliteContentImageView)
        ImageView eliteContentImageView;
        @BindView(R.id.eliteContentTitleTextView)
        TextView eliteContentTitleTextView;
        @BindView(R.id.eliteContentDescriptionTextView)
        TextView eliteContentDescriptionTextView;

        public ViewHolder(final View itemView, final RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole card reports the click; the position is read at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, taps are ignored. The position may be -1 if the card left
                    // the adapter before the tap.
                    if (recyclerItemClickListener != null)
                        recyclerItemClickListener.onItemClick(itemView, getAdapterPosition());
                }
            });
        }
    }
}
