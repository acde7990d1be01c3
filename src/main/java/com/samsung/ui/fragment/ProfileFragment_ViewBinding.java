/*
 * Connects ProfileFragment's layout to its fields. The constructor runs inside the fragment's bind
 * call, before initViews. It finds each required view by id and stores it in the matching field,
 * sends clicks on four buttons to the fragment's single onClick, and fills the five string fields
 * from resources. unbind clears the fields, removes the four listeners and then defers to the
 * superclass. A second unbind throws.
 */
package com.samsung.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Nulled by unbind, and a null value there marks the bindings as already cleared.
   */
  private ProfileFragment target;

  /**
   * One reference per clickable view so unbind can remove its listener. For the logout and help
   * buttons these are the only references kept, since the fragment has no fields for them.
   */
  private View favoriteButtonView;
  private View historyButtonView;
  private View logOutButtonView;
  private View helpButtonView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, with the quoted field name in the message, when the id is missing from
    // source or the view has another type.
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    // Fetched as a plain View because this button both fills a field and gets a click listener.
    view = Utils.findRequiredView(source, R.id.favorite_btn, "field 'favorite_btn' and method 'onClick'");
    target.favorite_btn = Utils.castView(view, R.id.favorite_btn, "field 'favorite_btn'", Button.class);
    favoriteButtonView = view;
    // Each listener forwards the clicked view, so the fragment's onClick can choose its action by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_btn, "field 'history_btn' and method 'onClick'");
    target.history_btn = Utils.castView(view, R.id.history_btn, "field 'history_btn'", Button.class);
    historyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customerProfileImage = Utils.findRequiredViewAsType(source, R.id.imProfileImage, "field 'customerProfileImage'", CircleImageView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'customerName'", TextView.class);
    target.customerSurname = Utils.findRequiredViewAsType(source, R.id.tvSurname, "field 'customerSurname'", TextView.class);
    target.customerEmailAddress = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'customerEmailAddress'", TextView.class);
    target.customerSegmentName = Utils.findRequiredViewAsType(source, R.id.tvSegmentName, "field 'customerSegmentName'", TextView.class);
    target.myProduct = Utils.findRequiredViewAsType(source, R.id.tvMyProduct, "field 'myProduct'", TextView.class);
    target.productContainer = Utils.findRequiredViewAsType(source, R.id.linearProductContainer, "field 'productContainer'", LinearLayout.class);
    target.profileContainer = Utils.findRequiredViewAsType(source, R.id.linearProfileFragment, "field 'profileContainer'", LinearLayout.class);
    // Only wired, never stored: the fragment meets this view only as the argument to onClick.
    view = Utils.findRequiredView(source, R.id.logOutButton, "method 'onClick'");
    logOutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpButton, "method 'onClick'");
    helpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Strings are resolved from the source view's resources. This fills the @BindString fields
    // before initToolbar reads title.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.profile_toolbar_title);
    target.logoutTitleText = res.getString(R.string.app_name);
    target.logoutMessageText = res.getString(R.string.logout_message);
    target.yesText = res.getString(R.string.yes);
    target.noText = res.getString(R.string.no);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.favorite_btn = null;
    target.history_btn = null;
    target.customerProfileImage = null;
    target.customerName = null;
    target.customerSurname = null;
    target.customerEmailAddress = null;
    target.customerSegmentName = null;
    target.myProduct = null;
    target.productContainer = null;
    target.profileContainer = null;

    // Removing the listeners stops the views from holding anonymous objects that reference the
    // fragment.
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;
    historyButtonView.setOnClickListener(null);
    historyButtonView = null;
    logOutButtonView.setOnClickListener(null);
    logOutButtonView = null;
    helpButtonView.setOnClickListener(null);
    helpButtonView = null;

    // The superclass clears its own bindings last, after this class has finished.
    super.unbind();
  }
}
