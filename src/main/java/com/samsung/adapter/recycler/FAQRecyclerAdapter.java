/*
 * Lists FAQ entries as rows that each show a title, and passes row taps to a listener.
 * RecyclerView calls onCreateViewHolder to inflate a row, and the holder's constructor binds the
 * title view and installs the tap handler. onBindViewHolder then writes the entry at each position
 * into a holder. getItemCount reads the size of the caller's list on every call, so edits to that
 * list appear only after the caller notifies the adapter.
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
import com.samsung.model.FaqListModel;

import java.util.ArrayList;

/**
 * One row per question, showing its title. The list is held by reference.
 */
public class FAQRecyclerAdapter extends RecyclerView.Adapter<FAQRecyclerAdapter.ViewHolder> {

    private ArrayList<FaqListModel> faqList;
    private RecyclerItemClickListener recyclerItemClickListener;

    public FAQRecyclerAdapter(ArrayList<FaqListModel> faqList, RecyclerItemClickListener recyclerItemClickListener) {
        this.faqList = faqList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be built.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faq, parent, false);
        return new ViewHolder(view, recyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.faqTitleTextView.setText(faqList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return faqList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.faqTitleTextView)
        TextView faqTitleTextView;

        public ViewHolder(final View itemView, final RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row reports the click; the position is read at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, taps do nothing. NO_POSITION (-1) reaches the listener
                    // if the row was removed just before the tap.
                    if (recyclerItemClickListener != null)
                        recyclerItemClickListener.onItemClick(itemView, getAdapterPosition());
                }
            });
        }
    }
}
