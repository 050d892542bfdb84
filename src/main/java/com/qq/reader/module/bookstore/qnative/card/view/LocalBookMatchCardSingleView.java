/*
 * Hosts one local-book match card inside a LinearLayout: construction inflates the data-binding
 * layout into this view, and bindCard builds a fresh card from JSON, sets its display flags and
 * hands it to the binding. The view registers itself as the card's event listener and reports its
 * construction context as the activity.
 */
package com.qq.reader.module.bookstore.qnative.card.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.huawei.hnreader.databinding.LayoutCardLocalBookMatchSingleBinding;
import com.qq.reader.module.bookstore.qnative.listener.EventListener;
import com.qq.reader.module.bookstore.qnative.card.impl.LocalBookMatchSingleCard;

import org.json.JSONObject;

public class LocalBookMatchCardSingleView extends LinearLayout implements EventListener {

	LayoutCardLocalBookMatchSingleBinding binding;
	LocalBookMatchSingleCard card;

	Context context;

	public LocalBookMatchCardSingleView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public LocalBookMatchCardSingleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void initViews() {
		binding = LayoutCardLocalBookMatchSingleBinding.inflate(
				(LayoutInflater) getContext().getSystemService("layout_inflater"), this, true);
		card = new LocalBookMatchSingleCard("");
	}

	public final void bindCard(JSONObject json, boolean isPortrait) {

		// A new card on each call means nothing from an earlier bind carries over into the new
		// data.
		card = new LocalBookMatchSingleCard("");
		card.setEventListener(this);
		card.fillData(json);
		card.setShowCardDivider(true);
		card.setShowCardTitle(false);
		card.setIsOrientationPortrait(isPortrait);
		binding.setCard(card);
		// Applying the binding now, rather than on the next frame, lets the layout show the new
		// card as soon as bindCard returns.
		binding.executePendingBindings();
	}

	@Override
	public void doFunction(Bundle bundle) {
	}

	@Override
	public Activity getFromActivity() {
		// The constructor's context is cast here, so this view must be created with an Activity
		// context.
		return (Activity) context;
	}

}
