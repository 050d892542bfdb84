/*
 * Inflates a book card layout into itself and fills it from a BookItem. bindItem copies the item's
 * fields into this view, then sets the cover, a truncated author, the title, the description, a
 * status tag, an optional read-percent tag and a score. The getters return the copied values, and
 * getCoverUrl also derives a cover URL from the book id when none was supplied. Of the six tag
 * views, only the fifth and the first are ever made visible by this class.
 */
package com.qq.reader.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.config.AppConfig;
import com.qq.reader.common.imageloader.core.ImageLoader;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.module.bookstore.qnative.item.BookItem;
import com.qq.reader.view.score.ScoreHelper;

public class RecommondBookSingleView extends RelativeLayout {

	private int status;
	private String desc;
	private double rating;
	private String cateTag;
	private String categoryName;
	private String author;
	private String extraInfo;
	private int cardIcon;
	private String bookId;
	private String cateL2Name;
	private String cateL3Name;
	private String coverUrl;
	private String iconDest;
	private String title;
	private String readPercent;

	private ImageView cover;
	private View divider;
	private View authorIcon;
	private TextView authorView;
	private TextView scoreView;
	private TextView titleView;
	private TextView infoView;
	private TextView tag1View;
	private TextView tag2View;
	private TextView tag3View;
	private TextView tag4View;
	private TextView tag5View;
	private TextView tag6View;

	private int listStyle;
	private int maxAuthorLength = 6;

	private long timeValue;
	private boolean compact = false;

	public RecommondBookSingleView(Context context) {

		super(context);
		LayoutInflater.from(context).inflate(R.layout.localstore_detail_listcard_item, this, true);
		initViews();
	}

	public RecommondBookSingleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.localstore_detail_listcard_item, this, true);
		initViews();
	}

	/**
	 * All six tags start hidden, so any tag that bindItem does not touch stays GONE.
	 */
	private void initViews() {
		this.cover = ((ImageView) findViewById(R.id.book_cover));
		this.authorIcon = findViewById(R.id.card_author_icon);
		this.authorView = ((TextView) findViewById(R.id.concept_author));
		this.scoreView = ((TextView) findViewById(R.id.book_score));
		this.titleView = ((TextView) findViewById(R.id.book_name));
		this.infoView = ((TextView) findViewById(R.id.book_info));
		this.tag1View = ((TextView) findViewById(R.id.concept_tag_1));
		this.tag2View = ((TextView) findViewById(R.id.concept_tag_2));
		this.tag3View = ((TextView) findViewById(R.id.concept_tag_3));
		this.tag4View = ((TextView) findViewById(R.id.concept_tag_4));
		this.tag5View = ((TextView) findViewById(R.id.concept_tag_5));
		this.tag6View = ((TextView) findViewById(R.id.concept_tag_6));
		this.tag1View.setVisibility(View.GONE);
		this.tag2View.setVisibility(View.GONE);
		this.tag3View.setVisibility(View.GONE);
		this.tag4View.setVisibility(View.GONE);
		this.tag5View.setVisibility(View.GONE);
		this.tag6View.setVisibility(View.GONE);
		this.divider = findViewById(R.id.divider);
	}

	/**
	 * The fields must be copied first, because the later steps read them back through getCoverUrl,
	 * getAuthor, getTitle and getDesc.
	 */
	public final void bindItem(BookItem itemContent) {
		this.status = itemContent.getStatus();
		this.timeValue = itemContent.timeValue;
		this.title = itemContent.getTitle();
		this.rating = itemContent.getScore();
		this.desc = itemContent.getDesc();
		this.categoryName = itemContent.getCategoryName();
		this.author = itemContent.getAuthor();
		this.readPercent = itemContent.getReadPercent();
		this.coverUrl = itemContent.getCoverUrl();
		this.bookId = String.valueOf(itemContent.getBookId());
		
		// The author length limit depends on the card style and on screen density. Style 5 allows
		// 10 characters, or 14 at density 2.0 and above. Every other style allows 6, or 8 at
		// density 2.0 and above.
		if(listStyle == 5){
			if(AppConfig.screenDensity < 2.0f){
				maxAuthorLength = 10;
			}else{
				maxAuthorLength = 14;
			}
		}else{
			if(AppConfig.screenDensity < 2.0f){
				maxAuthorLength = 6;
			}else{
				maxAuthorLength = 8;
			}
		}
		
		// Three characters are taken off the limit whenever extraInfo is non-empty, for example 8
		// becomes 5.
		if (!TextUtils.isEmpty(extraInfo)) {
			maxAuthorLength -= 3;
		}
		// getCoverUrl runs after bookId is set, so it can fall back to the id-based URL.
		ImageLoader.getInstance().displayImage(getCoverUrl(), this.cover, ImageOptions.getCoverOptions(),4);
		String authorStr = getAuthor();
		String author = null;
		// Long names are cut to one character less than the limit, and an ellipsis is added so the
		// total equals the limit. For example, with a limit of 6, "ABCDEFGH" becomes "ABCDE…".
		if(authorStr.length()> maxAuthorLength){
			author = authorStr.substring(0, maxAuthorLength-1) + "…";
		}else{
			author = authorStr;
		}
		this.authorView.setText(author);
		this.authorView.setVisibility(View.VISIBLE);
		this.authorIcon.setVisibility(View.VISIBLE);
		this.titleView.setText(getTitle());
		this.infoView.setText(getDesc());
		// A status of 1 selects the first label, and any other value selects the second.
		String status = this.status == 1 ? "完本" : "连载";	
		tag5View.setText(status);
		tag5View.setVisibility(View.VISIBLE);
		// readPercent is parsed as an integer, and the tag appears only at 50 or above. For
		// example, "72" shows "72%读过", while "30" hides the tag.
		if(!TextUtils.isEmpty(readPercent) && Integer.valueOf(readPercent) >= 50){
			tag1View.setText(readPercent+"%读过");
			tag1View.setVisibility(View.VISIBLE);
		}else{
			tag1View.setVisibility(View.GONE);
		}
		ScoreHelper.showScore(this.rating, this.scoreView);
	}
	
	/**
	 * The divider is looked up by id and may be absent from the layout, hence the null check.
	 */
	public final void setDividerVisible(boolean visible) {
		if (this.divider != null) {
			this.divider.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public int getCardicon() {
		return this.cardIcon;
	}

	public String getBookid() {
		return this.bookId;
	}

	public String getCategoryName() {
		return this.categoryName;
	}

	public String getCateTag() {
		return this.cateTag;
	}

	public String getDesc() {
		return this.desc;
	}

	public String getAuthor() {
		return this.author;
	}

	/**
	 * A null, empty or whitespace-only URL is replaced by one built from the numeric book id. The
	 * result is stored, so later calls return it directly.
	 */
	public String getCoverUrl() {
		if (this.coverUrl == null || this.coverUrl.trim().equalsIgnoreCase("")) {
			this.coverUrl = NetworkUtil.getCoverUrlByBookId(Long.valueOf(this.bookId).longValue());
		}
		return this.coverUrl;
	}

	public String getCateL2Name() {
		return this.cateL2Name;
	}

	public String getCateL3Name() {
		return this.cateL3Name;
	}

	public String getIconDest() {
		return this.iconDest;
	}

	public String getTitle() {
		return this.title;
	}
}
