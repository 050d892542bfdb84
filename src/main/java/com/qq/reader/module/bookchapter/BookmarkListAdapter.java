/*
 * Shows a book's bookmarks in a list with one row per chapter. setMarks groups the marks into a
 * SparseArray keyed by chapter id, and getCount and getItem read that grouping. getView builds
 * each row as a chapter header followed by one child view per mark. Clicks and long clicks on a
 * mark go to the ItemCallback set by setListener, so that listener must be set before the list can
 * be tapped. removeMark and clear change the data without notifying the list, so the caller must
 * refresh it.
 */
package com.qq.reader.module.bookchapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.web.channel.listener.ItemCallback;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.UserMark;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.talmero.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Bookmark listview adapter
 *
 */
public class BookmarkListAdapter extends BaseAdapter {

	public Context context;

	public ItemCallback listener;

	/**
	 * The flat list last passed to setMarks. Rows are drawn only from marksByChapter.
	 */
	public List<Mark> marks;

	/**
	 * Null until setMarks receives a non-empty list. SparseArray keeps its keys sorted, so rows
	 * run in ascending chapter id order whatever the input order.
	 */
	public SparseArray<List<Mark>> marksByChapter;

	public BookmarkListAdapter(Context context) {
		this.context = context;
		marks = new ArrayList<Mark>();
	}

	public void clear() {
		// Both the flat list and the grouped rows in marksByChapter are emptied.
		synchronized (marks) {
			marks.clear();
		}
		if (marksByChapter != null) {
			synchronized (marksByChapter) {
				marksByChapter.clear();
			}
		}
	}

	@Override
	public int getCount() {
		// Before any data arrives, the list reports zero rows instead of failing.
		if (marksByChapter == null) {
			return 0;
		}
		synchronized (marksByChapter) {
			return marksByChapter.size();
		}
	}

	@Override
	public Object getItem(int position) {
		if (position > this.getCount() || position < 0) {
			return null;
		}
		synchronized (marksByChapter) {
			// A position maps to the position-th smallest chapter id, and the row's item is that
			// chapter's list of marks.
			int key = marksByChapter.keyAt(position);
			return marksByChapter.get(key);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inf = LayoutInflater.from(context);
		// A fresh layout is inflated on every call and convertView is ignored, because each row
		// holds a varying number of mark views added below.
		convertView = inf.inflate(R.layout.bookmarklistgroup, null);
		final LinearLayout layout = (LinearLayout) convertView;

		TextView groupName = null;
		if (!FlavorUtils.isHuaWei()) { // 华为以外的机型
			View iv_icon = convertView.findViewById(R.id.iv_icon);
			iv_icon.setVisibility(View.GONE);

			groupName = (TextView) convertView.findViewById(R.id.tv_title);
		} else {
			groupName = (TextView) convertView
					.findViewById(R.id.title);
		}
		if (FlavorUtils.isHuaWei() && !NearDarkModeUtils.isQPhone() && CommonConfig.isNightMode) {
			Drawable drawable = context.getResources().getDrawable(
					R.drawable.bookmark_tag_night);
			groupName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			groupName.setTextColor(context.getResources().getColor(R.color.text_night_2));
		}
		final List<Mark> curChapMark = (List<Mark>) this.getItem(position);

		// The header shows the chapter id key itself; for example, key 12 gives "第12章".
		groupName.setText("第" + marksByChapter.keyAt(position) + "章");

		for (final Mark mark : curChapMark) {
			// Open an item in the list.
			convertView = inf.inflate(R.layout.bookmarklistitem, null);
			TextView percentTime = (TextView) convertView
					.findViewById(R.id.percentTime);
			TextView description = (TextView) convertView
					.findViewById(R.id.content);
			TextView percent = (TextView) convertView
					.findViewById(R.id.percent);

			// getOperateTime is read as milliseconds since the epoch. The two flavors differ only
			// in the date separator, a slash versus a dash.
			Date date = new Date(mark.getOperateTime());
			if (FlavorUtils.isHuaWei()) {
                percentTime.setText(DateFormat.format("yyyy/MM/dd", date));
            } else {
                percentTime
                        .setText(DateFormat.format("yyyy-MM-dd", date));
            }
			percent.setText(mark.getPercentStr());
			description.setText(mark.getDescriptionStr());
			if (FlavorUtils.isHuaWei() && !NearDarkModeUtils.isQPhone() && CommonConfig.isNightMode) {
				percentTime.setTextColor(context.getResources().getColor(R.color.text_night_2));
				description.setTextColor(context.getResources().getColor(R.color.text_night_1));
				percent.setTextColor(context.getResources().getColor(R.color.text_night_2));
			}
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					listener.onItemClick(mark);
				}
			});
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					listener.onItemLongClick(mark);
					// Returning false leaves the long press unconsumed.
					return false;
				}
			});

			layout.addView(convertView);
		}
		// 为了显示分割线的效果，添加两个子布局到listView，
		if (FlavorUtils.isHuaWei() && position < getCount() - 1) {
			convertView = inf.inflate(R.layout.bookmarklist_divider, null);
			if (FlavorUtils.isHuaWei() && !NearDarkModeUtils.isQPhone() && CommonConfig.isNightMode) {
				convertView.setBackgroundColor(context.getResources().getColor(R.color.divider_night));
			}
			layout.addView(convertView);
		}
		return layout;

	}

	public void setListener(ItemCallback listener) {
		this.listener = listener;
	}

	/**
	 * Set bookmark data
	 */
	public void setMarks(List<Mark> marks) {
		// Null or empty input leaves the current data untouched, so emptying the list has to go
		// through clear().
		if (marks == null || marks.size() == 0) {
			return;
		}
		this.marks = marks;
		if (marksByChapter == null) {
			marksByChapter = new SparseArray<List<Mark>>();
		}
		// Marks are appended to any existing grouping, so calling this again without clear() adds
		// them twice. For example, marks in chapters 3, 1 and 3 give two rows: chapter 1 with one
		// mark, and chapter 3 with two marks in input order. Every mark must be a UserMark, or the
		// cast throws.
		for (Mark mark : marks) {
			UserMark usermark = (UserMark)mark;
			int chapterId = usermark.getCurChapterId();
			if (marksByChapter.indexOfKey(chapterId) < 0) {
				List<Mark> curChapter = new ArrayList<Mark>();
				curChapter.add(mark);
				marksByChapter.put(chapterId, curChapter);
			} else {
				List<Mark> curChapter = marksByChapter.get(chapterId);
				curChapter.add(mark);
				marksByChapter.put(chapterId, curChapter);
			}
		}
	}

	public void removeMark(Mark mark) {
		int chapterId = ((UserMark)mark).getCurChapterId();
		List<Mark> curChapter = (List<Mark>) marksByChapter.get(chapterId);
		curChapter.remove(mark);
		// An emptied chapter is dropped, so no header without marks remains and getCount shrinks
		// by one.
		if (curChapter.size() > 0) {
			marksByChapter.put(chapterId, curChapter);
		} else {
			marksByChapter.remove(chapterId);
		}
	}
}
