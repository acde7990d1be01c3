package com.samsung.ui.fragment.Settings;

import com.samsung.ui.fragment.BaseFragment;

/**
 * Language settings page. SettingsActivity reads only its save flag; the page is not added to
 * the settings tabs.
 */
public class LanguageFragment extends BaseFragment {
    /**
     * Static like the other settings pages' flags; nothing sets it while the page is not shown.
     */
    public static boolean isUpdated = false;
}
