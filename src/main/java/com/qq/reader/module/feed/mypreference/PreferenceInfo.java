/*
 * Parses a JSON object's "cats" and "tags" arrays into lists of Cat and Tag records and keeps them
 * in array order. Entries that are not JSON objects are skipped. Each record copies its fields
 * with optString/optInt, so absent keys become "" or 0. The class also offers a text dump and a
 * category comparison that ignores order.
 */
package com.qq.reader.module.feed.mypreference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PreferenceInfo {

	/**
	 * Starts empty rather than null, so a null json or a missing "cats" array leaves an empty list
	 * that callers can still iterate.
	 */
	public ArrayList<Cat> mCatlist = new ArrayList<PreferenceInfo.Cat>();

	public ArrayList<Tag> mTaglist = new ArrayList<PreferenceInfo.Tag>();

	/**
	 * Cat and Tag do not override toString, so each bracketed entry prints Object's default
	 * class-name-and-hash form, not the field values.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append("\n");
		sb.append("cat : {");
		sb.append("\n");
		for (Cat cat : mCatlist) {
			sb.append("[");
			sb.append(cat.toString());
			sb.append("]");
			sb.append("\n");
		}
		sb.append("}");
		sb.append("\n");
		sb.append("tag : {");
		sb.append("\n");
		for (Tag tag : mTaglist) {
			sb.append("[");
			sb.append(tag.toString());
			sb.append("]");
			sb.append("\n");
		}
		sb.append("}");
		sb.append("\n");
		return sb.toString();
	}

	public PreferenceInfo(JSONObject json) {
		parse(json);
	}

	/**
	 * Called only from the constructor. An "id" of 3 becomes a Cat, but a bare number such as 5 in
	 * the array makes optJSONObject return null and is dropped, so [{"id":3}, 5] yields one Cat.
	 */
	private void parse(JSONObject json) {
		if (json != null) {
			JSONArray catarray = json.optJSONArray("cats");
			if (catarray != null) {
				for (int i = 0; i < catarray.length(); i++) {
					JSONObject catjson = catarray.optJSONObject(i);
					if (catjson != null) {
						Cat cat = new Cat(catjson);
						mCatlist.add(cat);
					}
				}
			}

			JSONArray tagarray = json.optJSONArray("tags");
			if(tagarray!=null){
				for (int i = 0; i < tagarray.length(); i++) {
					JSONObject tagjson = tagarray.optJSONObject(i);
					if (tagjson != null) {
						Tag tag = new Tag(tagjson);
						mTaglist.add(tag);
					}
				}
			}
			
		}
	}

	/**
	 * 判断分类列表是否匹配（去掉排序因素的影响）
	 * 
	 * @param info
	 */
	public boolean isCatsListMatch(PreferenceInfo info) {
		// The sizes must be equal, then every own id must appear among the other list's ids. For
		// example, own [3,7] against other [7,3] returns true, while own [3,7] against other [3,8]
		// returns false when 7 is not found.
		if(info == null ||  info.mCatlist == null) return false;
		if(info.mCatlist.size() != mCatlist.size()) return false;
		
		int size = mCatlist.size(); 
		ArrayList<Integer> idlist = new ArrayList<Integer>();
		ArrayList<Integer> myidlist = new ArrayList<Integer>();
		for (int i = 0; i < info.mCatlist.size(); i++) {
			if(i >= size ) break;
			idlist.add(info.mCatlist.get(i).id);
			myidlist.add(mCatlist.get(i).id);
		}
		
		for(int i = 0 ; i < myidlist.size() ; i ++){
			if(i >= size ) break;
			if(!idlist.contains(myidlist.get(i))){
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Built only from a non-null object, which parse guarantees. mJsonstr keeps the full source
	 * text alongside the copied fields.
	 */
	public static class Cat {

		private String mJsonstr;

		public Cat(JSONObject json) {

			categoryName = json.optString("categoryName");
			id = json.optInt("id");
			level = json.optInt("level");
			memo = json.optString("memo");
			parentId = json.optInt("parentId");
			platform = json.optInt("platform");
			publish = json.optInt("publish");
			recomPlatform = json.optInt("recomPlatform");
			seq = json.optInt("seq");
			sex = json.optInt("sex");
			shortName = json.optString("shortName");
			simpleName = json.optString("simpleName");
			tribe = json.optInt("tribe");

			mJsonstr = json.toString();
		};

		public String categoryName;
		public int id;
		public int level;
		public String memo;
		public int parentId;
		public int platform;
		public int publish;
		public int recomPlatform;
		public int seq;
		public int sex;
		public String shortName;
		public String simpleName;
		public int tribe;
	}

	/**
	 * Same pattern as Cat: optX defaults for absent keys, with the raw JSON text kept in mJsonstr.
	 */
	public static class Tag {

		private String mJsonstr;

		public Tag(JSONObject json) {
			category = json.optInt("category");
			id = json.optInt("id");
			leaf = json.optInt("leaf");
			max = json.optInt("max");
			memo = json.optString("memo");
			publish = json.optInt("publish");
			sexFlag = json.optInt("sexFlag");
			tagName = json.optString("tagName");

			mJsonstr = json.toString();
		};

		public int category;
		public int id;
		public int leaf;
		public int max;
		public String memo;
		public int publish;
		public int sexFlag;
		public String tagName;

	}
}
