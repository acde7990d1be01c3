/*
 * Shows the same product-category guide dialog, built on DialogShard. The model comes in through
 * the constructor. onCreateDialog creates a full-screen untitled Dialog, inflates and binds the
 * layout, sets a background and fills in the icon and HTML description. The created dialog is kept
 * in a field so that dismiss can close it, and clicks on the close image and the continue button
 * are only forwarded to the caller's listener.
 */
package com.samsung.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lb.dialog_shard_lib.DialogShard;
import com.samsung.R;
import com.samsung.helper.ImageLoadHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.interfaces.DialogButtonClickListener;
import com.samsung.model.ProductCategoryModel;

public class AddProductGuideDialogNewFixed extends DialogShard {

    @BindView(R.id.closeDialogImageView)
    ImageView closeDialogImageView;
    @BindView(R.id.productCategoryImageView)
    ImageView productCategoryImageView;
    @BindView(R.id.addProductDescriptionTextView)
    TextView addProductDescriptionTextView;
    @BindView(R.id.continueAddProductButton)
    Button continueAddProductButton;

    private Dialog dialog;
    private DialogButtonClickListener dialogButtonClickListener;
    private ProductCategoryModel productCategoryModel;

    /**
     * The model lives only in this field, not in saved fragment arguments.
     */
    public AddProductGuideDialogNewFixed(final ProductCategoryModel productCategoryModel) {
        this.productCategoryModel = productCategoryModel;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(final Activity activity, final Bundle savedInstanceState) {
        // The no-title-bar theme makes the dialog cover the whole screen.
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
        final View dialogResource = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_product_guide_2, null);
        dialog.setContentView(dialogResource);
        // With cancelable off, the back key does not close the dialog.
        dialog.setCancelable(false);
        // Binding follows setContentView but precedes setFields, which writes into the bound
        // views.
        ButterKnife.bind(this, dialogResource);
        dialog.getWindow().setBackgroundDrawableResource(R.color.loading_dialog_background);
        setFields();
        return dialog;
    }

    @OnClick({R.id.closeDialogImageView, R.id.continueAddProductButton})
    public void onClick(final View v) {
        if (dialogButtonClickListener != null)
            dialogButtonClickListener.onButtonClick(v);
    }

    private void setFields() {
        ImageLoadHelper.loadImage(productCategoryImageView, productCategoryModel.getIconPath(), R.drawable.placeholder_detail);
        ViewHelper.setHTMLText(addProductDescriptionTextView, productCategoryModel.getDescription());
    }

    public void setDialogButtonClickedListener(final DialogButtonClickListener dialogButtonClickListener) {
        this.dialogButtonClickListener = dialogButtonClickListener;
    }

    public void dismiss() {
        // Does nothing if onCreateDialog has not run yet.
        if (dialog != null)
            dialog.dismiss();
    }
}
