/*
 * Holds one large book card: parseData reads the book fields and a nested score object, then sets
 * up the inherited listener as a UrlBuilder whose bundle targets the detail page for this book.
 * bindView loads a sharp cover from a density-specific URL and a blurred background from the
 * matched icon URL. It also picks a tag image and fills the text fields. It then sets the
 * add-to-shelf button to one of three states, based on the favourite count and whether a local
 * bookmark exists. Clicking the enabled button adds the book through BookDetailPresenter and
 * switches the button to its added look on the spot.
 */
package app.book.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.qq.reader.ReaderApplication;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.config.AppConstant;
import com.tencent.mars.xlog.Log;

import app.url.UrlBuilder;
import app.net.http.AppConfig2;
import app.online.worker.BookDetailPresenter;

import org.json.JSONObject;

/**
 *
 * @Description: 单本大书的对象类
 *
 */
public class BigBookItem extends ActionItem {

	public long bookId;
	public String title;
	public String author;
	public String category2; // 分类(分类1)
	public String category3; // 分类标签(分类2)
	public int totalWords = 0; // 字数
	public String labelName; // 标签名称,如：独家
	public String externalTagDesc;
	public String free;
	public String description; // 说明
	/**
	 * Only the text "1" counts as finished; any other value, null included, is treated as ongoing.
	 */
	public String finished; // 是否完本：1完本、其他连载
	public String form; // 是否为短篇：1短篇
	public float score; // 分值
	/**
	 * Stays empty when scoreInfo is absent; bindView then clears the score label instead of
	 * showing a bare "分".
	 */
	public String scoreText = "";// 分值（文字）
	/**
	 * Read with optInt and widened to long; together with the bookmark lookup it decides the
	 * add-to-shelf state.
	 */
	public long favor = 0L; // 收藏数

	/**
	 * The click listeners call these statics on the enclosing item, so the id and count are read
	 * when the user clicks, not when the view is bound.
	 */
	public static long bookIdOf(BigBookItem item) {
		return item.bookId;
	}

	public static long favorOf(BigBookItem item) {
		return item.favor;
	}

	public RequestOptions coverOptions;

	/**
	 * Built on first use and then reused for this item; the lock means concurrent first calls
	 * still build one instance. Placeholder and error share one resource.
	 */
	public synchronized RequestOptions getCoverOptions() {
		if (coverOptions == null) {
			coverOptions = new RequestOptions().placeholder(2131231160)
					.error(2131231160);
		}
		return coverOptions;
	}

	/**
	 * Used as the source of the blurred background, while the small cover uses buildCoverUrl.
	 */
	public String getCoverUrl() {
		return CommonUtility.getMatchIconUrlByBid(bookId);
	}

