/*
 * Stand-in for the SwipeDeck library, which no registry serves here: only the members the app
 * calls, doing the real work with Android classes. A stack of cards from an adapter; the top card
 * is swiped away left or right, by a drag or by a call, and the callback gets its item id.
 */
package com.daprlabs.aaron.swipedeck;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeDeck extends FrameLayout {

    private static final int VISIBLE_CARDS = 3;
    private static final int DRAG_ANIMATION_DURATION = 200;

    private Adapter adapter;
    // Adapter position of the top card.
    private int topPosition;
    // The cards of the deck, top first; swiped cards leave this list while they fly out.
    private final List<View> cards = new ArrayList<>();
    private int leftImageResId;
    private int rightImageResId;
    private SwipeDeckCallback callback;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showCards();
        }

        @Override
        public void onInvalidated() {
            showCards();
        }
    };

    public interface SwipeDeckCallback {
        void cardSwipedLeft(long itemId);

        void cardSwipedRight(long itemId);
    }

    public SwipeDeck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        topPosition = 0;
        adapter.registerDataSetObserver(dataSetObserver);
        showCards();
    }

    /** Id of the view inside a card that shows while the card is dragged left. */
    public void setLeftImage(int imageResId) {
        leftImageResId = imageResId;
        hideIndicators();
    }

    /** Id of the view inside a card that shows while the card is dragged right. */
    public void setRightImage(int imageResId) {
        rightImageResId = imageResId;
        hideIndicators();
    }

    public void setCallback(SwipeDeckCallback callback) {
        this.callback = callback;
    }

    public void swipeTopCardLeft(int duration) {
        swipeTopCard(false, duration);
    }

    public void swipeTopCardRight(int duration) {
        swipeTopCard(true, duration);
    }

    private void showCards() {
        for (View card : cards) {
            removeView(card);
        }
        cards.clear();
        if (adapter == null) {
            return;
        }
        int end = Math.min(adapter.getCount(), topPosition + VISIBLE_CARDS);
        for (int position = topPosition; position < end; position++) {
            View card = adapter.getView(position, null, this);
            // Each further card goes below the ones before it and below cards still flying out.
            addView(card, 0);
            cards.add(card);
        }
        hideIndicators();
        if (!cards.isEmpty()) {
            cards.get(0).setOnTouchListener(new DragListener());
        }
    }

    private void swipeTopCard(boolean right, int duration) {
        if (cards.isEmpty()) {
            return;
        }
        final View card = cards.remove(0);
        long itemId = adapter.getItemId(topPosition);
        topPosition++;

        card.setOnTouchListener(null);
        setIndicatorAlpha(card, right ? 0 : 1, right ? 1 : 0);
        float distance = Math.max(getWidth(), card.getWidth()) * 1.5f;
        card.animate().translationX(right ? distance : -distance).setDuration(duration)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(card);
                    }
                });
        showCards();

        if (callback != null) {
            if (right) {
                callback.cardSwipedRight(itemId);
            } else {
                callback.cardSwipedLeft(itemId);
            }
        }
    }

    private void hideIndicators() {
        for (View card : cards) {
            setIndicatorAlpha(card, 0, 0);
        }
    }

    private void setIndicatorAlpha(View card, float leftAlpha, float rightAlpha) {
        View left = leftImageResId == 0 ? null : card.findViewById(leftImageResId);
        View right = rightImageResId == 0 ? null : card.findViewById(rightImageResId);
        if (left != null) {
            left.setAlpha(leftAlpha);
        }
        if (right != null) {
            right.setAlpha(rightAlpha);
        }
    }

    /** Drags the top card sideways; let go past a third of the deck's width, it is swiped away. */
    private class DragListener implements OnTouchListener {

        private float downX;

        @Override
        public boolean onTouch(View card, MotionEvent event) {
            float dx = event.getRawX() - downX;
            float progress = getWidth() == 0 ? 0 : Math.min(1, Math.abs(dx) / (getWidth() / 3f));
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    card.setTranslationX(dx);
                    card.setRotation(15 * dx / Math.max(1, getWidth()));
                    setIndicatorAlpha(card, dx < 0 ? progress : 0, dx > 0 ? progress : 0);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && progress >= 1) {
                        swipeTopCard(dx > 0, DRAG_ANIMATION_DURATION);
                    } else {
                        // Not far enough: the card goes back.
                        card.animate().translationX(0).rotation(0).setDuration(DRAG_ANIMATION_DURATION);
                        setIndicatorAlpha(card, 0, 0);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
