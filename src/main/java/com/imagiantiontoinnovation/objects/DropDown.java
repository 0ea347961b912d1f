/*
 * Drives the more-menu: the container's visibility is its only state, hidden at construction and
 * flipped by showHideMenu, and each of its four buttons hands its tap to the single registered
 * listener.
 */
package com.imagiantiontoinnovation.objects;

import android.content.Context;
import android.view.View;

import com.JaldaTix.EnglishToUrduDictionary.R;

// The more-menu: shows and hides its container and hands its four buttons' taps on.
public class DropDown implements View.OnClickListener {
	public interface OndropDownButtonListener {
		void onRatusClick();

		void onMoreAppClick();

		void onFblikeClick();

		void onInviteFriendsClick();
	}

	private final View container;
	private OndropDownButtonListener listener;

	public DropDown(Context context, View container) {
		this.container = container;
		hideMenu();
		container.findViewById(R.id.rateus).setOnClickListener(this);
		container.findViewById(R.id.moreapps).setOnClickListener(this);
		container.findViewById(R.id.fblike).setOnClickListener(this);
		container.findViewById(R.id.invitefriends).setOnClickListener(this);
	}

	public void setOnbuttonListener(OndropDownButtonListener listener) {
		this.listener = listener;
	}

	public String getOpenClose() {
		// INVISIBLE and GONE both count as "close".
		return container.getVisibility() == View.VISIBLE ? "open" : "close";
	}

	public void showHideMenu() {
		container.setVisibility(container.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void hideMenu() {
		container.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Only the four buttons have this class as listener, so the last branch is invitefriends;
		// the listener is called directly, so it must be set before any tap.
		int id = v.getId();
		if (id == R.id.rateus) {
			listener.onRatusClick();
		} else if (id == R.id.moreapps) {
			listener.onMoreAppClick();
		} else if (id == R.id.fblike) {
			listener.onFblikeClick();
		} else {
			listener.onInviteFriendsClick();
		}
	}
}