	public long getBookId() {
		return bookId;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public float getScore() {
		return score;
	}

	/**
	 * 得分文字描述
	 */
	public String getScoreText() {
		return scoreText;
	}

	/**
	 * 总字数文字描述
	 */
	public String getWordCountText() {
		return ConvertUtil.getTotalCount(totalWords);
	}

	public boolean isFinished() {
		// The literal comes first, so a null field gives false instead of throwing.
		return "1".equalsIgnoreCase(finished);
	}

	public boolean isShortForm() {
		return "1".equalsIgnoreCase(form);
	}

	public boolean isLimitedFree() {
		// A free value of "2" marks a limited-free book; bindView then shows a fixed tag and
		// ignores labelName.
		return "2".equalsIgnoreCase(free);
	}

	@Override
	public void parseData(JSONObject jsonObject) {
        bookId = jsonObject.optLong("bid");
        title = jsonObject.optString("btitle");
        author = jsonObject.optString("author");
        jsonObject.optString("mark");
        category2 = jsonObject.optString("category2");
        category3 = jsonObject.optString("category3");
        totalWords = jsonObject.optInt("totalWords");
        finished = jsonObject.optString("finished");
        description = jsonObject.optString("bdesc");
        // favor is read as an int and only then stored in the long field.
        favor = jsonObject.optInt("favor");
        free = jsonObject.optString("free");
        form = jsonObject.optString("form");
        labelName = jsonObject.optString("labelname");
        externalTagDesc = jsonObject.optString("externalTagDesc");
        JSONObject scoreJson = jsonObject.optJSONObject("scoreInfo");
        if (scoreJson != null) {
            try {
                // A missing or non-numeric score text throws here; the error is logged and score
                // keeps its previous value, which is 0 on a new item.
                score = Float.valueOf(scoreJson.optString("score"));
            } catch (Exception e) {
            	Log.printErrStackTrace("BigBookItem", e, null, null);
            	Log.e("BigBookItem", e.getMessage());
            }
            scoreText = scoreJson.optString("scoretext");
        }
        // The bundle carries the title, the page name DetailPage and the book id; setStatisic then
        // adds statistics from the same JSON to that bundle.
        listener = new UrlBuilder(null);
		Bundle bundle = listener.getBundle();
		bundle.putString("LOCAL_STORE_IN_TITLE",
				getTitle());
		bundle.putString("KEY_JUMP_PAGENAME",
				"DetailPage");
		bundle.putLong("URL_BUILD_PERE_BOOK_ID", getBookId());
        setStatisic(jsonObject,bundle);
    }

	/**
	 * Joins the cover domain, the book id and a density suffix; the domain key depends on whether
	 * the test server is in use.
	 */
	public String buildCoverUrl(long bookId) {
		float density = AppConstant.screen_density;
		StringBuffer sb = new StringBuffer();
		if (AppConfig2.useTestServer) {
			sb.append(DomainInitializerImpl.getDomainJson().optString(
					"solomotest_ttcpplatform"));
		} else {
			sb.append(DomainInitializerImpl.getDomainJson().optString(
					"wfqqreader_cover"));
		}
		sb.append(bookId + "");
		// The suffix grows with screen density: 1.0 gives "_M.png", 1.5 gives "_H.png", 2.0 gives
		// "_XH.png", and 3.0 with book id 123 ends the URL in "123_XXH.png".
		if (density <= 1.0f) {
			sb.append("_M.png");
		} else if (density <= 1.5) {
			sb.append("_H.png");
		} else if (density <= 2.0f) {
			sb.append("_XH.png");
		} else {
			sb.append("_XXH.png");
		}

		return sb.toString();
	}

	@Override
	public void bindView(View view, int position, String fromSource) {
		ImageView coverImg = (ImageView) ViewHolder.get(view,
				R.id.iv_bigbook_cover);// 封面
		TextView titleText = (TextView) ViewHolder.get(view,
				R.id.tv_bigbook_title);// 书名
		TextView authorText = (TextView) ViewHolder.get(view,
				R.id.tv_bigbook_author);// 作者
		RatingBar scoreStar = (RatingBar) ViewHolder.get(view,
				R.id.rb_bigbook_score);// 评价
		TextView scoreText = (TextView) ViewHolder.get(view,
				R.id.tv_bigbook_scoretext);// 评价文字描述
		TextView desText = (TextView) ViewHolder.get(view, R.id.tv_bigbook_des);
		ImageView bigCoverImg = (ImageView) ViewHolder.get(view,
				R.id.book_bg_img);
		TextView categroyFirst = (TextView) ViewHolder.get(view,
				R.id.book_categroy_tv);
		TextView categroySecond = (TextView) ViewHolder.get(view,
				R.id.book_categroy_tv2);
		TextView wordCount = (TextView) ViewHolder.get(view,
				R.id.book_wordcount_tv);
		TextView bookIsFinished = (TextView) ViewHolder.get(view,
				R.id.book_is_finished_tv);
		ImageView favorTag = (ImageView) ViewHolder.get(view, R.id.book_tag_iv);
		TextView bookTagName = (TextView) ViewHolder.get(view,
				R.id.book_tag_name);
		ImageView addToShelfIcon = (ImageView) ViewHolder.get(view, 2131296556);
		final RelativeLayout addToShelfLayout = (RelativeLayout) ViewHolder
				.get(view, R.id.book_add_to_shelf_lay);
		RelativeLayout containerLay = (RelativeLayout) ViewHolder.get(view,
				R.id.bigbook_show_container_lay);
		containerLay.setBackgroundResource(2131100578);
		ImageUtils.displayImage(ReaderApplication.getInstance()
				.getApplicationContext(), buildCoverUrl(bookId), coverImg,
				getCoverOptions());
		ImageUtils.displayImage(ReaderApplication.getInstance()
				.getApplicationContext(), getCoverUrl(), bigCoverImg,
				getBlurOptions());
		// Limited-free takes priority; otherwise the tag comes from the label text.
		if (isLimitedFree()) {
			favorTag.setBackgroundResource(2131231164);
		} else {
			setTagBackground(favorTag, labelName);
		}
		titleText.setText(getTitle());
		authorText.setText(getAuthor());
		scoreStar.setRating(getScore());
		if (TextUtils.isEmpty(getScoreText())) {
			scoreText.setText("");
		} else {
			scoreText.setText(getScoreText() + "分");
		}

		categroyFirst.setText(category2);
		// A non-empty externalTagDesc replaces category3 in the second category slot.
		if (!"".equalsIgnoreCase(externalTagDesc) && externalTagDesc != null) {
			categroySecond.setText(externalTagDesc);
		} else {
			categroySecond.setText(category3);
		}
		// Short-form books hide the word count; others show it with a "字" suffix.
		if (isShortForm()) {
			wordCount.setVisibility(View.GONE);
		} else {
			wordCount.setVisibility(View.VISIBLE);
			wordCount.setText(getWordCountText() + "字");
		}

		if (isFinished()) {
			bookIsFinished.setVisibility(View.VISIBLE);
		} else {
			bookIsFinished.setVisibility(View.GONE);
		}
		desText.setText(getDescription());
		// A local bookmark for this id counts as the book already being on the shelf.
		boolean isAddToShelf = BookmarkHandle.getInstance().getBookmark(String.valueOf(bookId)) != null;
		// Three states: zero favourites and not on the shelf shows the "加入书架" prompt; on the shelf
		// shows a disabled button with favor + 1; otherwise an enabled button shows the plain
		// favor count.
		if (favor == 0 && !isAddToShelf) {
			addToShelfLayout.setEnabled(true);
			addToShelfLayout.setBackgroundResource(2131231156);
			addToShelfIcon.setBackgroundResource(2131231157);
			bookTagName.setText("加入书架");
			bookTagName.setTextColor(ReaderApplication.getInstance()
					.getResources()
					.getColorStateList(2131099740));
			addToShelfLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 加入书架
					new BookDetailPresenter(bookIdOf(BigBookItem.this) + "")
							.addToShelf(true);
					// Disabling the layout stops a second add from this view; the label then shows
					// favor + 1, so a book with 0 favourites reads 1 after the click.
					addToShelfLayout.setEnabled(false);
					bookTagName
							.setText(ConvertUtil.getTotalCount(favorOf(BigBookItem.this) + 1));
					bookTagName.setTextColor(ReaderApplication.getInstance()
							.getResources()
							.getColor(R.color.text_color_c103));
					addToShelfLayout
							.setBackgroundResource(2131232084);
					addToShelfIcon
							.setBackgroundResource(2131231155);

				}
			});

		} else {
			if (isAddToShelf) {
				addToShelfLayout.setEnabled(false);
				addToShelfLayout
						.setBackgroundResource(2131232084);
				addToShelfIcon
						.setBackgroundResource(2131231155);
				// The count is shown as favor + 1, the same figure the click handler shows right
				// after adding.
				bookTagName.setText(ConvertUtil.getTotalCount(favor + 1));
				bookTagName.setTextColor(ReaderApplication.getInstance()
						.getResources()
						.getColor(R.color.text_color_c103));

			} else {
				addToShelfLayout.setEnabled(true);
				addToShelfLayout.setBackgroundResource(2131231156);
				addToShelfIcon
						.setBackgroundResource(2131231157);
				// A book with favourites that is not on the shelf shows the raw count until it is
				// clicked.
				bookTagName.setText(ConvertUtil.getTotalCount(favor));
				bookTagName.setTextColor(ReaderApplication.getInstance()
						.getResources()
						.getColorStateList(2131099740));
				addToShelfLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 加入书架
						new BookDetailPresenter(bookIdOf(BigBookItem.this) + "")
								.addToShelf(true);
						addToShelfLayout.setEnabled(false);
						bookTagName.setText(ConvertUtil
								.getTotalCount(favorOf(BigBookItem.this) + 1));
						bookTagName.setTextColor(ReaderApplication
								.getInstance().getResources()
								.getColor(R.color.text_color_c103));
						addToShelfLayout
								.setBackgroundResource(2131232084);
						addToShelfIcon
								.setBackgroundResource(2131231155);

					}
				});
			}
		}
	}

	public RequestOptions blurOptions;

	// 模糊背景图的加载配置，模糊度 25
	public synchronized RequestOptions getBlurOptions() {
		if (blurOptions == null) {
			new RequestOptions();
			// Built on first use and then reused for this item under the method's lock;
			// placeholder and error share one resource.
			blurOptions = RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(25))
						.placeholder(2131231159).error(2131231159);
		}
		return blurOptions;
	}

	public String getAuthor() {
		return author;
	}

	/**
	 * Maps the label text, ignoring case, to a tag drawable; a null or unknown label leaves tagRes
	 * at 0.
	 */
	public void setTagBackground(ImageView imageView, String lable) {
		int tagRes = 0;
		String tempLable = lable;
		if ("1折".equalsIgnoreCase(tempLable)) {
			tagRes = 2131231149;
		} else if ("3折".equalsIgnoreCase(tempLable)) {
			tagRes = 2131231150;
		} else if ("5折".equalsIgnoreCase(tempLable)) {
			tagRes = 2131231151;
		} else if ("名家".equalsIgnoreCase(tempLable)) {
			tagRes = 2131231152;
		} else if ("经典".equalsIgnoreCase(tempLable)) {
			tagRes = 2131231158;
		} else if ("独家".equalsIgnoreCase(tempLable)) {
			tagRes = 2131231161;
		} else if ("免费".equalsIgnoreCase(tempLable)) {
			tagRes = 2131231162;
		} else if ("热销".equalsIgnoreCase(tempLable)) {
			tagRes = 2131231163;
		} else if ("抢鲜".equalsIgnoreCase(tempLable)) {
			tagRes = 2131231165;
		} else if ("力荐".equalsIgnoreCase(tempLable)) {
			tagRes = 2131231166;
		} else if ("限免".equalsIgnoreCase(tempLable)) {
			tagRes = 2131231167;
		}

		if (tagRes != 0) {
			imageView.setBackgroundResource(tagRes);
		} else {
			// The translucent fallback replaces any tag left on a reused view by an earlier item.
			imageView.setBackgroundResource(R.color.translucent);
		}
	}

}
