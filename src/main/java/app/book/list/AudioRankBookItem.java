/*
 * Fills one row of an audio ranking list from a JSON object and reports user actions on it.
 * parseData copies the server fields into public fields and sets a flag when rankDiff is null, so
 * that bindView can tell a new entry from an unchanged one. bindView then sets the rank badge, the
 * change arrow, the title, author, tags and cover, and logs an exposure on one page type.
 * onItemClick opens the book when its id is a positive number and logs a click event.
 */
package app.book.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.tencent.mars.xlog.Log;

import app.audio.rank.AudioRankAction;
import app.facade.click.ItemClickContext;
import app.jump.JumpHelper;

import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * 排行榜单本书
 *
 */
public class AudioRankBookItem extends ActionItem {

	private static final String TAG = "AudioRankBookListItem";

	/**
	 * Heat count from the num key; optInt makes it 0 when the key is absent or not a number.
	 */
	public int num; // 热度统计数字
	/**
	 * bindView compares this with 1: when category is empty, 1 shows a fixed status label in
	 * tvType and any other value hides that label.
	 */
	public int finished;
	/**
	 * A positive value shows the up icon and a negative one the down icon; 0 is also what optInt
	 * gives for a null value, which rankDiffMissing then tells apart.
	 */
	public int rankDiff; // 排名变化
	public boolean rankDiffMissing; // rankDiff missing
	public String author, bookId, title, shortIntro, category, shelfTime;
	public boolean richText;
	public String columnId; // 底部曝光事件 增加的参数
	/**
	 * Read from the isLast key; in the Huawei flavor it hides the divider under the last row.
	 */
	public boolean isLast = false;
	public String pageName;// 页面名字
	public String unit;

