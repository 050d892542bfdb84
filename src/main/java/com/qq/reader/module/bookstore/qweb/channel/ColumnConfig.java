/*
 * Maps channel title ids to one of four adapter and grid view pairs, and picks default selected
 * columns from the user's preference code. initDate and initView fill the instance fields that the
 * lookup getters return, so until then those getters give null. Title ids are sorted into buckets
 * by ascending upper bounds. The static helpers read the cached column list from
 * WebColumnDatebaseHandle and mark or collect the columns whose ids appear in the preference
 * array. The VIP and free channels are treated apart from the others.
 */
package com.qq.reader.module.bookstore.qweb.channel;

import android.content.Context;
import android.widget.GridView;

import com.qq.reader.common.utils.CommonConfig;

import java.util.ArrayList;

public class ColumnConfig {
	public static String TAG_CURRENT_SEL = "current_sel";
	public static String TAG_CURRENT_INDEX = "current_index";

	private OtherAdapter firstAdapter;
	private OtherAdapter secondAdapter;
	private OtherAdapter thirdAdapter;
	private OtherAdapter fourthAdapter;

	private GridView firstGridView;
	private GridView secondGridView;
	private GridView thirdGridView;
	private GridView fourthGridView;
	/**
	 * Preference codes as returned by CommonConfig.getWebUserLike; each selects one of the
	 * mRangesOf arrays below.
	 */
	public final static int TYPE_RECORD_NONE = 0;
	public final static int TYPE_RECORD_MALE = 1;
	public final static int TYPE_RECORD_FAMALE = 2;
	public final static int TYPE_RECORD_PUBLIC = 3;
	/**
	 * With preference 0 the array holds only these two ids, and since both helpers special-case
	 * them, marking then changes nothing.
	 */
	public final static int CHANNEL_VIP = 10003;
	public final static int CHANNEL_FREE = 10004;
	public final static int MAX_SELECT_COUNT = 13;
	public final static int DEFAULT_SELECT_COUNT = 2;

	/**
	 * Ids at or below this bound fall in no bucket.
	 */
	private final int DEFAULT_START_RANGE = 10003;
	/**
	 * Inclusive upper bounds of the four buckets; getRangeIndex depends on their ascending order.
	 */
	private final int ranges[] = { CHANNEL_FREE, 10017, 10022, 10027 };

	public static final int mRangesOfNone[] = { CHANNEL_VIP, CHANNEL_FREE };
	public static final int mRangesOfMale[] = { 10006, 10007, 10008, 10009,
			10010, 10011 };
	public static final int mRangesOfFamale[] = { 10018, 10019, 10020, 10021,
			10022 };
	public static final int mRangesOfPublic[] = { 10023, 10024, 10025, 10026,
			10027 };
	public boolean isMove = false;

	public ColumnConfig() {
	}

	public void initDate(OtherAdapter firstAdapter, OtherAdapter secondAdapter,
			OtherAdapter thirdAdapter, OtherAdapter fourthAdapter) {
		this.firstAdapter = firstAdapter;
		this.secondAdapter = secondAdapter;
		this.thirdAdapter = thirdAdapter;
		this.fourthAdapter = fourthAdapter;
	}

	public void initView(GridView firstGridView, GridView secondGridView,
			GridView thirdGridView, GridView fourthGridView) {
		this.firstGridView = firstGridView;
		this.secondGridView = secondGridView;
		this.thirdGridView = thirdGridView;
		this.fourthGridView = fourthGridView;
	}

	/**
	 * Returns the first bucket whose bound is at least titleId. Example: 10018 exceeds 10004 and
	 * 10017 but not 10022, so it gives index 2. An id of 10003, or any id above 10027, gives -1.
	 */
	private int getRangeIndex(int titleId) {
		if (titleId <= DEFAULT_START_RANGE) {
			return -1;
		}

		for (int index = 0; index < ranges.length; index++) {
			if (titleId <= ranges[index]) {
				return index;
			}
		}

		return -1;
	}

	/**
	 * Null for ids outside every bucket, and also before initDate has set the adapters.
	 */
	public OtherAdapter getAdapterWithRager(int titleId) {
		switch (getRangeIndex(titleId)) {

		case 0:
			return firstAdapter;

		case 1:
			return secondAdapter;

		case 2:
			return thirdAdapter;

		case 3:
			return fourthAdapter;
		}

		return null;
	}

