/*
 * Base for the app's fragments: holds a toolbar that the view binding fills only when the layout
 * has one, else it stays null.
 */
package com.samsung.ui.fragment;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.samsung.R;
import com.samsung.ui.view.SworldToolbar;

public class BaseFragment extends Fragment {

	@Nullable
	@BindView(R.id.sworldToolbar)
	public SworldToolbar sworldToolbar;
}