	@Override
	public void bindView(View view, int position, String excludeFields) {
		Log.d(TAG, "attachView()");
		
		ImageView img = view.findViewById(R.id.rank_list_book_rankdiff_ranking_img);
		TextView tv = view.findViewById(R.id.rank_list_book_rankdiff_ranking);
		ImageView rankDiffImg = view.findViewById(R.id.rank_list_book_rankdiff_change_img);
		// The first three positions get medal images and hide the number text; from index 3 on,
		// the text shows the 1-based rank, so position 3 reads "4".
		if(position==0){
    		img.setImageResource(R.drawable.rank_top1);
    		img.setVisibility(View.VISIBLE);
    		tv.setVisibility(View.GONE);
    	}else if(position == 1){
    		img.setImageResource(R.drawable.rank_top2);
    		img.setVisibility(View.VISIBLE);
    		tv.setVisibility(View.GONE);
    	}else if(position == 2){
    		img.setImageResource(R.drawable.rank_top3);
    		img.setVisibility(View.VISIBLE);
    		tv.setVisibility(View.GONE);
    	}else{
    		tv.setText(String.valueOf(position+1));
    		tv.setVisibility(View.VISIBLE);
    		img.setVisibility(View.GONE);
    	}
    	// The comparisons run first so that a real change wins over the flag: a null rankDiff
    	// parses to 0, skips both branches and gets the new icon, while a present 0 gets the flat
    	// icon.
    	if(getRankDiff() > 0){
    		rankDiffImg.setVisibility(View.VISIBLE);
    		rankDiffImg.setImageResource(R.drawable.rank_up);
    	}else if(getRankDiff() < 0){
    		rankDiffImg.setVisibility(View.VISIBLE);
    		rankDiffImg.setImageResource(R.drawable.rank_down);
    	}else if(isRankDiffMissing()){
    		rankDiffImg.setVisibility(View.VISIBLE);
    		rankDiffImg.setImageResource(R.drawable.rank_new);
    	}else{
    		rankDiffImg.setVisibility(View.VISIBLE);
    		rankDiffImg.setImageResource(R.drawable.rank_flat);
    	}
		
		ImageView coverImg = view.findViewById(R.id.iv_cover);
		TextView tvTitle = view.findViewById(R.id.tv_title);
		TextView tvAuthor = view.findViewById(R.id.tv_author);
		TextView tvType = view.findViewById(R.id.tv_type);
		View v1 = view.findViewById(R.id.v1);
		View v2 = view.findViewById(R.id.v2);
		TextView tv6 = view.findViewById(R.id.rank_list_book_rankdiff_num);
		tvTitle.setText(getTitle());
		tvAuthor.setText(getAuthor());
		// A non-empty category takes the tag slot together with its separator v1; the finished
		// label is only a fallback when there is no category.
		if (!TextUtils.isEmpty(category)) {
			v1.setVisibility(View.VISIBLE);
			tvType.setVisibility(View.VISIBLE);
			tvType.setText(category);
		} else {
			if (getFinished() == 1) {
				v1.setVisibility(View.VISIBLE);
				tvType.setVisibility(View.VISIBLE);
				tvType.setText(CommonUtility.getStringById(2131691814));
			} else {
				v1.setVisibility(View.GONE);
				tvType.setVisibility(View.GONE);
			}
		}
		// shelfTime and its separator v2 are shown or hidden together, so an empty value leaves no
		// stray separator.
		if (!TextUtils.isEmpty(shelfTime)) {
			v2.setVisibility(View.VISIBLE);
			tv6.setVisibility(View.VISIBLE);
			tv6.setText(shelfTime);
		} else {
			v2.setVisibility(View.GONE);
			tv6.setVisibility(View.GONE);
		}

		if (FlavorUtils.isHuaWei()) {
			// The divider is looked up by an id from the Huawei library and may be absent from the
			// layout, hence the null check.
			View divider = view.findViewById(com.huawei.hms.pay.R.id.divider);
			if (divider != null) {
				if (isLast) {
					divider.setVisibility(View.GONE);
				} else {
					divider.setVisibility(View.VISIBLE);
				}

			}
		}

		// The guard keeps an empty id away from Long.valueOf; the cover is built from the numeric
		// book id.
		if (!TextUtils.isEmpty(bookId)) {
			String book_cover_imgurl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(bookId), 4);
			ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), book_cover_imgurl,
					coverImg, ImageUtils.getLocalstoreCommonOptions());
		}

		// 底部曝光事件
		String pageName = getPageName();
		if (!TextUtils.isEmpty(pageName)) {
			// Exposure is logged only on the rankType2 page, while onItemClick logs a click for
			// any non-empty page name.
			if (pageName.equals(AudioRankAction.rankType2)) {
				new ExposureEvent.Builder(pageName).setDataType("abid").setBeaconId("J_110")
						.setDataID(getId())
						.setColId(getColumnId())
						.setColId(getColumnId())
						.setColDis(System.currentTimeMillis())
						.build().commit();
			}
		}
	}

	/**
	 * 曝光事件 所需这个字段
	 */
	public String getColumnId() {
		return columnId;
	}

	public int getFinished() {
		return finished;
	}

	public String getPageName() {
		return pageName;
	}

	public String getId() {
		return bookId;
	}

	public String getTitle() {
		return title;
	}

	public int getRankDiff() {
		return rankDiff;
	}

	public boolean isRankDiffMissing() {
		return rankDiffMissing;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		columnId = jsonObject.optString("columnId");
		jsonObject.optString("rank_title");
		jsonObject.optString("slogon");
		// The fallback in optString applies only to a missing key, so an explicit empty string is
		// caught by the check below and also becomes "阅读".
		unit = jsonObject.optString("unit", "阅读"); //默认是阅读
		if (android.text.TextUtils.isEmpty(unit)) {
			unit = "阅读";
		}
		// org.json's optString renders a JSON null as the text "null", so a null rankDiff sets the
		// flag here while optInt below stores 0 for it.
		if (jsonObject.optString("rankDiff").contains("null")) {
			rankDiffMissing = true;
		} else {
			rankDiffMissing = false;
		}

		author = jsonObject.optString("author");
		num = jsonObject.optInt("num");

		try {
			DecimalFormat decimalFormat = new DecimalFormat("0.0");
			String p;
			if (num / 100000000 > 0) {
				p = decimalFormat.format(num / (float) 100000000) + "亿";
			} else {
				if (num / 10000 > 0) {
					p = decimalFormat.format(num / (float) 10000) + "万";
				} else {
					p = decimalFormat.format(num);
				}
			}
		} catch (Exception e) {

		}

		finished = jsonObject.optInt("finished");
		bookId = jsonObject.optString("id");
		title = jsonObject.optString("title");
		shortIntro = jsonObject.optString("shortIntro");
		if (!TextUtils.isEmpty(shortIntro)) {
			// Removes all whitespace, including line breaks, so "a b\nc" becomes "abc".
			shortIntro = shortIntro.replaceAll("\\s", "");
		}
		rankDiff = jsonObject.optInt("rankDiff");
		jsonObject.optBoolean("isFirst", false);
		category = jsonObject.optString("category");
		shelfTime = jsonObject.optString("shelfTime");
		richText = jsonObject.optBoolean("richText");

		isLast = jsonObject.optBoolean("isLast", false);

		// The page name decides which events bindView and onItemClick send.
		setPageName( jsonObject.optString("pageName") );//底部曝光 用的 这个参数
	}

	@Override
	public void onItemClick(ItemClickContext context) {
		// An empty or non-numeric id leaves 0, so the item opens nothing and logs no click.
		long bookId = 0;
		try {
			 bookId = Long.parseLong(getId());
		} catch (Exception e) {
		}

		if (bookId > 0) {
			// richText is passed on as 1 and plain text as 0.
			JumpHelper.openBook(context.getFromActivity(),
					String.valueOf(bookId),richText ? 1 : 0);

			// 底部点击事件
			String pageName = getPageName();
			if (!TextUtils.isEmpty(pageName)) {
				new ClickEvent.Builder(pageName).setDataType("abid").setBeaconId("J_111")
						.setDataID(getId())
						.setColId(getColumnId())
						.setColId(getColumnId())
						.setColDis(System.currentTimeMillis())
						.build().commit();
			}
		}
	}

	public String getAuthor() {
		return author;
	}


	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
}