	/**
	 * Same bucket lookup as getAdapterWithRager, returning the grid view set by initView.
	 */
	public GridView getGridViewWithRanger(int titleId) {
		switch (getRangeIndex(titleId)) {

		case 0:
			return firstGridView;

		case 1:
			return secondGridView;

		case 2:
			return thirdGridView;

		case 3:
			return fourthGridView;
		}
		return null;
	}


	/**
	 * Any preference code other than 0 to 3 yields null, which callers take as nothing to do.
	 */
	private static int[] getRangesWithUserRecord(Context context) {
		int ranges[] = null;
		switch (CommonConfig.getWebUserLike()) {
			case ColumnConfig.TYPE_RECORD_NONE:
				ranges = mRangesOfNone;
				break;
			case ColumnConfig.TYPE_RECORD_MALE:
				ranges = mRangesOfMale;
				break;
			case ColumnConfig.TYPE_RECORD_FAMALE:
				ranges = mRangesOfFamale;
				break;
			case ColumnConfig.TYPE_RECORD_PUBLIC:
				ranges = mRangesOfPublic;
				break;
			default:
				ranges = null;
				break;
		}
		return ranges;
	}

	/**
	 * Same mapping as above, but for a code supplied by the caller instead of the stored
	 * preference.
	 */
	private static int[] getRangesWithUserRecord(Context context, int record) {
		int ranges[] = null;
		switch (record) {
			case ColumnConfig.TYPE_RECORD_NONE:
				ranges = mRangesOfNone;
				break;
			case ColumnConfig.TYPE_RECORD_MALE:
				ranges = mRangesOfMale;
				break;
			case ColumnConfig.TYPE_RECORD_FAMALE:
				ranges = mRangesOfFamale;
				break;
			case ColumnConfig.TYPE_RECORD_PUBLIC:
				ranges = mRangesOfPublic;
				break;
			default:
				ranges = null;
				break;
		}
		return ranges;
	}

	/**
	 * Sets selected to 1 on each cached column whose id is in the user's preference array, then
	 * saves the whole list back. Unmatched columns keep their current flag. Returns without saving
	 * if the preference is unknown or the cache is null.
	 */
	public static void initUserRecordFormNet(Context context) {

		int ranges[] = getRangesWithUserRecord(context);

		if (ranges == null) {
			return;
		}

		ArrayList<ColumnWebEntity> lists = WebColumnDatebaseHandle
				.getInstance().getAllWithCache(false);
		if (lists == null) {
			return;
		}

		for (ColumnWebEntity entity : lists) {

			// Skipped so this pass never changes the selection of the VIP and free channels.
			if (entity.getTitleid() == CHANNEL_VIP
					|| entity.getTitleid() == CHANNEL_FREE) {
				continue;
			}

			for (int range : ranges) {
				if (entity.getTitleid() == range) {
					entity.setSelected(1);
					break;
				}
			}
		}

		WebColumnDatebaseHandle.getInstance().saveColumnDate(lists);
	}

	/**
	 * Builds the default column list for a given code without changing any entity. It holds the
	 * VIP and free channels plus the columns whose ids are in the preference array, in cache
	 * order. Returns null for an unknown code or a null cache.
	 */
	public static ArrayList<ColumnWebEntity> getDefaultRecord(Context context, int record) {

		int ranges[] = getRangesWithUserRecord(context, record);

		ArrayList<ColumnWebEntity> lists = new ArrayList<ColumnWebEntity>();

		if (ranges == null) {
			return null;
		}

		ArrayList<ColumnWebEntity> cacheList = WebColumnDatebaseHandle
				.getInstance().getAllWithCache(false);

		if (cacheList == null) {
			return null;
		}

		for (ColumnWebEntity entity : cacheList) {

			if (entity.getTitleid() == CHANNEL_VIP
					|| entity.getTitleid() == CHANNEL_FREE) {
				lists.add(entity);
				continue;
			}

			for (int range : ranges) {
				if (entity.getTitleid() == range) {
					lists.add(entity);
					break;
				}
			}

		}
		return lists;
	}
}
