/*
 * Hosts the settings tabs in a ViewPager and drives a toolbar save control shared by all pages.
 * The control looks active or passive according to status events received on the default EventBus
 * or, when the user changes page, the static isUpdated flag of that page's fragment class. Tapping
 * the control while it is active posts a save event carrying the current page index, so listeners
 * can tell which page should save. The activity receives events only between onStart and onStop.
 */
package com.samsung.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.adapter.viewpager.SettingsPagerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.model.SaveButtonClickedEvent;
import com.samsung.model.SaveButtonStatusChangedEvent;
import com.samsung.ui.fragment.Settings.LanguageFragment;
import com.samsung.ui.fragment.Settings.PermissionsFragment;
import com.samsung.ui.fragment.Settings.PreferencesFragment;
import com.samsung.ui.fragment.Settings.ProfileUpdateFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.settingsViewPager) ViewPager settingsViewPager;
    @BindView(R.id.settingsTablayout) TabLayout settingsTabLayout;

    private SettingsPagerAdapter settingsPagerAdapter;
    /**
     * Index of the page on screen; 0 matches the first page the pager opens on, and onPageSelected
     * keeps it current for the save event.
     */
    private int currentPagePosition = 0;

    @BindString(R.string.settings_title) String title;
    @BindString(R.string.profile_toolbar_title) String profileUpdateTitle;
    @BindString(R.string.permissionFragmentTitle) String permissionTitle;
    @BindString(R.string.preferencesFragmentTitle) String preferencesTitle;
    @BindString(R.string.language_camera_fragmentTitle) String languageTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), "");
    }

    @Override
    public void onStart() {
        super.onStart();

        // The guard prevents a second registration, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while the screen is stopped are not received.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSaveButtonStatusChanged(SaveButtonStatusChangedEvent saveButtonStatusChangedEvent) {
        // Applies the reported status to the shared toolbar control, whichever page is showing.
        changeUpdateButtonAppearance(saveButtonStatusChangedEvent.isUpdated());
    }

    private void initViews() {
        initToolbar();
        initViewPager();
    }

    private void initToolbar() {
        sworldToolbar.setTitle(title);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);

        // Starts passive, so taps do nothing until a status event or a page change activates the
        // control.
        sworldToolbar.setUpdateProfileTextPassive();
        sworldToolbar.getUpdateProfileTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps on the passive control do nothing; an active tap while the second tab is
                // showing posts an event with position 1.
                if (sworldToolbar.isUpdateProfileButtonActive()) {
                    EventBus.getDefault().post(new SaveButtonClickedEvent(currentPagePosition));
                }
            }
        });
    }

    private void initViewPager() {
        settingsPagerAdapter = new SettingsPagerAdapter(currentActivity.getSupportFragmentManager());

        settingsPagerAdapter.addFragment(new ProfileUpdateFragment(), profileUpdateTitle);
        settingsPagerAdapter.addFragment(new PermissionsFragment(), permissionTitle);
        settingsPagerAdapter.addFragment(new PreferencesFragment(), preferencesTitle);

        settingsViewPager.setAdapter(settingsPagerAdapter);
        // A limit of 4 keeps every added page's fragment alive off screen instead of destroying it
        // while the user swipes.
        settingsViewPager.setOffscreenPageLimit(4);

        settingsTabLayout.setupWithViewPager(settingsViewPager);

        settingsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before the switch so that a later save tap targets the page now shown.
                currentPagePosition = position;

                // Re-reads the newly shown page's static flag; for example, swiping back to
                // position 0 sets the control from ProfileUpdateFragment.isUpdated.
                switch (position) {
                    case 0:
                        changeUpdateButtonAppearance(ProfileUpdateFragment.isUpdated);
                        break;

                    case 1:
                        changeUpdateButtonAppearance(PermissionsFragment.isUpdated);
                        break;

                    case 2:
                        changeUpdateButtonAppearance(PreferencesFragment.isUpdated);
                        break;

                    case 3:
                        changeUpdateButtonAppearance(LanguageFragment.isUpdated);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void changeUpdateButtonAppearance(boolean isActive) {
        if (isActive) {
            sworldToolbar.setUpdateProfileTextActive();
        } else {
            sworldToolbar.setUpdateProfileTextPassive();
        }
    }
}
