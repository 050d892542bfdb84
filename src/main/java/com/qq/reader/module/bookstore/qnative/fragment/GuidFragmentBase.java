/*
 * Stores the page position and guide image resource id that a guide fragment reads. Set the id
 * before the view is created, because onCreateView decodes it.
 */
package com.qq.reader.module.bookstore.qnative.fragment;

import com.qq.reader.fragment.BaseFragment;

public abstract class GuidFragmentBase extends BaseFragment {

	protected int mGuideImgResId;

	private int mPosition;

	public void setPosition(int position) {
		mPosition = position;
	}

	public int getPosition() {
		return mPosition;
	}

	public int getGuideImgResId() {
		return mGuideImgResId;
	}

	public void setGuideImgResId(int guideImgResId) {
		mGuideImgResId = guideImgResId;
	}

}
