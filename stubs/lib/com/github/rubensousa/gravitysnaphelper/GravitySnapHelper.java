/*
 * Stand-in for the GravitySnapHelper library, which is served here only as an androidx build that
 * clashes with the support library: only the members the app calls, doing the real work with the
 * support RecyclerView. Snaps the item nearest the start (START/TOP) or end (END/BOTTOM) edge to
 * that edge.
 */
package com.github.rubensousa.gravitysnaphelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

public class GravitySnapHelper extends LinearSnapHelper {

    private final boolean snapToStart;

    public GravitySnapHelper(int gravity) {
        snapToStart = gravity == Gravity.START || gravity == Gravity.TOP;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance(targetView, OrientationHelper.createHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distance(targetView, OrientationHelper.createVerticalHelper(layoutManager));
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = linearLayoutManager.canScrollHorizontally()
                ? OrientationHelper.createHorizontalHelper(layoutManager)
                : OrientationHelper.createVerticalHelper(layoutManager);
        int position = snapToStart ? linearLayoutManager.findFirstVisibleItemPosition()
                : linearLayoutManager.findLastVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        // Once the list can scroll no further toward that edge, nothing is snapped.
        boolean atFarEnd = snapToStart
                ? linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
                : linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        if (atFarEnd) {
            return null;
        }
        // The edge item is snapped when at least half of it shows, otherwise its neighbour.
        View child = layoutManager.findViewByPosition(position);
        float visible = snapToStart
                ? helper.getDecoratedEnd(child) - helper.getStartAfterPadding()
                : helper.getEndAfterPadding() - helper.getDecoratedStart(child);
        if (visible >= helper.getDecoratedMeasurement(child) / 2f) {
            return child;
        }
        return layoutManager.findViewByPosition(snapToStart ? position + 1 : position - 1);
    }

    private int distance(View targetView, OrientationHelper helper) {
        return snapToStart
                ? helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
                : helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
    }
}
