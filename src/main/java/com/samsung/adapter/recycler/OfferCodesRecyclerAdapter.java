/*
 * Shows a list of coupon codes in a RecyclerView followed by one trailing spacer row, and copies a
 * code to the clipboard when its copy icon is tapped. getItemCount reports one more row than the
 * list holds, and getItemViewType marks that last position as the spacer. onCreateViewHolder
 * therefore inflates the spacer layout for it, and onBindViewHolder leaves it untouched. The
 * constructor keeps the caller's list by reference, so changes to it appear only once the owner
 * notifies the adapter.
 */
package com.samsung.adapter.recycler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.model.CouponModel;
import com.samsung.ui.activity.BaseActivity;

import java.util.ArrayList;

public class OfferCodesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class OfferCodeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.offerCodeTextView)
        TextView offerCodeTextView;
        @BindView(R.id.offerCopyCodeImageView)
        ImageView offerCopyCodeImageView;

        public OfferCodeViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public static class SpaceHolder extends RecyclerView.ViewHolder {
        public SpaceHolder(View view) {
            super(view);
        }
    }

    private final int HOLDER_OFFER_CODE = 0;
    private final int HOLDER_SPACE = 1;

    private ArrayList<CouponModel> couponCodeList;

    public OfferCodesRecyclerAdapter(ArrayList<CouponModel> couponCodeList) {

        this.couponCodeList = couponCodeList;
    }

    @Override
    public int getItemViewType(int position) {

        // With three coupons, positions 0 to 2 are codes and position 3, equal to size(), is the
        // spacer; an empty list yields only the spacer at position 0.
        if (position == couponCodeList.size()) {
            return HOLDER_SPACE;
        } else {
            return HOLDER_OFFER_CODE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder createdHolder = null;

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case HOLDER_OFFER_CODE:

                View view = inflater.inflate(R.layout.row_offer_code, parent, false);
                createdHolder = new OfferCodeViewHolder(view);
                break;

            case HOLDER_SPACE:

                view = inflater.inflate(R.layout.row_space_offer_code, parent, false);
                createdHolder = new SpaceHolder(view);
                break;
        }

        return createdHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Switching on the holder's own view type rather than on the position keeps the cast below
        // matched to the holder type that was created.
        switch (holder.getItemViewType()) {
            case HOLDER_OFFER_CODE:

                OfferCodeViewHolder viewHolder = (OfferCodeViewHolder) holder;

                final String couponCode = couponCodeList.get(position).getMobileCouponCode();

                // Null or empty codes set an empty string, so a recycled holder never keeps the
                // previous row's code on screen.
                if (couponCode != null && !couponCode.isEmpty())
                    viewHolder.offerCodeTextView.setText(couponCode);
                else
                    viewHolder.offerCodeTextView.setText("");

                viewHolder.offerCopyCodeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The toast and the clipboard service both come from
                        // BaseActivity.currentActivity rather than the view's context, so a
                        // current activity must be set whenever the icon is tapped.
                        Toast.makeText(BaseActivity.currentActivity, "Kampanya Kodu kopyaland\u0131", Toast.LENGTH_LONG).show();

                        ClipboardManager clipboard = (ClipboardManager) BaseActivity.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // couponCode was captured when the row was bound, so the copied text is
                        // the value the row showed, not a fresh read of the list.
                        ClipData clip = ClipData.newPlainText("text", couponCode);
                        clipboard.setPrimaryClip(clip);
                    }
                });

                break;

            case HOLDER_SPACE:

                break;
        }
    }

    @Override
    public int getItemCount() {
        return couponCodeList.size() + 1;
    }
}
