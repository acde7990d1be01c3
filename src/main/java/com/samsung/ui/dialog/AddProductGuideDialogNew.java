/*
 * Shows a full-screen, untitled dialog for one product category, with its icon, an HTML
 * description, a close image and a continue button. newInstance stores the category model in the
 * fragment arguments. onCreateDialog then inflates the layout, binds the views, reads the model
 * back and fills the fields, in that order. Both clicks are passed to a listener set by the
 * caller, and the click handler itself does not close the dialog.
 */
package com.samsung.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.R;
import com.samsung.helper.ImageLoadHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.interfaces.DialogButtonClickListener;
import com.samsung.model.ProductCategoryModel;

public class AddProductGuideDialogNew extends DialogFragment {

    @BindView(R.id.closeDialogImageView)
    ImageView closeDialogImageView;
    @BindView(R.id.productCategoryImageView)
    ImageView productCategoryImageView;
    @BindView(R.id.addProductDescriptionTextView)
    TextView addProductDescriptionTextView;
    @BindView(R.id.continueAddProductButton)
    Button continueAddProductButton;

    private DialogButtonClickListener dialogButtonClickListener;
    private ProductCategoryModel productCategoryModel;

    public static AddProductGuideDialogNew newInstance(ProductCategoryModel productCategoryModel) {
        AddProductGuideDialogNew fragment = new AddProductGuideDialogNew();
        Bundle bundle = new Bundle();
        // Keeping the model in the arguments lets it be restored when the fragment is recreated;
        // the model must be Serializable.
        bundle.putSerializable("productCategoryModel", productCategoryModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // By onStart the dialog exists, and MATCH_PARENT in both directions makes its window fill
        // the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View dialogResource = View.inflate(getActivity(), R.layout.dialog_add_product_guide_2, null);
        // Binding must come before setFields, which writes into the bound views.
        ButterKnife.bind(this, dialogResource);
        // The model is read before setFields because setFields dereferences it.
        getDataFromArguments();
        setFields();
        dialog.setContentView(dialogResource);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // commit throws IllegalStateException once the activity has saved its state; in that
            // case the dialog is not shown and the exception is only logged.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException ex) {
            Log.d("Dialog Exception", "Exception", ex);
        }
    }

    @OnClick({R.id.closeDialogImageView, R.id.continueAddProductButton})
    public void onClick(final View v) {
        // Clicks that arrive before a listener is set are ignored.
        if (dialogButtonClickListener != null)
            dialogButtonClickListener.onButtonClick(v);
    }

    private void getDataFromArguments() {
        productCategoryModel = (ProductCategoryModel) getArguments()
                .getSerializable("productCategoryModel");
    }

    private void setFields() {
        ImageLoadHelper.loadImage(productCategoryImageView, productCategoryModel.getIconPath(), R.drawable.placeholder_detail);
        ViewHelper.setHTMLText(addProductDescriptionTextView, productCategoryModel.getDescription());
    }

    public void setDialogButtonClickedListener(final DialogButtonClickListener dialogButtonClickListener) {
        this.dialogButtonClickListener = dialogButtonClickListener;
    }
}
