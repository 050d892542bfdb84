/*
 * BaseAdapter for an audio book's chapter list. getView inflates or reuses an
 * AudioChapterAdapterItem and passes it, in a fixed order, the chapter name, the listening flag,
 * the playing flag, the purchase state, the free flag and whether the chapter file exists locally.
 * The playing chapter is read from AudioPlayController on every bind, is mapped through
 * reverseOrder, and only counts when showPlaying is set.
 */
package com.qq.reader.audiobook.detailpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import audio.player.control.AudioPlayController;

import com.qq.reader.audiobook.R;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.utils.OnlineTagUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 听书目录的适配器
 */
public class AudioChapterListAdapter extends BaseAdapter {

	/**
	 * Checked by linear scan. getView looks up position + 1, so row 0 matches an entry of 1.
	 */
	public ArrayList<Integer> purchasedPositions;
	public boolean reverseOrder; // 是否倒序
	public boolean listening;
	public List<OnlineChapter> chapters = new ArrayList<OnlineChapter>();
	public boolean showPlaying = false; // 显示当前播放章节
	public boolean allPurchased = false; // 整本已购
	public boolean nightMode = false;
	public Context context;

	public AudioChapterListAdapter(Context context) {
		this.context = context;
	}

	public void setChapters(Collection<? extends Object> collection) {
		chapters.clear();
		// The elements are copied through an unchecked cast, so the argument must be a List of
		// OnlineChapter; other element types only fail later, at the cast in getView.
		chapters.addAll((List) collection);
	}
	
	public void setListening(boolean listening){
		this.listening= listening;
	}

	public void setPlayingPosition(int playingPosition) {
	}

	public void setLoading(boolean loading) {
	}

	public final boolean isPurchasedPosition(int position) {
		if(purchasedPositions == null || purchasedPositions.size() == 0){
			return false;
		}
		for (Integer pos:purchasedPositions){
			if (pos.intValue() == position)
				return true;
		}
		return false;
	}

	public void setReverseOrder(boolean reverseOrder) {
		this.reverseOrder = reverseOrder;
	}

	@Override
	public int getCount() {
		return chapters == null ? 0 :chapters.size();
	}

	@Override
	public Object getItem(int position) {
		return chapters == null ? null : position >= this.getCount() || position < 0 ? null : chapters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OnlineChapter chapterInfo = (OnlineChapter) this.getItem(position);
		AudioChapterAdapterItem itemView = null;
		if (convertView == null) {
			itemView = (AudioChapterAdapterItem) LayoutInflater.from(this.context).inflate(R.layout.audio_detail_chapter_list_item, parent, false);
			itemView.setNightMode(nightMode);
			itemView.initViews();
		} else {
			itemView = (AudioChapterAdapterItem) convertView;
		}
		itemView.resetViews();
		itemView.setText(chapterInfo.getChapterName());
		itemView.setListening(this.listening);
		itemView.setCurChapter(this.isPlayingPosition(position));
		if (allPurchased) {
			itemView.setPurchased(true);
		} else if(this.isPurchasedPosition(position+1)) {
			itemView.setPurchased(true);
		} else {
			itemView.setPurchased(false);
		}

		itemView.setIsFree(chapterInfo.getBooleanIsFree());

        String filePath = OnlineTagUtils.getChapterFileAccess(chapterInfo.getBookId()+"", chapterInfo.getChapterId());

		// A row counts as downloaded only when the access path is non-null and the file exists.
		if(filePath!=null){// 如果本地存在文件，则说明已缓存
			File file = new File(filePath);
			if(file.exists()){
				itemView.setIsDownloaded(true);
			}else{
				itemView.setIsDownloaded(false);
			}
		}else {
			itemView.setIsDownloaded(false);
		}
		
		return itemView;
	}
	
	public void reverseChapters(){
		// Reverses the list in place without touching reverseOrder, which isPlayingPosition uses
		// on its own to map the player index.
		Collections.reverse(chapters);
		this.notifyDataSetInvalidated();
	}

	public final boolean isPlayingPosition(int position) {
		if (!showPlaying) {
			return false;
		}
		int playingPosition = AudioPlayController.getInstance().getCurrentPosition();
		if (this.reverseOrder) {
			// In reverse order the player index is mirrored. Example: with 10 chapters and player
			// index 2, row 10 - 2 - 1 = 7 is current.
			return this.getCount() - playingPosition - 1 == position;
		} else {
			// In forward order the play state from getPlayState2() must also differ from -1.
			return position == playingPosition
					&& AudioPlayController.getInstance().getPlayState2() != -1;
		}
	}

	public void setPurchasedPositions(ArrayList<Integer> purchasedPositions) {
		this.purchasedPositions = purchasedPositions;
	}

	public void setAllPurchased(boolean allSubscribed) {
		this.allPurchased = allSubscribed;
	}
	
	public void setShowPlaying(boolean show){
		this.showPlaying = show;
	}

}
