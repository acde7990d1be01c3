package com.samsung.ui.dialog;

/**
 * Earlier add-product guide; AddProductActivity only declares a field of this type and shows
 * AddProductGuideDialogNew instead.
 */
public class AddProductGuideDialog {
}
