/*
 * Lists favourite items, each row with an image loaded by image name over a placeholder and a
 * heart that is always shown red. Rows are inflated through the static current activity. Both the
 * row and its heart send clicks with the holder's adapter position to one shared listener, which
 * tells them apart by the view passed.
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
import com.samsung.model.FavoriteModel;
import com.samsung.ui.activity.BaseActivity;

import java.util.ArrayList;

public class FavoriteRecyclerAdapter extends RecyclerView.Adapter<FavoriteRecyclerAdapter.ViewHolder> {

    /**
     * The empty list set here is replaced by the constructor argument.
     */
    private ArrayList<FavoriteModel> favoriteList = new ArrayList<>();
    private RecyclerItemClickListener recyclerItemClickListener;

    public FavoriteRecyclerAdapter(ArrayList<FavoriteModel> favoriteList, RecyclerItemClickListener recyclerItemClickListener) {
        this.favoriteList = favoriteList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(BaseActivity.currentActivity).inflate(R.layout.row_favorite, parent, false);
        return new ViewHolder(root, recyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageLoadHelper.loadImage(holder.favoriteImageView, favoriteList.get(position).getImageName(), R.drawable.placeholder_detail);
        // The red heart is set on every bind whatever the item, so recycled rows show it too.
        holder.favoriteLikeImageView.setImageDrawable(holder.favoriteRedDrawable);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in and is read at each call.
        return favoriteList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.favoriteImageView)
        ImageView favoriteImageView;

        @BindView(R.id.favoriteLikeImageView)
        ImageView favoriteLikeImageView;

        @BindDrawable(R.drawable.ic_favorite_white)
        Drawable favoriteWhiteDrawable;

        @BindDrawable(R.drawable.ic_favorite_active)
        Drawable favoriteRedDrawable;

        public ViewHolder(View itemView, final RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setClickable(true);
            // The heart gets its own listener below, so taps on it go to that listener instead of
            // the row's.
            favoriteLikeImageView.setClickable(true);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerItemClickListener != null) {
                        // The position may be RecyclerView.NO_POSITION (-1) while the adapter has
                        // pending changes.
                        recyclerItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

            favoriteLikeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recyclerItemClickListener != null) {
                        // The view passed is the heart itself, which lets the listener tell a
                        // heart tap from a row tap.
                        recyclerItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
