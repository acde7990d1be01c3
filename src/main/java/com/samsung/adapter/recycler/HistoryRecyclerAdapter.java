/*
 * Lists history entries in a RecyclerView using one row layout, showing each entry's description
 * and loading its image by path through Picasso. onCreateViewHolder inflates a row and wires the
 * shared click listener. onBindViewHolder fills the row from the list at that position and hides
 * the title, tag and ok-icon views on every bind.
 */
package com.samsung.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.model.HistoryModel;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.view.VerticalLabelView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HistoryRecyclerAdapter extends RecyclerView.Adapter<HistoryRecyclerAdapter.ViewHolder> {

    /**
     * The empty list is replaced by the constructor's argument, which must be non-null because
     * getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<HistoryModel> historyList = new ArrayList<>();
    private RecyclerItemClickListener recyclerItemClickListener;

    public HistoryRecyclerAdapter(ArrayList<HistoryModel> historyList, RecyclerItemClickListener recyclerItemClickListener) {
        this.historyList = historyList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    @Override
    public HistoryRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the static BaseActivity.currentActivity as context rather than the
        // parent's, so that field must hold a live activity whenever rows are created.
        View v = LayoutInflater.from(BaseActivity.currentActivity).inflate(R.layout.row_history, parent, false);
        return new HistoryRecyclerAdapter.ViewHolder(v, recyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(HistoryRecyclerAdapter.ViewHolder holder, int position) {
        HistoryModel model = historyList.get(position);

        // Only the description is shown, in the store text view; the title stays unset.
        holder.historyStore.setText(model.getDescription());

        // These four views are hidden on every bind, so no row ever displays them, whether
        // recycled or not.
        holder.historyDetailTag.setVisibility(View.GONE);
        holder.historyTitle.setVisibility(View.GONE);
        holder.historyDetailsTagLayout.setVisibility(View.GONE);
        holder.historyOkImageView.setVisibility(View.GONE);

        String imagePath = model.getImageName();
        // Picasso throws on an empty path, so loading happens only for a non-null, non-empty path.
        // Otherwise a recycled holder's image, and any load still running for it, is cleared.
        if (imagePath != null && !imagePath.isEmpty()) {
            Picasso.with(holder.historyImage.getContext())
                    .load(imagePath)
                    .into(holder.historyImage);
        } else {
            Picasso.with(holder.historyImage.getContext()).cancelRequest(holder.historyImage);
            holder.historyImage.setImageDrawable(null);
        }

    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    /**
     * Non-static inner class with package-visible fields so the binding class can assign them; the
     * whole row reports clicks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.historyTitleTextView)
        TextView historyTitle;
        @BindView(R.id.historyStoreTextView)
        TextView historyStore;
        @BindView(R.id.historyDetailsTagTextView)
        VerticalLabelView historyDetailTag;
        @BindView(R.id.historyDetailsTagLayout)
        RelativeLayout historyDetailsTagLayout;
        @BindView(R.id.historyImageView)
        ImageView historyImage;
        @BindView(R.id.historyOkImageView)
        ImageView historyOkImageView;

        public ViewHolder(final View itemView, final RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setClickable(true);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(recyclerItemClickListener!= null){
                        // Passes the row view and its position at click time, which may be
                        // RecyclerView.NO_POSITION if the entry was just removed.
                        recyclerItemClickListener.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });

        }
    }
}
