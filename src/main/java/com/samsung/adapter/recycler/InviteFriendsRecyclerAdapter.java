/*
 * Lists contacts to invite, one row each, with a radio button showing whether that friend is
 * selected and the contact's display name. Rows are bound straight from the list, so the radio
 * reflects only what isSelected returns at bind time. A change in selection shows up once the list
 * item is updated and the adapter notified. A row tap sends the row view and its adapter position
 * to the shared listener.
 */
package com.samsung.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.model.InviteFriendModel;
import com.samsung.ui.activity.BaseActivity;

import java.util.ArrayList;

public class InviteFriendsRecyclerAdapter extends RecyclerView.Adapter<InviteFriendsRecyclerAdapter.ViewHolder> {

    private ArrayList<InviteFriendModel> friendList;
    private RecyclerItemClickListener recyclerItemClickListener;

    public InviteFriendsRecyclerAdapter(ArrayList<InviteFriendModel> friendList, RecyclerItemClickListener recyclerItemClickListener) {
        this.friendList = friendList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the static BaseActivity.currentActivity, not the parent's context, so that field
        // must hold a live activity whenever rows are created.
        View view = LayoutInflater.from(BaseActivity.currentActivity).inflate(R.layout.row_invite_friend, viewGroup, false);
        return new ViewHolder(view, recyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Checked state is set in both branches because a recycled holder keeps the previous
        // friend's state.
        if (friendList.get(position).isSelected()) {
            holder.inviteFriendsRadioButton.setChecked(true);
        } else {
            holder.inviteFriendsRadioButton.setChecked(false);
        }
        // getContact() must return non-null for every friend in the list.
        holder.firendNameTextView.setText(friendList.get(position).getContact().getDisplayName());
    }

    @Override
    public int getItemCount() {
        // No spacer row here: the count equals the list size.
        return friendList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.inviteFriendsRadioButton)
        RadioButton inviteFriendsRadioButton;
        @BindView(R.id.firendNameTextView)
        TextView firendNameTextView;

        public ViewHolder(final View view, final RecyclerItemClickListener recyclerItemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null; the position may be RecyclerView.NO_POSITION if
                    // the holder is detached.
                    if (recyclerItemClickListener != null)
                        recyclerItemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }
}
