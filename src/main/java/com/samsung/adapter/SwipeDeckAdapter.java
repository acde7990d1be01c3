/*
 * Supplies interest items as cards to an adapter-backed view: each position inflates or reuses a
 * card layout, loads the item's image through the shared image helper, and fills the title and
 * description. Inflation goes through the static current activity, so that activity must be set
 * before the first card is drawn.
 */
package com.samsung.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.R;
import com.samsung.helper.ImageLoadHelper;
import com.samsung.model.InterestModel;
import com.samsung.ui.activity.BaseActivity;

import java.util.ArrayList;

public class SwipeDeckAdapter extends BaseAdapter {
	
	private ArrayList<InterestModel> interestList;
	
	public SwipeDeckAdapter(ArrayList<InterestModel> interestList) {
		this.interestList = interestList;
	}
	
	@Override
	public int getCount() {
		return interestList.size();
	}

	@Override
	public Object getItem(int position) {
		return interestList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id shifts if the list is reordered.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		
		// Only a missing view is inflated; a recycled card is reused, and its image, title and
		// description are all rewritten below.
		if (v == null) {
			v = BaseActivity.currentActivity.getLayoutInflater().inflate(R.layout.layout_interest_card, parent, false);
		}
		ImageView interestImageView = v.findViewById(R.id.interestImageView);
		TextView interestTitleTextView = v.findViewById(R.id.interestTitleTextView);
		TextView interestDescriptionTextView = v.findViewById(R.id.interestDescriptionTextView);
		
		ImageLoadHelper.loadImage(interestImageView, interestList.get(position).getImagePath());
		
		// A null title or description empties its view, so a recycled card keeps no old text.
		if (interestList.get(position).getTitle() != null) {
            interestTitleTextView.setText(interestList.get(position).getTitle());
        } else {
            interestTitleTextView.setText("");
        }
		if (interestList.get(position).getShortDescription() != null) {
            interestDescriptionTextView.setText(interestList.get(position).getShortDescription());
        } else {
            interestDescriptionTextView.setText("");
        }
		
		return v;
	}

}
