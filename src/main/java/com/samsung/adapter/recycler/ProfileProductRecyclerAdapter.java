/*
 * Lists a user's registered devices behind a leading add row in a RecyclerView. Position 0 is
 * always the add row, and every later position p shows item p - 1 of registeredDeviceList, so
 * getItemCount adds one to the list size. Both holder types forward taps on the whole item view to
 * the shared RecyclerItemClickListener along with the adapter position. The caller tells the add
 * row from a device by that position. At bind time, the user's segment id from the session decides
 * whether row text is drawn in white.
 */
package com.samsung.adapter.recycler;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.samsung.loyaltynow.core.Constants;
import com.samsung.model.RegisteredDeviceModel;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;

public class ProfileProductRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAddProductTag)
        TextView tvAddProductTag;

        /**
         * Click handling is wired once here, at creation. getAdapterPosition is read at tap time,
         * so it reflects the holder's current position after recycling or moves, and it can be
         * RecyclerView.NO_POSITION while the holder is detached.
         */
        public AddViewHolder(final View itemView, final RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerItemClickListener != null)
                        recyclerItemClickListener.onItemClick(itemView, getAdapterPosition());
                }
            });
        }
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img)
        ImageView productImageView;
        @BindView(R.id.productTextView)
        TextView productTextView;

        /**
         * Uses the same tap wiring as AddViewHolder, so a device tap reports its adapter position,
         * which is one more than its list index.
         */
        public ProductViewHolder(final View itemView, final RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerItemClickListener != null)
                        recyclerItemClickListener.onItemClick(itemView, getAdapterPosition());
                }
            });
        }
    }

    private final int HOLDER_ADD = 0;
    private final int HOLDER_PRODUCT = 1;

    /**
     * The empty list initialiser is replaced by the constructor argument, which is kept by
     * reference.
     */
    private ArrayList<RegisteredDeviceModel> registeredDeviceList = new ArrayList<>();
    private RecyclerItemClickListener recyclerItemClickListener;

    public ProfileProductRecyclerAdapter(ArrayList<RegisteredDeviceModel> registeredDeviceList, RecyclerItemClickListener recyclerItemClickListener) {

        this.registeredDeviceList = registeredDeviceList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {

        // With two devices the rows are add, device 0, device 1, at positions 0, 1 and 2.
        if (position == 0) {
            return HOLDER_ADD;
        } else {
            return HOLDER_PRODUCT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder createdHolder = null;

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case HOLDER_ADD:

                View view = inflater.inflate(R.layout.fragment_product_list_add_item, parent, false);
                createdHolder = new AddViewHolder(view, recyclerItemClickListener);
                break;

            case HOLDER_PRODUCT:

                view = inflater.inflate(R.layout.fragment_product_list_item, parent, false);
                createdHolder = new ProductViewHolder(view, recyclerItemClickListener);
                break;
        }

        return createdHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The segment id is read once per bind from the session's shared preferences. It must be
        // non-null, since equalsIgnoreCase is called on it for both row types.
        String segmentId = SessionManager.getInstance().getUserSharedPref().getSegmentId();

        switch (holder.getItemViewType()) {
            case HOLDER_ADD:

                AddViewHolder addViewHolder = (AddViewHolder) holder;

                // Any of the three segment constants turns the add tag text white; for other
                // segments the colour is left untouched.
                if(segmentId.equalsIgnoreCase(Constants.LN_PREMIUM_POTENTIAL_SEGMENT_ID) ||
                        segmentId.equalsIgnoreCase(Constants.LN_PREMIUM_SEGMENT_ID) ||
                        segmentId.equalsIgnoreCase(Constants.LN_GOLD_SEGMENT_ID)) {

                    addViewHolder.tvAddProductTag.setTextColor(ContextCompat.getColor(BaseActivity.currentActivity, R.color.white));
                }

                break;

            case HOLDER_PRODUCT:

                ProductViewHolder productViewHolder = (ProductViewHolder)holder;
                // Subtracting one skips the add row, so position 3 reads list index 2.
                RegisteredDeviceModel productListModel = registeredDeviceList.get(position - 1);

                ImageLoadHelper.loadImage(productViewHolder.productImageView, productListModel.getDeviceIconPath());
                productViewHolder.productTextView.setText(productListModel.getDeviceName());

                if(segmentId.equalsIgnoreCase(Constants.LN_PREMIUM_POTENTIAL_SEGMENT_ID) ||
                        segmentId.equalsIgnoreCase(Constants.LN_PREMIUM_SEGMENT_ID) ||
                        segmentId.equalsIgnoreCase(Constants.LN_GOLD_SEGMENT_ID)) {

                    // Applies the same three-segment rule as the add row, this time to the device
                    // name.
                    productViewHolder.productTextView.setTextColor(ContextCompat.getColor(BaseActivity.currentActivity, R.color.white));
                }

                break;

        }

    }

    @Override
    public int getItemCount() {

        // An empty device list still yields one row, the add row.
        return registeredDeviceList.size() + 1;
    }

}
