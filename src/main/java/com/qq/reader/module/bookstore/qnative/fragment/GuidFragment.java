/*
 * Shows one full-screen guide image and turns taps on it into page turns. onCreateView decodes the
 * image resource set on the base class, scaled to the screen's pixel size. A touch listener then
 * asks the hosting GuideActivity to show the next or previous page, depending on where the finger
 * lifted. The three load callbacks do nothing.
 */
package com.qq.reader.module.bookstore.qnative.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.GuideActivity;
import com.qq.reader.common.utils.NetworkUtil;

public class GuidFragment extends GuidFragmentBase {
	private View root;

	@Override
	public void onPreLoad() {
	}

	@Override
	public void onLoading() {
	}

	@Override
	public void onLoadFinished() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		root = inflater.inflate(R.layout.guide_img, null);
		ImageView imageView = (ImageView) root.findViewById(R.id.guide_img);
		int w = getResources().getDisplayMetrics().widthPixels;
		int h = getResources().getDisplayMetrics().heightPixels;
		Bitmap bitmap = NetworkUtil.decodeBitmap(ReaderApplication.getAppContext(), getGuideImgResId(), w, h);
		// If decoding returns null, the image view keeps whatever the layout gives it.
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
		imageView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = (event.getAction()) & MotionEvent.ACTION_MASK;
				int x = (int) event.getX();

				switch (action) {
				case MotionEvent.ACTION_CANCEL:
				// A cancel is treated like a lift. On a 1080 px wide view, x above 720 goes
				// forward, x below 360 goes back, and anything from 360 to 720 does nothing.
				case MotionEvent.ACTION_UP:
					// right third goes forward, left third goes back
					if (x > v.getMeasuredWidth() * 2 / 3) {
						((GuideActivity) getActivity()).showPage(getPosition() + 1);
					} else if (x < v.getMeasuredWidth() / 3) {
						((GuideActivity) getActivity()).showPage(getPosition() - 1);
					}

					break;
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
				default:
					break;
				}
				// Every event is consumed so the lift that completes a tap still reaches this
				// listener.
				return true;
			}
		});

		return root;
	}

}
