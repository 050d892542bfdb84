/*
 * Keeps a process-wide catalogue of preference tags read from cached gene-list JSON and split by
 * "sex" code into male (1), female (2) and public (3) groups. The groups are merged into
 * allPrefList in an order chosen by the web user-like setting. Instances are thin views over these
 * static lists: the constructor loads or reorders the catalogue, then marks each item selected if
 * its id is in the caller's list. Selection flags live on the shared PrefItem objects, so a
 * refresh through one instance changes what every other instance sees. The static lookups load the
 * data lazily on first use.
 */
package com.qq.reader.module.feed.mypreference;

import android.content.Context;

import com.qq.reader.common.utils.CommonConfig;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PreferenceItems {

	/**
	 * Insertion order matches the group order in allPrefList, so walking the entries in order
	 * gives each group's size and start index. For example, the male version with 4 male, 2 public
	 * and 3 female items gives {1:4, 3:2, 2:3}, and the public items sit at positions 4 and 5.
	 */
	public static LinkedHashMap<Integer, Integer> typeCount = new LinkedHashMap<Integer, Integer>();

	public static List<PrefItem> malePrefList;
	public static List<PrefItem> femalePrefList;
	public static List<PrefItem> publicPrefList;
	public static List<PrefItem> allPrefList;
	/**
	 * Set while initPrefData(String) parses, so a concurrent or re-entrant call returns false
	 * instead of rebuilding the lists midway.
	 */
	private static boolean isIniting = false;

	/**
	 * Holds the user-like value used by the last sortPrefList. The constructor compares it against
	 * the current setting to detect a change.
	 */
	private static int user_like_type;

	/**
	 * 系统自带的偏好信息
	 * 
	 * @param context
	 * @param selectedIdList
	 *            本次选中的item
	 * 
	 */
	public PreferenceItems(Context context,List<Long> selectedIdList) {

		// On the first use the catalogue is loaded from cache. Later, it is only re-sorted if the
		// user-like setting has changed since the last sort. If the cache is empty, allPrefList
		// stays null and the instance reports size 0.
		if (allPrefList == null) {
			initPrefData();
		} else if (user_like_type != CommonConfig.getWebUserLike()) {
			sortPrefList();
		}

		refreshPrefList(selectedIdList);
	}

	public void refreshPrefList(List<Long> selectedIdList) {

		for (int i = 0; allPrefList != null && i < allPrefList.size(); i++) {

			// A null selectedIdList clears every flag. The long mid is autoboxed to Long, so
			// contains matches by value against the Long ids.
			boolean isselect = isArrayElementMatch(selectedIdList,allPrefList.get(i).mid);

			allPrefList.get(i).isSelected = isselect;

		}

	}

	/**
	 * Expects a loaded catalogue and a position below size(). Positions follow the group order set
	 * by sortPrefList.
	 */
	public PrefItem getItem(int position) {
		return allPrefList.get(position);
	}

	public int size() {
		return allPrefList == null ? 0 : allPrefList.size();
	}

	private boolean isArrayElementMatch(List<Long> selectedIdList,long elememt) {
		if(selectedIdList == null) return false;

		return selectedIdList.contains(elememt);

	}

	/**
	 * Ids come back as decimal strings from getid, in allPrefList order.
	 */
	public ArrayList<String> getSelectedIdList() {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; allPrefList != null && i < allPrefList.size(); i++) {
			if (allPrefList.get(i).isSelected) {
				list.add(allPrefList.get(i).getid());
			}
		}
		return list;
	}

	public ArrayList<String> getSelectedSampleIdList() {
		return getSelectedIdList();
	}

	public int getCheckedItemCount() {
		int count = 0;
		for (int i = 0; allPrefList != null && i < allPrefList.size(); i++) {
			if (allPrefList.get(i).isSelected) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns null when the id is unknown or the catalogue could not be loaded.
	 */
	public static String getImageUrl(String id) {
		if (allPrefList == null) {
			initPrefData();
		}
		PrefItem item = getPrefItemById(id);
		String iconUrl = item == null ? null : item.mIconUrl;
		return iconUrl;
	}

	public static PrefItem getPrefItemById(String id) {
		if (allPrefList == null) {
			initPrefData();
		}
		// If loading failed, allPrefList is still null; the resulting exception is logged here and
		// the method returns null.
		try {
			for (int i = 0; i < allPrefList.size(); i++) {
				PrefItem item = allPrefList.get(i);
				if (item.getid().equals(id)) {
					return item;
				}
			}
		} catch (Exception e) {
			Log.printErrStackTrace("PreferenceItems", e, null, null);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns quietly when GeneListHandler has no cached JSON, leaving allPrefList null so a later
	 * call tries again.
	 */
	private static void initPrefData() {
		try {
			String jsonString = GeneListHandler.getInstance()
					.getGeneListFromCache();
			if (jsonString == null) {
				return;
			}
			initPrefData(jsonString);

		} catch (Exception e) {
			Log.printErrStackTrace("PreferenceItems", e, null, null);
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when parsing succeeds but no item has sex 1, 2 or 3. It returns false when
	 * another initialization is running, on any parse error, and when items were loaded.
	 */
	public static boolean initPrefData(String jsonString) {
		if (isIniting) {
			return false;
		}
		// The flag is checked again under the class lock so that only one thread rebuilds the
		// lists. The finally block resets it on every exit path.
		synchronized (PreferenceItems.class) {
			if (isIniting) {
				return false;
			}
			isIniting = true;
			malePrefList = new ArrayList<PrefItem>();
			femalePrefList = new ArrayList<PrefItem>();
			publicPrefList = new ArrayList<PrefItem>();
			try {
				JSONObject json = new JSONObject(jsonString);
				JSONArray jsonArray = json.optJSONArray("tags");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jo = jsonArray.optJSONObject(i);
					if (jo == null) {
						continue;
					}
					String name = jo.optString("name");
					long id = jo.optLong("id");
					int sex = jo.optInt("sex");
					String iconUrl = jo.optString("url");
					PrefItem item = new PrefItem(name, id, sex, iconUrl);
					// Items with any other sex value are parsed but not kept.
					if (sex == 1) {
						malePrefList.add(item);
					} else if (sex == 2) {
						femalePrefList.add(item);
					} else if (sex == 3) {
						publicPrefList.add(item);
					}
				}
				sortPrefList();
				if (malePrefList.size() <= 0 && femalePrefList.size() <= 0
						&& publicPrefList.size() <= 0) {
					return true;
				}
			} catch (Exception e) {
				Log.printErrStackTrace("PreferenceItems", e, null, null);
				e.printStackTrace();
			}finally{
				isIniting = false;
			}
		}
		return false;
	}
	
	
	
	
	/**
	 * Rebuilds allPrefList and typeCount from the three group lists. Setting 1 orders male,
	 * public, female; setting 2 orders female, public, male; any other value orders public, male,
	 * female. A new list replaces the old one, so references taken earlier keep the old order. It
	 * needs the group lists to be non-null, which holds once initPrefData has run.
	 */
	private static void sortPrefList(){
		user_like_type = CommonConfig.getWebUserLike() ;
		typeCount.clear();
		allPrefList = new ArrayList<PrefItem>();
		
		if(user_like_type == 1 ){ //男版
			
			typeCount.put(1, malePrefList.size());
			typeCount.put(3, publicPrefList.size());
			typeCount.put(2, femalePrefList.size());
			
			allPrefList.addAll(malePrefList);
			allPrefList.addAll(publicPrefList);
			allPrefList.addAll(femalePrefList);
			
		} else if(user_like_type == 2){ //女版
			
			typeCount.put(2, femalePrefList.size());
			typeCount.put(3, publicPrefList.size());
			typeCount.put(1, malePrefList.size());
			
			allPrefList.addAll(femalePrefList);
			allPrefList.addAll(publicPrefList);
			allPrefList.addAll(malePrefList);
		} else { //通用版
			
			typeCount.put(3, publicPrefList.size());
			typeCount.put(1, malePrefList.size());
			typeCount.put(2, femalePrefList.size());
			
			allPrefList.addAll(publicPrefList);
			allPrefList.addAll(malePrefList);
			allPrefList.addAll(femalePrefList);
		}
		
	}

	/**
	 * Created only within this package. isSelected is mutable state shared by every
	 * PreferenceItems instance.
	 */
	public static class PrefItem {
		PrefItem(String name, long id, int sex, String iconUrl) {
			mName = name;
			mid = id;
			mSex = sex;
			mIconUrl = iconUrl;
		}

		/**
		 * Gives the decimal form of mid, so 42 becomes "42", the same form that getPrefItemById
		 * compares against.
		 */
		public String getid() {
			return String.valueOf(mid);
		}

		public String mName;
		public long mid;
		public String mIconUrl;
		public int mSex;

		public boolean isSelected = false;

	}
}
