/*
 * Custom toolbar that inflates one layout holding a title, an update-profile text and ten icon
 * views, and shows or hides them on request. The constructors call init, which inflates the layout
 * into this toolbar, removes the default padding and insets, caches every child view and makes the
 * back icon call onBackPressed on the activity held in BaseActivity.currentActivity. Screens then
 * call setTitle, hideTitle, clearAll or the update-profile setters, or fetch an icon through its
 * getter to change its visibility or attach a listener. Colors are resolved through
 * BaseActivity.currentActivity, so that activity must be set before any color call.
 */
package com.samsung.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.R;
import com.samsung.ui.activity.BaseActivity;

public class SworldToolbar extends Toolbar {


    /**
     * Result of inflating the layout into this view. Because the toolbar itself is passed as the
     * parent, this holds the toolbar itself, which is why getToolbar can cast it.
     */
    private View rootView;

    private TextView toolbarTitleTextView;

    private ImageView backIcon, callCenterIcon, settingsIcon, closeIcon, mapIcon, shareIcon;

    private ImageView favoriteIcon, filterIcon, notificationIcon, listIcon;

    private TextView updateProfileTextView;

    /**
     * Mirrors whether the update-profile text was last set active or passive. It starts false and
     * is never read by this class except through isUpdateProfileButtonActive.
     */
    private boolean updateProfileButtonActive = false;


    public SworldToolbar(Context context) {
        super(context);
        init(context);
    }

    public SworldToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {

        // Passing this as the root attaches the inflated children directly to the toolbar instead
        // of creating a separate parent.
        rootView = inflate(context, R.layout.layout_sworld_toolbar, this);
        this.setPadding(0, 0, 0, 0);
        // Zero content insets let the custom layout start at the left edge; otherwise Toolbar
        // reserves space before its content.
        this.setContentInsetsAbsolute(0, 0);


        toolbarTitleTextView = rootView.findViewById(R.id.toolbarTitleTextView);
        updateProfileTextView = rootView.findViewById(R.id.updateProfileTextView);

        backIcon = rootView.findViewById(R.id.backIcon);
        callCenterIcon = rootView.findViewById(R.id.callCenterIcon);
        settingsIcon = rootView.findViewById(R.id.settingsIcon);
        closeIcon = rootView.findViewById(R.id.closeIcon);
        mapIcon = rootView.findViewById(R.id.mapIcon);
        shareIcon = rootView.findViewById(R.id.shareIcon);
        favoriteIcon = rootView.findViewById(R.id.favoriteIcon);
        filterIcon = rootView.findViewById(R.id.filterIcon);
        notificationIcon = rootView.findViewById(R.id.notificationIcon);
        listIcon = rootView.findViewById(R.id.listIcon);

        // Only the back icon gets a listener here; callers wire the other icons through their
        // getters.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.currentActivity.onBackPressed();
            }
        });


    }


    /**
     * Takes a color resource id, not a color value, and resolves it against the current activity.
     */
    public void setBgColor(int resId) {
        rootView.setBackgroundColor(ContextCompat.getColor(BaseActivity.currentActivity, resId));
    }


    /**
     * Makes the text visible, yellow and clickable, and records the active state so callers can
     * check it later.
     */
    public void setUpdateProfileTextActive() {
        updateProfileButtonActive = true;
        updateProfileTextView.setVisibility(View.VISIBLE);
        updateProfileTextView.setTextColor(ContextCompat.getColor(BaseActivity.currentActivity, R.color.main_yellow));
        updateProfileTextView.setClickable(true);
    }


    /**
     * Keeps the text visible but greys it out and disables clicks, so the option stays on screen
     * without reacting.
     */
    public void setUpdateProfileTextPassive() {
        updateProfileButtonActive = false;
        updateProfileTextView.setVisibility(View.VISIBLE);
        updateProfileTextView.setTextColor(ContextCompat.getColor(BaseActivity.currentActivity, R.color.disabled_button_background));
        updateProfileTextView.setClickable(false);
    }


    public void setTitle(String title) {

        // Also shows the whole toolbar, undoing any earlier hiding of the root view.
        rootView.setVisibility(View.VISIBLE);
        toolbarTitleTextView.setVisibility(View.VISIBLE);
        toolbarTitleTextView.setText(title);
    }


    public void hideTitle() {
        toolbarTitleTextView.setText("");
        toolbarTitleTextView.setVisibility(View.GONE);
    }


    /**
     * Hides the title and all ten icons but leaves the update-profile text and the toolbar itself
     * as they are; screens call this and then show only what they need.
     */
    public void clearAll() {

        toolbarTitleTextView.setText("");
        toolbarTitleTextView.setVisibility(View.GONE);
        backIcon.setVisibility(View.GONE);
        callCenterIcon.setVisibility(View.GONE);
        settingsIcon.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);
        mapIcon.setVisibility(View.GONE);
        shareIcon.setVisibility(View.GONE);
        favoriteIcon.setVisibility(View.GONE);
        filterIcon.setVisibility(View.GONE);
        notificationIcon.setVisibility(View.GONE);
        listIcon.setVisibility(View.GONE);
    }


    public Toolbar getToolbar() {
        return (Toolbar) rootView;
    }

    public TextView getToolbarTitleTextView() {
        return toolbarTitleTextView;
    }

    public ImageView getBackIcon() {
        return backIcon;
    }

    public ImageView getCallCenterIcon() {
        return callCenterIcon;
    }

    public ImageView getSettingsIcon() {
        return settingsIcon;
    }

    public ImageView getCloseIcon() {
        return closeIcon;
    }

    public ImageView getMapIcon() {
        return mapIcon;
    }

    public ImageView getShareIcon() {
        return shareIcon;
    }

    public ImageView getFavoriteIcon() {
        return favoriteIcon;
    }

    public ImageView getFilterIcon() {
        return filterIcon;
    }

    public ImageView getNotificationIcon() {
        return notificationIcon;
    }

    public ImageView getListIcon() {
        return listIcon;
    }

    public TextView getUpdateProfileTextView() {
        return updateProfileTextView;
    }

    public boolean isUpdateProfileButtonActive() {
        return updateProfileButtonActive;
    }
}
