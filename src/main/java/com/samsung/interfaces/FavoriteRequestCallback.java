/*
 * Single-method callback delivering a boxed Boolean result, which can be null.
 */
package com.samsung.interfaces;

public interface FavoriteRequestCallback {
    void onSuccess(Boolean response);
}
