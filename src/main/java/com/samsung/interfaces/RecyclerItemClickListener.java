/*
 * Click callback carrying the clicked View and its list position index.
 */
package com.samsung.interfaces;

import android.view.View;

public interface RecyclerItemClickListener {

    void onItemClick(View view, int position);
}
