/*
 * Shows a list of notifications, one row each, with title, short description and created date-time
 * text. Rows are inflated against the current activity, and the count matches the list exactly,
 * with no spacer row. Within a row, only the action text has a click handler. Tapping it sends
 * that text view and the holder's adapter position to the shared listener.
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
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.model.NotificationModel;
import com.samsung.ui.activity.BaseActivity;

import java.util.ArrayList;

public class NotificationsRecyclerAdapter extends RecyclerView.Adapter<NotificationsRecyclerAdapter.ViewHolder> {
    /**
     * Kept by reference; getItemCount and every bind read it directly.
     */
    private ArrayList<NotificationModel> notificationList;
    private RecyclerItemClickListener recyclerItemClickListener;

    public NotificationsRecyclerAdapter(ArrayList<NotificationModel> notificationList, RecyclerItemClickListener recyclerItemClickListener) {
        this.notificationList = notificationList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the static BaseActivity.currentActivity as the inflater context, so that field must
        // hold a live activity when rows are created.
        View view = LayoutInflater.from(BaseActivity.currentActivity).inflate(R.layout.row_notification, viewGroup, false);
        return new ViewHolder(view, recyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind overwrites all three texts, so a recycled row keeps no text from its previous
        // notification.
        holder.notificationDescriptionTextView.setText(notificationList.get(position).getShortDescription());
        holder.notificationTitleTextView.setText(notificationList.get(position).getTitle());
        // The created date-time string is shown as the model returns it; nothing here formats it.
        holder.notificationDateAndCategoryTextView.setText(notificationList.get(position).getCreateddatetime());
    }

    @Override
    public int getItemCount() {
        // One row per notification; an empty list shows no rows.
        return notificationList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindDrawable(R.drawable.ic_offer_read)
        Drawable readOfferNotificationDrawable;
        @BindDrawable(R.drawable.ic_offer_unread)
        Drawable unreadOfferNotificationDrawable;
        @BindView(R.id.notificationCategoryImageView)
        ImageView notificationCategoryImageView;
        @BindView(R.id.notificationTitleTextView)
        TextView notificationTitleTextView;
        @BindView(R.id.notificationDateAndCategoryTextView)
        TextView notificationDateAndCategoryTextView;
        @BindView(R.id.notificationDescriptionTextView)
        TextView notificationDescriptionTextView;
        @BindView(R.id.notificationActionTextView)
        TextView notificationActionTextView;

        /**
         * ButterKnife.bind must come before the click setup, which dereferences
         * notificationActionTextView.
         */
        public ViewHolder(View view, final RecyclerItemClickListener recyclerItemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            // This holder sets no listener on the row view itself, only on the action text.
            notificationActionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null listener is skipped; the position may be RecyclerView.NO_POSITION if
                    // the holder is detached.
                    if (recyclerItemClickListener != null)
                        recyclerItemClickListener.onItemClick(notificationActionTextView, getAdapterPosition());
                }
            });
        }
    }
}
