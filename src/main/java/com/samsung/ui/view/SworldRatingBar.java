/*
 * Five-star rating input built from a layout of five star images. init loads the filled and
 * unfilled star drawables, collects the stars in order into a list, and makes this view their
 * click handler. A tap records which star was hit and repaints the row so that star and every star
 * before it are filled. getRating reports how many stars are filled.
 */
package com.samsung.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.R;

import java.util.ArrayList;

public class SworldRatingBar extends LinearLayout implements View.OnClickListener{

    private View rootView;
    private ImageView star1ImageView;
    private ImageView star2ImageView;
    private ImageView star3ImageView;
    private ImageView star4ImageView;
    private ImageView star5ImageView;

    /**
     * Number of filled stars: 0 before any tap, and 1 to 5 after the first tap.
     */
    private int rating = 0;
    /**
     * Zero-based position of the last tapped star. It starts at 0, but nothing is painted until a
     * tap.
     */
    private int clickedStarIndex = 0;

    private Drawable selectedStarDrawable;
    private Drawable unselectedStarDrawable;

    /**
     * Order matters, because showStars compares each list position with clickedStarIndex.
     */
    private ArrayList<ImageView> starImageViewList = new ArrayList<>();

    public SworldRatingBar(Context context) {
        super(context);
        init(context);
    }

    public SworldRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        rootView = inflate(context, R.layout.layout_sworld_rating_bar, this);

        selectedStarDrawable = ContextCompat.getDrawable(context, R.drawable.ic_star_filled);
        unselectedStarDrawable = ContextCompat.getDrawable(context, R.drawable.ic_star_unfilled);
        star1ImageView = rootView.findViewById(R.id.star1ImageView);
        star2ImageView = rootView.findViewById(R.id.star2ImageView);
        star3ImageView = rootView.findViewById(R.id.star3ImageView);
        star4ImageView = rootView.findViewById(R.id.star4ImageView);
        star5ImageView = rootView.findViewById(R.id.star5ImageView);

        starImageViewList.add(star1ImageView);
        starImageViewList.add(star2ImageView);
        starImageViewList.add(star3ImageView);
        starImageViewList.add(star4ImageView);
        starImageViewList.add(star5ImageView);

        for (ImageView starImageView : starImageViewList) {
            starImageView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // A view id not listed keeps the previous index, so the repaint then shows the prior
        // rating again.
        switch (view.getId()) {
            case R.id.star1ImageView:
                clickedStarIndex = 0;
                break;
            case R.id.star2ImageView:
                clickedStarIndex = 1;
                break;
            case R.id.star3ImageView:
                clickedStarIndex = 2;
                break;
            case R.id.star4ImageView:
                clickedStarIndex = 3;
                break;
            case R.id.star5ImageView:
                clickedStarIndex = 4;
                break;
        }

        showStars();
    }

    /**
     * Recounts the rating from scratch on each repaint. For example, a tap on the third star gives
     * index 2: positions 0 to 2 are filled, 3 and 4 are unfilled, and the rating is 3.
     */
    private void showStars() {
        rating = 0;
        for (int i = 0; i < starImageViewList.size(); i++) {
            if (i <= clickedStarIndex) {
                rating++;
                starImageViewList.get(i).setImageDrawable(selectedStarDrawable);
            } else {
                starImageViewList.get(i).setImageDrawable(unselectedStarDrawable);
            }
        }
    }

    public int getRating() {
        return rating;
    }
}
