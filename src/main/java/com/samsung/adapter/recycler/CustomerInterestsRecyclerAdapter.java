/*
 * Lists customer interests, each row showing a name and an on/off switch, followed by one extra
 * blank spacer row. The view type is picked by position, creation inflates the matching layout,
 * and binding fills only interest rows from the model's name and value. Switch changes go to a
 * shared listener with the row's adapter position.
 */
package com.samsung.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.interfaces.SwitchCheckedListener;
import com.samsung.model.CustomerInterestModel;

import java.util.ArrayList;

public class CustomerInterestsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: interest rows use 0, the single trailing spacer uses 1.
     */
    private final int HOLDER_INTEREST = 0;
    private final int HOLDER_SPACE = 1;

    private ArrayList<CustomerInterestModel> interestList;
    private SwitchCheckedListener switchCheckedListener;

    public CustomerInterestsRecyclerAdapter(ArrayList<CustomerInterestModel> interestList,
                                            SwitchCheckedListener switchCheckedListener) {
        this.interestList = interestList;
        this.switchCheckedListener = switchCheckedListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to the list size is the spacer; with 3 interests, positions 0 to
        // 2 are interest rows and position 3 is the spacer.
        return (position == interestList.size()) ? HOLDER_SPACE : HOLDER_INTEREST;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two that getItemViewType returns.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case HOLDER_INTEREST:
                View interestView = inflater.inflate(R.layout.row_interest, parent, false);
                viewHolder = new InterestHolder(interestView, switchCheckedListener);
                break;

            case HOLDER_SPACE:
                View spaceView = inflater.inflate(R.layout.row_space_offer_category, parent, false);
                viewHolder = new SpaceHolder(spaceView);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // the trailing space holder needs no binding
        if (holder.getItemViewType() != HOLDER_SPACE) {
            InterestHolder interestHolder = (InterestHolder) holder;

            interestHolder.interestNameTextView.setText(interestList.get(position).getName());

            // If the new state differs, setChecked also runs the listener set in InterestHolder,
            // so binding a recycled row can call switchCheckedListener, not only a user's tap.
            if (interestList.get(position).isValue()) {
                interestHolder.interestSwitch.setChecked(true);
            } else {
                interestHolder.interestSwitch.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the interest count, to make room for the spacer; an empty list still
        // yields the spacer alone.
        return interestList.size() + 1;
    }

    public static class InterestHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.interestNameTextView)
        TextView interestNameTextView;

        @BindView(R.id.interestSwitch)
        SwitchCompat interestSwitch;

        public InterestHolder(View view, final SwitchCheckedListener switchCheckedListener) {
            super(view);
            ButterKnife.bind(this, view);

            interestSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (switchCheckedListener != null) {
                        // The position is read when the switch changes, so it follows the row's
                        // current place in the adapter.
                        switchCheckedListener.onSwitchChanged(isChecked, getAdapterPosition());
                    }
                }
            });
        }
    }

    public static class SpaceHolder extends RecyclerView.ViewHolder {

        public SpaceHolder(View view) {
            super(view);
        }
    }
}
