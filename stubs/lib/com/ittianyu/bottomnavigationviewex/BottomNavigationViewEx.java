/*
 * Stand-in for the BottomNavigationViewEx library, which no registry serves here: only the members
 * the app calls, doing the real work with the design library's BottomNavigationView.
 */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Without the animation the selected item's label keeps the size of the others. */
    public void enableAnimation(boolean enable) {
        if (!enable) {
            for (BottomNavigationItemView item : getItemViews()) {
                TextView smallLabel = item.findViewById(android.support.design.R.id.smallLabel);
                TextView largeLabel = item.findViewById(android.support.design.R.id.largeLabel);
                largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallLabel.getTextSize());
            }
        }
    }

    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    public void setTextVisibility(boolean visibility) {
        setLabelVisibilityMode(visibility ? LabelVisibilityMode.LABEL_VISIBILITY_LABELED
                : LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
    }

    /** Width and height in dp. */
    public void setIconSize(int width, int height) {
        float density = getResources().getDisplayMetrics().density;
        for (BottomNavigationItemView item : getItemViews()) {
            View icon = item.findViewById(android.support.design.R.id.icon);
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.width = Math.round(width * density);
            params.height = Math.round(height * density);
            icon.setLayoutParams(params);
        }
    }

    /** Size in sp, for the labels of selected and unselected items alike. */
    public void setTextSize(float sp) {
        for (BottomNavigationItemView item : getItemViews()) {
            ((TextView) item.findViewById(android.support.design.R.id.smallLabel)).setTextSize(sp);
            ((TextView) item.findViewById(android.support.design.R.id.largeLabel)).setTextSize(sp);
        }
    }

    /** Selects the item at this position as a tap does, calling the selection listener. */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    private List<BottomNavigationItemView> getItemViews() {
        List<BottomNavigationItemView> items = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomNavigationMenuView) {
                BottomNavigationMenuView menuView = (BottomNavigationMenuView) getChildAt(i);
                for (int j = 0; j < menuView.getChildCount(); j++) {
                    items.add((BottomNavigationItemView) menuView.getChildAt(j));
                }
            }
        }
        return items;
    }
}
