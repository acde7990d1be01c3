/*
 * Shows the elite detail screen. It binds a header image and text, a subtitle, a long text and a
 * button, but sets up only the toolbar, giving it the elite title, a visible back icon and a white
 * back drawable.
 */
package com.samsung.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;

public class SworldEliteDetailActivity extends BaseActivity {

    @BindView(R.id.eliteDetailsSubtitleTextView)
    TextView eliteDetailsSubtitleText;
    @BindView(R.id.eliteDetailsLongText)
    TextView eliteDetailsLongText;
    @BindView(R.id.eliteDetailButton)
    Button eliteDetailButton;
    @BindView(R.id.elite_head_text)
    TextView elite_head_text;
    @BindView(R.id.elite_head_img)
    ImageView elite_head_img;

    @BindString(R.string.activity_title_sworld_elite)
    String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sworld_elite_detail);

        // Must run before initViews, which reads the bound title string.
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The analytics event carries an empty label, while the list screen sends its title.
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), "");
    }

    private void initViews() {
        initToolbar();
    }

    private void initToolbar() {
        sworldToolbar.setTitle(title);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
        // The back icon is made visible and then given the white back drawable loaded from this
        // activity's resources.
        sworldToolbar.getBackIcon().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back_white));
    }
}
