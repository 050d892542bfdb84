/*
 * Maps alphabet sections to list positions for a fast-scroll index by comparing the pinyin first
 * letter of each item's first character with a section letter. The constructor registers this
 * object as an observer on the adapter, and onChanged and onInvalidated clear the
 * letter-to-position cache so stale positions are not reused. getPositionForSection
 * binary-searches the adapter's items, narrowed by cached positions, and caches each answer. The
 * result is only meaningful when items are ordered by that first letter.
 */
package com.qq.reader.filebrowser;

import android.database.DataSetObserver;
import android.util.SparseIntArray;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.qq.reader.core.utils.PingyinOfChinese;

import java.text.Collator;

/**
 * 按拼音首字母为列表提供分区索引
 */
public class AlphabetIndexer extends DataSetObserver implements
		SectionIndexer {

	/**
	 * 数据适配器
	 */
	protected BaseAdapter mDataAdapter;

	/**
	 * 字母数组
	 */
	protected CharSequence mAlphabet;

	/**
	 * Cached length of mAlphabet; section indices run from 0 to mAlphabetLength - 1.
	 */
	private int mAlphabetLength;

	/**
	 * 字母数组
	 */
	private String[] mAlphabetArray;

	/**
	 * 字母到列表位置的缓存
	 */
	private SparseIntArray mAlphaMap;

	/**
	 * PRIMARY strength ignores case and accents, so section letters such as 'a' and 'A' compare
	 * equal.
	 */
	private Collator mCollator;

	/**
	 * 
	 * 构造函数
	 * 
	 * @param dataAdapter
	 *            数据适配器
	 * @param alphabet
	 *            字母数组
	 * 
	 * 
	 */
	public AlphabetIndexer(BaseAdapter dataAdapter, CharSequence alphabet) {
		mDataAdapter = dataAdapter;
		mAlphabet = alphabet;
		// A null alphabet throws here, because nothing checks it before length() is called.
		mAlphabetLength = mAlphabet.length();
		mAlphabetArray = new String[mAlphabetLength];
		for (int i = 0; i < mAlphabetLength; i++) {
			mAlphabetArray[i] = Character.toString(mAlphabet.charAt(i));
		}
		mAlphaMap = new SparseIntArray(mAlphabetLength);
		// Registering ties the cache's lifetime to the adapter's data, because each change
		// notification clears mAlphaMap.
		mDataAdapter.registerDataSetObserver(this);
		mCollator = Collator.getInstance();
		mCollator.setStrength(Collator.PRIMARY);
	}

	public Object[] getSections() {
		return mAlphabetArray;
	}

	/**
	 * 
	 * 设置列表
	 * 
	 * @param dataAdapter
	 *            数据适配器
	 * 
	 */
	public void setCursor(BaseAdapter dataAdapter) {
		// Unregistering first stops changes in the old adapter from clearing this indexer's cache.
		if (mDataAdapter != null) {
			mDataAdapter.unregisterDataSetObserver(this);
		}
		mDataAdapter = dataAdapter;
		if (mDataAdapter != null) {
			mDataAdapter.registerDataSetObserver(this);
		}
		// Cached positions belonged to the previous adapter and cannot be reused.
		mAlphaMap.clear();
	}

	/**
	 * 
	 * 两个数据对应
	 * 
	 */
	protected int compare(String name, String section) {
		// Only the first character of the name is converted; an empty name is compared as the
		// empty string against the section letter.
		return mCollator.compare(name.length() > 0 ? PingyinOfChinese.getFirstLetter(name.charAt(0)) : "", section);
	}

	public int getPositionForSection(int section) {
		SparseIntArray alphaMap = mAlphaMap;
		BaseAdapter adapter = mDataAdapter;
		int start = 0;
		if (adapter == null || mAlphabet == null) {
			return 0;
		}

		// Section 0 and negative sections always map to position 0, and nothing is cached for
		// them.
		if (section <= 0) {
			return 0;
		}
		// Sections past the end are clamped to the last letter.
		if (section >= mAlphabetLength) {
			section = mAlphabetLength - 1;
		}
		int count = adapter.getCount();
		char letter = mAlphabet.charAt(section);
		String letterStr = Character.toString(letter);
		int pos = alphaMap.get(letter, Integer.MIN_VALUE);
		int end;
		// a cached negative value bounds the search from above
		if (Integer.MIN_VALUE != pos) {
			if (pos >= 0) {
				return pos;
			} else {
				end = -pos;
			}
		} else {
			end = count;
		}
		// the previous letter's cached position bounds the search from below
		if (section > 0) {
			int prevPos = alphaMap.get(mAlphabet.charAt(section - 1),
					Integer.MIN_VALUE);
			if (prevPos != Integer.MIN_VALUE) {
				start = Math.abs(prevPos);
			}
		}
		// A result of less than 0 means the item sorts before the letter, so start moves past pos;
		// an equal or greater result pulls end down to pos, which finds the first match. For
		// example, with first letters a,a,b,b,c and section "b": pos 2 is equal, so end becomes 2;
		// pos 1 is less, so start becomes 2; pos is then 2, the loop exits, and 2 is returned.
		pos = (start + end) / 2;
		while (pos < end) {
			String name = adapter.getItem(pos).toString();
			if (name != null) {
				int ret = compare(name, letterStr);
				if (ret != 0) {
					if (ret < 0) {
						pos++;
						// When every remaining item sorts before the letter, the result is count,
						// one past the last row.
						if (pos >= count) {
							pos = count;
							break;
						} else {
							start = pos;
						}
					} else {
						end = pos;
					}
				} else {
					if (start == pos) {
						break;
					} else {
						end = pos;
					}
				}
				pos = (start + end) / 2;
			} else if (pos == 0) {
				break;
			} else {
				pos--;
			}
		}
		// The result is cached under the letter's char, including count when the letter lies past
		// all items.
		alphaMap.put(letter, pos);
		return pos;
	}

	public int getSectionForPosition(int position) {
		// This is a linear scan that returns the first section whose letter matches, or 0 if none
		// does. Under PRIMARY strength a lowercase section is found before its uppercase twin.
		String name = mDataAdapter.getItem(position).toString();
		for (int i = 0; i < mAlphabetLength; i++) {
			String letterStr = Character.toString(mAlphabet.charAt(i));
			if (compare(name, letterStr) == 0) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		mAlphaMap.clear();
	}

	@Override
	public void onInvalidated() {
		super.onInvalidated();
		mAlphaMap.clear();
	}

}
