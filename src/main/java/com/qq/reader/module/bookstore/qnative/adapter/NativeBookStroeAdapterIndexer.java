/*
 * Book store list adapter that also answers SectionIndexer queries, mapping a section key straight
 * to a row position through a map supplied by the caller. Only the position lookup is implemented:
 * getSectionForPosition is fixed at 0 and getSections returns null.
 */
package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;
import android.widget.SectionIndexer;

import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;

import java.util.HashMap;

public class NativeBookStroeAdapterIndexer extends NativeBookStoreListAdapter implements SectionIndexer{
	
	public HashMap<Integer, Integer> mAlphaIndexer;

	public NativeBookStroeAdapterIndexer(Context context, ListCardCommon card,
			String fromJump,HashMap<Integer, Integer> mAlphaIndexer) {
		super(context, card, fromJump);
		this.mAlphaIndexer=mAlphaIndexer;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// sectionIndex is used as a map key, not an ordinal. For example, key 3 mapped to 12
		// returns 12; an unmapped key or a null map gives -1.
		if (mAlphaIndexer!=null&&mAlphaIndexer.containsKey(sectionIndex))
		{
			return mAlphaIndexer.get(sectionIndex);
		}			
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

}
