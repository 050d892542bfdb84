/*
 * A file-browser list entry that holds the display text, tip, type string, icon index, kind,
 * selectable flag, and an optional linked File and full path. letterStr is derived from the text
 * once in the constructor through PingyinOfChinese.getAllFirstLetter. compareTo orders entries by
 * comparing these letter strings with a US-locale collator, so sorting follows the pinyin initials
 * rather than the raw text.
 */
package com.qq.reader.filebrowser.view;

import com.qq.reader.core.utils.PingyinOfChinese;

import java.io.File;
import java.text.Collator;
import java.util.Locale;

public class IconifiedText implements Comparable<IconifiedText> {
	public static final int KIND_COMPRESS = 1;
	private Collator comparator = Collator.getInstance(Locale.US);
	private String mTip = "";
	private String mText = "";
	private String mType = "";
	/**
	 * IconifiedTextListAdapter reads this index to choose both the checkbox or arrow icon and the
	 * file icon.
	 */
	private int mIconIndext;
	private boolean mSelectable = false;
	private int mKind;
	public File mLinkedFile = null;
	private String mFileFullPath;
	private String letterStr;

	public IconifiedText(String text, int iconIndex, String tip, String type) {
		mIconIndext = iconIndex;
		mText = text;
		// Computed only here; later changes to the text do not recompute it.
		letterStr = PingyinOfChinese.getAllFirstLetter(mText);
		mTip = tip;
		mType = type;
	}

	public String getFileFullPath() {
		return mFileFullPath;
	}

	public void setFileFullPath(String fileFullPath) {
		this.mFileFullPath = fileFullPath;
	}

	public File getlinkedFile() {
		return mLinkedFile;
	}

	public void setLinkedFile(File linkedFile) {
		this.mLinkedFile = linkedFile;
	}

	public boolean isSelectable() {
		return mSelectable;
	}

	public void setKind(int kind) {
		mKind = kind;
	}

	public int getKind() {
		return mKind;
	}

	public void setSelectable(boolean selectable) {
		mSelectable = selectable;
	}

	public String getText() {
		return mText;
	}

	/**
	 * Leaves letterStr unchanged, so sort order still follows the constructor's text unless
	 * setLetterStr is also called.
	 */
	public void setText(String text) {
		mText = text;
	}

	public void setIconIndex(int iconIndex) {
		mIconIndext = iconIndex;
	}

	public int getIconIndex() {
		return mIconIndext;
	}

	public String getTip() {
		return mTip;
	}

	public void setTip(String tip) {
		mTip = tip;
	}

	@Override
	public String toString() {
		return mText;
	}

	public String getType() {
		return mType;
	}

	public void setType(String type) {
		mType = type;
	}

	@Override
	public int compareTo(IconifiedText other) {
		if (this.mText != null) {
			return comparator.compare(this.letterStr, other.getLetterStr());
		} else {
			throw new IllegalArgumentException();
		}
	}

	public String getLetterStr() {
		return letterStr;
	}

	public void setLetterStr(String letterStr) {
		this.letterStr = letterStr;
	}
}
