/*
 * Produces search suggestions by requesting the remote associate list for a keyword and merging
 * matching bookshelf books in front of it. The constructor builds the address and registers a
 * listener whose two callbacks both end in getLocalDataSendTarget, which matches local marks by
 * name or pinyin prefix, appends the remote items and posts the merged list to a weakly held
 * Handler. The isCancel flag, set through setCancel, is checked before parsing and again before
 * posting.
 */
package com.qq.reader.common.readertask.protocol;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.NativeBookStoreAndAudioSearchActivity;
import com.qq.reader.activity.NativeBookStoreListenSearchActivity;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.DataTypes;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.bookstore.search.AbsSearchWords;
import com.qq.reader.module.bookstore.search.SearchData;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchKeywordAssociateTask extends ReaderProtocolJSONTask {

	public static final String TAG = "SearchKeywordAssociateT";
	/**
	 * Hides the inherited mUrl; it keeps the unencoded prefix passed to the constructor, which the
	 * startsWith checks compare against, while setUrl receives the full address.
	 */
	public String mUrl;
	/**
	 * A weak reference does not keep the Handler reachable; once it is collected,
	 * getLocalDataSendTarget returns without sending anything.
	 */
	public WeakReference<Handler> handlerRef;
	public boolean isCancel;

	public SearchKeywordAssociateTask(Handler handler, final String keyword, String url, final String className) {
		this.mUrl = url;
		this.handlerRef = new WeakReference<Handler>(handler);
		// Because both callbacks funnel into getLocalDataSendTarget, local matches are shown even
		// when the request fails or the reply cannot be parsed.
		this.registerNetTaskListener(new ReaderJSONNetTaskListener() {

			// merges matching local bookshelf entries in front of the remote results and sends them to the handler
			private void getLocalDataSendTarget(List<SearchData> remoteSearchList) {
				try {
					Handler handler = handlerRef.get();
					if (handler == null) {
						return;
					}

					List<SearchData> associateResult = new ArrayList<SearchData>();
					List<Mark> allMarks = BookmarkHandle.getInstance().getAllMarks();
					
					// Only for the Huawei flavor on the combined book-and-audio screen with a
					// BookSuggAll prefix are non-audio marks moved ahead of audio ones.
					if(FlavorUtils.isHuaWei() && NativeBookStoreAndAudioSearchActivity.class.getSimpleName().equalsIgnoreCase(className)
							&& mUrl!=null && mUrl.startsWith(ServerUrl.DOMAINNAME_ZXAUTIOCMP+"BookSuggAll?") ){
						reOrderList(allMarks);
					}
					final int allMarksSize = allMarks.size();
					// Pinyin must be generated before the match loop reads getPinyinBookName.
					for (int i = 0; i < allMarksSize; i++) {
						allMarks.get(i).generatePinyin();
					}

					// Matches after the first are grouped under one entry of type 14 whose mTag is
					// this list.
					List<SearchData> localResult = new ArrayList<SearchData>();
					final SearchData mySearchData = new SearchData();
					mySearchData.mTag = localResult;
					mySearchData.mType = 14;
					
					boolean isListenSearchActivty = NativeBookStoreListenSearchActivity.class.getSimpleName().equalsIgnoreCase(
							className);
					// number of matched local books
					int count = 0;
					for (Mark t : allMarks) {
						boolean isAudioBook = t.getType()==4;
						boolean isLegal = false;
						// On the combined screen audio books always qualify, others only when the
						// prefix is not the audio search address; elsewhere a mark qualifies when
						// its audio status (type 4) equals whether this is the listen screen.
						if(NativeBookStoreAndAudioSearchActivity.class.getSimpleName().equalsIgnoreCase(className) ){
							isLegal = (isAudioBook) || mUrl == null || !mUrl.startsWith(NativeBookStoreAndAudioSearchActivity.AUDIO_SEARCH_URL);
						}else{
							isLegal = isListenSearchActivty==isAudioBook;
						} 
					 
						if (!isLegal) {
							continue;
						}
						String bookPinyin = t.getPinyinBookName();
						String bookName = t.getBookName().trim();
						String matchPrefixStr = bookName;
						// Drops the last extension, so "novel.txt" matches as "novel"; a name like
						// ".txt" keeps its dot because the index is 0.
						if(matchPrefixStr.lastIndexOf(".")>0){
							matchPrefixStr = matchPrefixStr.substring(0, matchPrefixStr.lastIndexOf("."));
						}
												
						if(matchPrefixStr.startsWith(keyword) || bookPinyin.startsWith(keyword) ){
							SearchData item = new SearchData();
							if( t.getType()==4){
								item.mType = 15;
							}else{
								item.mType = 13;
							}
							
							item.setKeyWord(matchPrefixStr);
							item.mTag = t;
							// The first match is listed on its own; later ones are inserted at the
							// front of the group, so they appear in reverse shelf order.
							if(count==0){
								associateResult.add(item);
							}else{
								localResult.add(0, item);
							}
							count++;
							
						}
					} // end for 

					if (localResult.size()>0) {
						// The count includes the first, ungrouped match: with three matches the
						// group holds two and the string is formatted with 3.
						mySearchData.setKeyWord(String.format(
								ReaderApplication.getInstance().getString(2131692070),
								localResult.size()+1));
						associateResult.add(mySearchData);
					}
					
					// At this point the list holds at most the first match and the group entry, so
					// only those are counted for the listen screen; audio items add a second
					// event.
					for( SearchData data :  associateResult){
						if(isListenSearchActivty){
							HashMap<String, String> logMap = new HashMap<String, String>();						
							logMap.put("bid", data.id);
							RDM.stat("event_XF027",logMap);
							if(data.mType==15){
								RDM.stat("event_XF025", null);
							}
							
						}	
					}
					
					associateResult.addAll(remoteSearchList);

					// Message what 1 carries the merged list and the keyword under "searchkey";
					// each delivered item then records an exposure with its keyword and mapped
					// type.
					if (!isCancel) {
						Message msg = handler.obtainMessage(1);// 通知Handler刷新界面
						msg.obj = associateResult;
						Bundle bundle = new Bundle();
						bundle.putString("searchkey", keyword);
						msg.setData(bundle);
						handler.sendMessage(msg);

						for (AbsSearchWords absSearchWords : associateResult) {
							String dataType = DataTypes
									.getDataType(absSearchWords.mType);
							new ExposureEvent.Builder("search_acl")
									.setDataID(absSearchWords.getKeyWord())
									.setDataType(dataType).build().commit();
						}
					}
				} catch (Exception e) {
					// If an exception occurs before sendMessage, the screen receives nothing for
					// this request.
					Log.printErrStackTrace("SearchKeywordAssociateTask", e, null,null);
				}
			}

			@Override
			public void onConnectionError(ReaderProtocolTask readerprotocoltask, Exception exception) {
				Log.e(TAG, exception + "");
				if (isCancel)
					return;
				// A failed request still shows local bookshelf matches, paired with an empty
				// remote list.
				getLocalDataSendTarget(new ArrayList<SearchData>());
			}

			@Override
			public void onConnectionRecieveData(ReaderProtocolTask readerprotocoltask, String s, long l) {
				Log.e(TAG, "搜索返回值：  " + s);
				if (isCancel)
					return;
				List<SearchData> remoteSearchList = new ArrayList<SearchData>();// 网络列表
				try {
					JSONObject json = new JSONObject(s);

					// Special keywords in the reply's key field add shortcut entries ahead of
					// parsed results: free keywords link to the todayfree page as type 10, monthly
					// keywords to vipzone as type 11.
					String key = json.optString("key", "");
					// 关键词命中特殊搜索词
					if (key.equals("免费") || key.equals("mianfei") || key.equals("mf")
							|| key.equals("免费专区")) {
						SearchData searchMsg = new SearchData();
						searchMsg.setKeyWord("免费");
						searchMsg.setQurl("uniteqqreader://nativepage/discover/todayfree");
						searchMsg.mType = 10;

						remoteSearchList.add(searchMsg);
					}
					if (key.equals("包月") || key.equals("baoyue") || key.equals("by") || key.equals("包月专区")) {

						SearchData searchMsg = new SearchData();
						searchMsg.mType = 11;
						searchMsg.setQurl("uniteqqreader://nativepage/discover/vipzone");
						searchMsg.setKeyWord("会员");
						remoteSearchList.add(searchMsg);
					}
					// 欧珀定制版 会员专区
					if (FlavorUtils.isOPPO() && (key.equals("会员") || key.equals("huiyuan") || key.equals("hy") || key.equals("会员专区"))) {
						SearchData searchMsg = new SearchData();
						searchMsg.mType = 11;
						searchMsg.setQurl("uniteqqreader://nativepage/discover/vipzone");
						searchMsg.setKeyWord("会员");
						remoteSearchList.add(searchMsg);
					}
					if (key.equals("听书") || key.equals("tingshu") || key.equals("ts") || "听书专区".equals(key)
							|| "听书专区".equals(keyword)) {
					}

					// parser direct search result
					JSONArray directMatchList = json.optJSONArray("directMatchList");
					// Direct matches are added before the general matchList entries; a missing
					// array is skipped.
					if (directMatchList != null) {
						int size = directMatchList.length();
						for (int i = 0; i < size; i++) {
							SearchData searchData = new SearchData();
							searchData.parseJson(directMatchList.optJSONObject(i));
							remoteSearchList.add(searchData);
						}
					}

					// parser search result
					JSONArray searchResultList = json.optJSONArray("matchList");
					if (searchResultList != null) {
						int size = searchResultList.length();
						for (int i = 0; i < size; i++) {
							SearchData searchData = new SearchData();
							searchData.parseJson(searchResultList.optJSONObject(i));
							remoteSearchList.add(searchData);
						}
					}
				} catch (Exception e) {
					Log.e(TAG, "parse data fail");
					// Clearing also discards shortcut entries already added, and the finally block
					// still delivers the local matches.
					remoteSearchList.clear();
				} finally {
					getLocalDataSendTarget(remoteSearchList);
				}
			}
		});
		// Only "key=" and the UTF-8 encoded keyword are appended, so the url passed in must
		// already end with "?" or "&"; if encoding throws, the address ends in a bare "key=".
		StringBuilder builder = new StringBuilder();
		builder.append(url);

		try {
			builder.append("key=");
			builder.append(URLEncoder.encode(keyword, "utf-8"));
		} catch (Exception e) {
			Log.printErrStackTrace("SearchKeywordAssociateTask", e, null,null);
		}
		setUrl(builder.toString());
	}

	/**
	 * Stable partition done in place on the given list: non-audio marks keep their order, followed
	 * by audio marks (type 4); for example A(audio), B, C(audio), D becomes B, D, A, C.
	 */
	private void reOrderList(List<Mark> allMarks) {
		List<Mark> listNotAudioBook = new ArrayList<Mark>();
		List<Mark> listAudioBook = new ArrayList<Mark>();
		for(Mark t:allMarks){
			if(t.getType()==4){
				listAudioBook.add(t);
				continue;
			}
			listNotAudioBook.add(t);
		}
		allMarks.clear();
		allMarks.addAll(listNotAudioBook);
		allMarks.addAll(listAudioBook);
	}

	/**
	 * Setting true stops a pending response from being parsed or posted.
	 */
	public void setCancel(boolean isCancel) {
		this.isCancel = isCancel;
	}

}
