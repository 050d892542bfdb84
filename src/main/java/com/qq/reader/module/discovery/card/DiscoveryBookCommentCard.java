/*
 * Builds and binds one discovery-feed card that shows a single book comment. parseData fills the
 * public fields from a JSON object with "commentInfo" (which holds "userInfo") and "bookInfo".
 * attachView then calls initView to look up views, and binds the fields to them: it picks a
 * single-image or multi-image body and either a book footer or a comment-area footer. An agree tap
 * passes network and login checks, updates the count on screen at once and sends a ParaiseTask; a
 * failed reply posts a rollback to the main thread. refreshCard takes updated counts from an
 * Intent and writes them back into the cached feed JSON.
 */
package com.qq.reader.module.discovery.card;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.discovery.comment.BookCommentCardHelper;
import app.discovery.model.FeedItem;
import app.jump.JumpHelper;
import app.mark.factory.MarkFactory;

import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.bookhandle.common.readertask.QueryBookIntroTask;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.readertask.protocol.ParaiseTask;
import com.qq.reader.common.utils.BranchImageUtils;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.TypefaceUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.discovery.db.DiscoveryDBManager;
import com.qq.reader.qurl.JumpActivityParameter;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 书圈图文评论流 卡片</br>
 * 支持 书评广场入口 + 作者说</br>
 **/
public class DiscoveryBookCommentCard extends DiscoveryBaseCard {

  /**
   * Used both as the log tag and as the name passed to the base constructor.
   */
  public static String TAG = "DiscoveryBookCommentCard";

  /**
   * Copied from the FeedItem in the constructor; it is used only in log lines.
   */
  public long index = 0;
  /**
   * Flags read from commentInfo. A value of 1 in authorTag or better selects the medal images, and
   * all three are sent as string extras with every stats event built by getExtraMap.
   */
  public int authorTag, better, hot;
  public String uid, userName, userIcon, commentId, title, userIntro, content;
  public String recType;
  public String bid, bookName, bookCover, recReason, cardType;
  public TextView commentTitleTv, commentContentTv, bookNameTv, readProcessTv, continueReadBt;
  public TextView nameTv, userIntoTv;
  public CoverImageView bookCoverIv;
  public ImageView avatorIv, medal1Iv, medal2Iv, commentSquareIconIv;
  public TextView agreeCountTv, commentCountTv;
  public TextView commentSquareNameTv, commentSquareCountTv, commentSquareWeeklyActivityCountTv;
  public View commentImageView, authorAboutView, bookCommentSquareEntrance, bookCommentFrom1View,
      bookCommentFrom2View, bookCommentBody1View, bookCommentBody2View;
  public ReaderTextView bookCommentSquareEntranceTitle,bookCommentSquareEntranceMore;
  public View bookCommentSquareEntranceMoreGroup;
  public ImageView bookCommentSquareEntranceArrow;
  public ImageView commentImage1Iv, commentImage2Iv, commentImage3Iv;
  public String areaTitle;
  /**
   * STATUS_UNAGREE equals the default parseData uses for a missing "agreestatus", so an absent
   * field counts as not agreed; refreshAgreeStatus draws any value other than STATUS_AGREE as not
   * agreed.
   */
  public static int STATUS_UNAGREE = -1;
  public static int STATUS_AGREE = 0;
  /**
   * Null when commentInfo has no "imgurls" array. Null hides the image container in attachView and
   * leaves both body views untouched in initView. A length of exactly 1 selects the single-image
   * body.
   */
  public String[] imgUrls;
  /**
   * These three values change on taps and in refreshCard, and updateDatabase writes them back into
   * the cached feed JSON.
   */
  public int replyCount, agree, agreeStatus;

  public View divider;
  /**
   * cardType is compared only with CARD_TYPE_AREA, so any other value, including an empty one, is
   * handled as a book card.
   */
  public String CARD_TYPE_BOOK = "book";
  public String CARD_TYPE_AREA = "area";
  /**
   * areaType codes from bookInfo "type". Any other value leaves the area icon unchanged and opens
   * column 1 on tap.
   */
  public int AREA_TYPE_BOOK_SHORTAGE = 10; //书荒互助
  public int AREA_TYPE_ORIGIN_AREA = 11; //原创区
  public int AREA_TYPE_BIG_GOD = 12; //大神坛
  public int areaType, commentNum, weekNum;
  /**
   * getCommentType maps true to comment type 0 and false to 4. That type goes into every comment
   * jump and into the agree request.
   */
  public boolean fromBookType = true;
  /**
   * Decides whether the comment-square header is shown and the divider hidden. It is set from
   * FeedItem.visible here and later by setFirstCard.
   */
  public boolean isFirstCard = false;  //是否是第一条卡片
  /**
   * Its json string is parsed again by updateDatabase, which patches the counts and stores the
   * result.
   */
  public final FeedItem mFeedData;

  /**
   * Only the index and the first-card flag are taken here; all display data arrives later through
   * parseData.
   */
  public DiscoveryBookCommentCard(FeedItem feedData) {
    super(TAG);
    mFeedData = feedData;
    index = feedData.index;
    isFirstCard = feedData.visible;

    Log.d(TAG, "index" + index);
    Log.d(TAG, "isFirstCard" + isFirstCard);
    Log.d(TAG, "构造函数---------------------------------------");
  }

  /**
   * 绘制 入口标题  精选书评广场
   */
  @Override
  public void attachView() {
    // Runs on every bind so each view field points into the current root view, and so the three
    // comment image views are reset to GONE before the image block below shows only those that
    // have URLs.
    initView(); // 重新获取下View

    // The header title text and its exposure event are set only for the first card; the header's
    // visibility is already decided in initView.
    if (isFirstCard) {
      bookCommentSquareEntranceTitle.setText(CommonUtility.getStringById(R.string.book_review_square));
      RDM.stat("event_XF124", null);
    }
    if (bookCommentSquareEntrance != null) {
      bookCommentSquareEntrance.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          RDM.stat("event_XF125", null);
          JumpHelper.openCommentSquare(getEvnetListener().getFromActivity(), null, null);
        }
      });
    }

    // There is no null check here, so the layout must contain view_author_about or this call
    // throws.
    authorAboutView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        JumpHelper.openUserCenter(getEvnetListener().getFromActivity(), uid, userName, userIcon, null);
      }
    });

    // An empty icon URL or user name skips the update, so the view keeps whatever it showed
    // before.
    if (avatorIv != null && !TextUtils.isEmpty(userIcon)) {
      ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
          userIcon, avatorIv, BranchImageUtils.getHeadIconOptions());
    }
    if (nameTv != null && !TextUtils.isEmpty(userName)) {
      nameTv.setText(userName);
    }
    if (userIntoTv != null) {
      if (!TextUtils.isEmpty(userIntro)) {
        userIntoTv.setVisibility(View.VISIBLE);
        userIntoTv.setText(userIntro);
      } else {
        userIntoTv.setVisibility(View.GONE);
      }
    }
    Log.d(TAG, "authorTag:" + authorTag + ". better:" + better + ". hot:"
        + hot);
    // content is never null at this point after parseData, because optString returns an empty
    // string for a missing key.
    Log.d(TAG, "content:" + (content.length() >= 10 ? content.substring(0, 9) : content));
    // Two medal slots. With authorTag=1 and better=1, slot 1 shows the author tag and slot 2 the
    // selected-comment tag. With only authorTag=1, slot 1 shows the author tag and slot 2 is
    // hidden. With only better=1, the selected tag moves into slot 1. With neither, both slots are
    // hidden.
    if (authorTag == 1 && better == 1) {
      medal1Iv.setVisibility(View.VISIBLE);
      medal1Iv.setImageResource(R.drawable.bookclub_author_tag_big);
      medal2Iv.setVisibility(View.VISIBLE);
      medal2Iv.setImageResource(R.drawable.bookclub_theselected_comment_tag_big);
    } else if (authorTag == 1) {
      medal1Iv.setVisibility(View.VISIBLE);
      medal1Iv.setImageResource(R.drawable.bookclub_author_tag_big);
      medal2Iv.setVisibility(View.GONE);
    } else if (better == 1) {
      medal1Iv.setVisibility(View.VISIBLE);
      medal1Iv.setImageResource(R.drawable.bookclub_theselected_comment_tag_big);
      medal2Iv.setVisibility(View.GONE);
    } else {
      medal1Iv.setVisibility(View.GONE);
      medal2Iv.setVisibility(View.GONE);
    }
    RDM.stat("event_XF130", getExtraMap());

    if (commentTitleTv != null) {
      if (!TextUtils.isEmpty(title)) {
        commentTitleTv.setText(title);
        commentTitleTv.setVisibility(View.VISIBLE);
      } else {
        commentTitleTv.setVisibility(View.GONE);
      }
    }
    if (commentContentTv != null) {
      if (!TextUtils.isEmpty(content)) {
        commentContentTv.setText(content);
        commentContentTv.setVisibility(View.VISIBLE);
      } else {
        commentContentTv.setVisibility(View.GONE);
      }
    }
    // The container is shown only when the array has at least one entry, and each of the first
    // three slots is shown only when its URL is non-empty. URLs after index 2 are ignored.
    // Example: ["a", "", "c"] shows slots 1 and 3.
    if (imgUrls != null) {
      if (imgUrls.length == 0) {
        if (commentImageView != null) {
          commentImageView.setVisibility(View.GONE);
        }
      } else {
        if (commentImageView != null) {
          commentImageView.setVisibility(View.VISIBLE);
        }
      }

      if (imgUrls.length >= 1 && !TextUtils.isEmpty(imgUrls[0])) {
        if (commentImage1Iv != null) {
          commentImage1Iv.setVisibility(View.VISIBLE);
          ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
              imgUrls[0], commentImage1Iv,
              ImageUtils.getRoundCornorOptions4());
        }
      }
      if (imgUrls.length >= 2 && !TextUtils.isEmpty(imgUrls[1])) {
        if (commentImage2Iv != null) {
          commentImage2Iv.setVisibility(View.VISIBLE);
          ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
              imgUrls[1], commentImage2Iv,
              ImageUtils.getRoundCornorOptions4());
        }
      }
      if (imgUrls.length >= 3 && !TextUtils.isEmpty(imgUrls[2])) {
        if (commentImage3Iv != null) {
          commentImage3Iv.setVisibility(View.VISIBLE);
          ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
              imgUrls[2], commentImage3Iv,
              ImageUtils.getRoundCornorOptions4());
        }
      }
    } else {
      if (commentImageView != null) {
        commentImageView.setVisibility(View.GONE);
      }
    }

    // Both body views open the same comment detail. Body 1 sends its click event with the extras
    // map and body 2 sends it with null. bid must be numeric for Long.parseLong; area cards get
    // "1" from parseData when bookInfo has no bid.
    if (bookCommentBody1View != null) {
      bookCommentBody1View.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (TextUtils.isEmpty(bid)) {
            Log.e(TAG, "bid is null");
            return;
          }
          RDM.stat("event_XF131", getExtraMap());
          JumpHelper
              .openBookComment(getEvnetListener().getFromActivity(), Long.parseLong(bid),
                  commentId, getCommentType(),
                  null, 0, 10, false, 0,
                  true, false, getJumpActivityParameter());
        }
      });
    }
    if (bookCommentBody2View != null) {
      bookCommentBody2View.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (TextUtils.isEmpty(bid)) {
            Log.e(TAG, "bid is null");
            return;
          }
          RDM.stat("event_XF131", null);
          JumpHelper
              .openBookComment(getEvnetListener().getFromActivity(), Long.parseLong(bid),
                  commentId, getCommentType(),
                  null, 0, 10, false, 0,
                  true, false, getJumpActivityParameter());
        }
      });
    }

    // The origin exposure event is sent before the footer branch. For book cards it reads the
    // bookmark state at bind time.
    RDM.stat("event_XF136", getExtraMapForOrigin());
    // Exactly one of the two footers is visible. The area footer needs cardType "area"; every
    // other value gets the book footer.
    if (CARD_TYPE_AREA.equals(cardType)) {
      bookCommentFrom1View.setVisibility(View.GONE);
      bookCommentFrom2View.setVisibility(View.VISIBLE);
      attachViewForAreaFooter();
    } else {
      bookCommentFrom1View.setVisibility(View.VISIBLE);
      bookCommentFrom2View.setVisibility(View.GONE);
      attachViewForBookFooter();
    }
    if (agreeCountTv != null) {
      RDM.stat("event_XF134", getExtraMap());
      // A count of zero or below shows the plain "agree" label instead of a number. For example,
      // agree=0 shows the label and agree=12 shows the value formatted by ConvertUtil.
      agreeCountTv.setText(agree <= 0 ? CommonUtility.getStringById(R.string.agree) : "" + ConvertUtil.getTotalCountNotTrans(agree));
      // Sets the icon and text color from the agreeStatus parsed from the server, so a comment
      // already agreed shows as highlighted.
      refreshAgreeStatus();

      agreeCountTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          RDM.stat("event_XF135", getExtraMap());
          checkLoginAndAgree();
        }
      });

    }

    if (commentCountTv != null) {
      RDM.stat("event_XF132", getExtraMap());
      // Same rule as the agree count: replyCount of zero or below shows the "reply" label instead
      // of a number.
      commentCountTv.setText(replyCount <= 0 ? ReaderApplication.getInstance().getResources().getString(R.string.reply) : "" + ConvertUtil.getTotalCountNotTrans(replyCount));
      commentCountTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (TextUtils.isEmpty(bid)) {
            Log.e(TAG, "bid is null");
            return;
          }
          RDM.stat("event_XF133", getExtraMap());
          checkLoginAndComment();
        }
      });
    }
  }

  /**
   * Builds a new map on every call, so callers can add "origin" without changing other events. The
   * int flags become strings, for example better=1 gives "1".
   */
  private Map<String, String> getExtraMap() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("id", commentId);
    map.put("from", recType);
    map.put("isEssence", better + "");
    map.put("isAuthor", authorTag + "");
    map.put("isHot", hot + "");
    return map;
  }

  /**
   * Exposure origin: "2" for area cards, "0" when BookmarkHandle has a mark for bid, and "1" when
   * it has none.
   */
  private Map<String, String> getExtraMapForOrigin() {
    Map<String, String> map = getExtraMap();
    if (CARD_TYPE_AREA.equals(cardType)) {
      map.put("origin", "2");
    } else {
      if (BookmarkHandle.getInstance().getMark(bid) != null) {
        map.put("origin", "0");
      } else {
        map.put("origin", "1");
      }

    }
    return map;
  }

  /**
   * Click origins used by the callers: "0" opens book detail, "1" opens the reader, "2" adds the
   * book to the shelf, and "3" opens a comment area.
   */
  private Map<String, String> getExtraMapForOriginClick(String origin) {
    Map<String, String> map = getExtraMap();
    map.put("origin", origin);
    return map;
  }

  /**
   * Binds the book footer. Cover, name and reason are set only when non-empty, so empty values
   * leave the view's earlier content in place.
   */
  private void attachViewForBookFooter() {

    if (bookCoverIv != null && !TextUtils.isEmpty(bookCover)) {
      ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
          bookCover, bookCoverIv, ImageUtils.getRoundCornorOptions(5.3f));
    }
    if (bookNameTv != null && !TextUtils.isEmpty(bookName)) {
      bookNameTv.setText(bookName);
    }
    if (readProcessTv != null && !TextUtils.isEmpty(recReason)) {
      readProcessTv.setText(recReason);
    }
    // The label reflects whether a mark exists at bind time. The click handler checks again,
    // because the mark can be added between bind and tap.
    if (continueReadBt != null) {
      if (BookmarkHandle.getInstance().getMark(bid) != null) {
        continueReadBt.setText(CommonUtility.getStringById(R.string.read_water_marker));
      } else {
        continueReadBt.setText(CommonUtility.getStringById(R.string.continue_read));
      }

      continueReadBt.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // With a mark, the reader opens directly, passing -1 for both numeric arguments. Without
          // a mark, the network must be up; the book intro is then fetched and turned into a mark.
          if (BookmarkHandle.getInstance().getMark(bid) != null) {
            RDM.stat("event_XF137", getExtraMapForOriginClick("1"));
            JumpHelper.openReader(getEvnetListener().getFromActivity(),
                bid, -1, -1, null);
          } else {
            RDM.stat("event_XF137", getExtraMapForOriginClick("2"));
            if (!NetUtils.isNetworkAvaiable()) {
              ReaderToast.makeText(getEvnetListener().getFromActivity(),
                  CommonUtility.getStringById(R.string.net_error_tip),
                  1).show();
              return;
            }
            // Connection errors are only logged, so the button text stays on the "continue read"
            // label. The data callback posts its work to the main looper because it touches views
            // and shows a toast.
            ReaderTaskHandler.getInstance().addTask(new QueryBookIntroTask(new ReaderJSONNetTaskListener() {
              @Override
              public void onConnectionError(ReaderProtocolTask readerProtocolTask, final Exception e) {
                Log.e(TAG, "" + e.getMessage());
              }

              @Override
              public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, final String argTwo, long errorCode) {
                try {
                  Handler handler = new Handler(Looper.getMainLooper());
                  handler.post(new Runnable() {
                    @Override
                    public void run() {
                      try {
                        // The whole response body is parsed as the book JSON. A parse failure is
                        // logged and no mark is added.
                        Mark mark = MarkFactory.fromBookJson(new JSONObject(argTwo));
                        BookmarkHandle.getInstance().addMark(mark);
                        ToastUtils.showToast_Long(getEvnetListener().getFromActivity(), R.string.book_add_bookmark_sucess);
                        continueReadBt.setText(CommonUtility.getStringById(R.string.read_water_marker));
                      } catch (JSONException jsonEx) {
                        Log.printErrStackTrace(jsonEx, null, null);
                      }
                    }
                  });
                } catch (Exception e) {
                  Log.printErrStackTrace(e, null, null);
                }
              }
            }, bid));

          }
        }
      });
    }
    // No null check here: the book footer container must exist in the layout. It opens book detail
    // and reports origin "0".
    bookCommentFrom1View.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TextUtils.isEmpty(bid)) {
          Log.e(TAG, "bid is null");
          return;
        }
        RDM.stat("event_XF137", getExtraMapForOriginClick("0"));
        JumpHelper.openBookDetail(getEvnetListener().getFromActivity(), bid, null, null, null);
      }
    });
  }

  /**
   * Binds the area footer. An areaType other than 10, 11 or 12 leaves the icon unchanged. The
   * counts are shown as a label, a space and then the number.
   */
  private void attachViewForAreaFooter() {
    if (AREA_TYPE_BOOK_SHORTAGE == areaType) {
      commentSquareIconIv.setImageResource(R.drawable.icon_comment_area_shortage);
    } else if (AREA_TYPE_ORIGIN_AREA == areaType) {
      commentSquareIconIv.setImageResource(R.drawable.icon_comment_area_original);
    } else if (AREA_TYPE_BIG_GOD == areaType) {
      commentSquareIconIv.setImageResource(R.drawable.icon_comment_area_god);
    }
    commentSquareNameTv.setText(areaTitle);
    commentSquareCountTv.setText(CommonUtility.getStringById(R.string.comment_num) + " " + commentNum);
    commentSquareWeeklyActivityCountTv.setText(CommonUtility.getStringById(R.string.week_before) + " " + weekNum);
    bookCommentFrom2View.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Maps areaType to a column id: 10→1, 12→2, 11→3, and any other value stays at 1. The
        // column name is stored in the shared title field, which attachView also shows as the
        // comment title.
        long columnId = 1;
        if (AREA_TYPE_BOOK_SHORTAGE == areaType) {
          title = CommonUtility.getStringById(R.string.book_famine_and_mutual_aid);
          columnId = 1;
        } else if (AREA_TYPE_BIG_GOD == areaType) {
          columnId = 2;
          title = CommonUtility.getStringById(R.string.manito_salon);
        } else if (AREA_TYPE_ORIGIN_AREA == areaType) {
          columnId = 3;
          title = CommonUtility.getStringById(R.string.original_space);
        }
        RDM.stat("event_XF137", getExtraMapForOriginClick("3"));
        JumpHelper.openCommentArea(getEvnetListener().getFromActivity(), columnId, title, null);
      }
    });
  }

  @Override
  public int getResLayoutId() {
    return BookCommentCardHelper.getLayoutId();
  }


  @Override
  public boolean parseData(JSONObject json) throws Exception {
    Log.i(TAG, String.valueOf(json));
    if (json == null) {
      return false;
    }
    JSONObject cardInfo = json.optJSONObject("commentInfo");
    if (cardInfo == null) {
      return false;
    }
    title = cardInfo.optString("title");
    content = cardInfo.optString("content");
    if (content != null) {
      // Turns server line breaks into newlines, for example "a<br/>b" becomes two lines in the
      // TextView.
      content = content.replace("<br/>", "\n");
    }
    authorTag = cardInfo.optInt("authortag");
    better = cardInfo.optInt("better");
    hot = cardInfo.optInt("hot");
    JSONArray imageList = cardInfo.optJSONArray("imgurls");
    if (imageList != null) {
      imgUrls = new String[imageList.length()];
      for (int i = 0; i < imageList.length(); i++) {
        // Each element is cast to String, so a non-string entry throws ClassCastException out of
        // parseData.
        imgUrls[i] = (String) imageList.get(i);
      }
    }
    commentId = cardInfo.optString("commentid");
    // The comment id also serves as the card id held by the base class.
    mCardId = commentId;
    replyCount = cardInfo.optInt("replycount");
    agree = cardInfo.optInt("agree");
    // A missing field defaults to -1, which is STATUS_UNAGREE.
    agreeStatus = cardInfo.optInt("agreestatus", -1);

    JSONObject bookInfo = json.optJSONObject("bookInfo");
    if (bookInfo == null) {
      return false;
    }
    cardType = bookInfo.optString("card");
    recType = bookInfo.optString("rectype");
    if (CARD_TYPE_AREA.equals(cardType)) {
      areaType = bookInfo.optInt("type");
      bid = bookInfo.optString("bid");
      // Area cards without a bid get "1". This lets the empty-bid checks in the click handlers
      // pass and keeps Long.parseLong from failing.
      if (TextUtils.isEmpty(bid)) {
        bid = "1";
      }
      areaTitle = bookInfo.optString("title");
      commentNum = bookInfo.optInt("commentNum");
      weekNum = bookInfo.optInt("weekNum");
    } else {
      bookName = bookInfo.optString("title");
      bookCover = bookInfo.optString("cover");
      bid = bookInfo.optString("bid");
      recReason = bookInfo.optString("recreason");
    }

    // userInfo is read from inside commentInfo, not from the top-level object, and its absence
    // fails the parse after the book fields are already set.
    JSONObject authorInfo = cardInfo.optJSONObject("userInfo");
    if (authorInfo == null) {
      return false;
    }
    uid = authorInfo.optString("uid");
    userIcon = authorInfo.optString("userIcon");
    userName = authorInfo.optString("userName");
    userIntro = authorInfo.optString("intro");

    return true;
  }

  /**
   * Checks the network first. When the user is not logged in, it registers a follow-up on the host
   * activity and then starts login. Only a result of 1 continues, posted with runOnUiThread. The
   * cast requires the host to be a ReaderBaseActivity.
   */
  private void checkLoginAndAgree() {
    if (!NetUtils.isNetworkAvaiable()) {
      ReaderToast.makeText(getEvnetListener().getFromActivity(), CommonUtility.getStringById(R.string.net_error_tip),
          1).show();
      return;
    }
    if (!BaseLoginManager.Companion.isLogin()) {
      ReaderBaseActivity baseActivity = (ReaderBaseActivity) getEvnetListener().getFromActivity();
      baseActivity.setLoginNextTask(new ILoginNextTask() {
        @Override
        public void doTask(int loginResult) {
          if (1 == loginResult) {//登录成功
            getEvnetListener().getFromActivity().runOnUiThread(new Runnable() {
              @Override
              public void run() {
                doAgreeOnMainThread();
              }
            });
          }
        }
      });
      baseActivity.startLogin();
    } else {
      doAgreeOnMainThread();
    }
  }

  /**
   * There is no network check here, unlike the agree path. After login, or at once when already
   * logged in, it opens the comment page with true in the argument just before the
   * JumpActivityParameter, where the body taps pass false.
   */
  private void checkLoginAndComment() {
    if (!BaseLoginManager.Companion.isLogin()) {
      ReaderBaseActivity baseActivity = (ReaderBaseActivity) getEvnetListener().getFromActivity();
      baseActivity.setLoginNextTask(new ILoginNextTask() {
        @Override
        public void doTask(int loginResult) {
          if (1 == loginResult) {//登录成功
            JumpHelper
                .openBookComment(getEvnetListener().getFromActivity(), Long.parseLong(bid),
                    commentId, getCommentType(), null, 0, 10, false, 0,
                    true, true, getJumpActivityParameter());
          }
        }
      });
      baseActivity.startLogin();
    } else {
      JumpHelper
          .openBookComment(getEvnetListener().getFromActivity(), Long.parseLong(bid),
              commentId, getCommentType(), null, 0, 10, false, 0,
              true, true, getJumpActivityParameter());
    }
  }

  private int getCommentType() {
    // Type 0 when the card comes from a book and 4 otherwise; used by the comment jumps and by
    // ParaiseTask.
    return fromBookType ? 0 : 4;
  }

  private JumpActivityParameter getJumpActivityParameter() {
    // Every comment-page jump uses request code 30002.
    return new JumpActivityParameter().setRequestCode(30002);
  }

  /**
   * Undoes the optimistic update from doAgreeOnMainThread: it resets the status, lowers the count
   * by one and restores the grey icon. Example: 5 becomes 6 on tap, then 5 again here if the
   * request fails.
   */
  private void doUnAgreeOnMainThread() {
    agreeStatus = STATUS_UNAGREE;
    agree--;
    agreeCountTv.setText(agree <= 0 ? ReaderApplication.getInstance().getResources().getString(R.string.agree) : "" + ConvertUtil.getTotalCountNotTrans(agree));
    Resources res = getEvnetListener().getFromActivity().getResources();
    Drawable drawableLeft_bt1 = res.getDrawable(R.drawable.icon_comment_like_normal);
    drawableLeft_bt1.setBounds(0, 0, (int) getEvnetListener().getFromActivity().getResources().getDimension(R.dimen.item_margin_seventeen), (int) getEvnetListener().getFromActivity().getResources().getDimension(R.dimen.item_margin_seventeen));
    agreeCountTv.setCompoundDrawables(drawableLeft_bt1, null, null, null);
    agreeCountTv.setTextColor(getEvnetListener().getFromActivity().getResources().getColor(R.color.cm_color_gray));
  }

  /**
   * An empty bid or an already-agreed status stops the method before any change; the second case
   * shows a toast. Otherwise the count and icon change first and the request runs after, so the
   * user sees the agree at once.
   */
  private void doAgreeOnMainThread() {
    if (TextUtils.isEmpty(bid)) {
      Log.e(TAG, "bid is null");
      return;
    }
    if (agreeStatus == STATUS_AGREE) {
      ReaderToast.makeText(getEvnetListener().getFromActivity(), CommonUtility.getStringById(R.string.have_agreed),
          0).show();
      return;
    }
    agreeStatus = STATUS_AGREE;
    agree++;
    agreeCountTv.setText(agree <= 0 ? ReaderApplication.getInstance().getResources().getString(R.string.agree) : "" + ConvertUtil.getTotalCountNotTrans(agree));
    agreeCountTv.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.cm_color_theme));
    Drawable drawableLeft = getEvnetListener().getFromActivity().getResources().getDrawable(R.drawable.icon_comment_like_pressed);
    drawableLeft.setBounds(0, 0, (int) getEvnetListener().getFromActivity().getResources().getDimension(R.dimen.item_margin_seventeen), (int) getEvnetListener().getFromActivity().getResources().getDimension(R.dimen.item_margin_seventeen));
    agreeCountTv.setCompoundDrawables(drawableLeft, null, null, null);
    ReaderTaskHandler.getInstance().addTask(new ParaiseTask(new ReaderJSONNetTaskListener() {
      @Override
      public void onConnectionError(ReaderProtocolTask readerProtocolTask, final Exception e) {
        Log.d(TAG, "onConnectionError " + e);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> DiscoveryBookCommentCard.this.doUnAgreeOnMainThread());
      }

      @Override
      public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, final String argTwo, long errorCode) {
        try {
          if (!TextUtils.isEmpty(argTwo)) {
            JSONObject josnobject = new JSONObject(argTwo);
            int code = josnobject.optInt("code");
            // A server code of 0 or 1 keeps the agree. Any other code, an empty body or unparsable
            // JSON rolls it back.
            if (0 != code && 1 != code) {
              Handler handler = new Handler(Looper.getMainLooper());
              handler.post(() -> DiscoveryBookCommentCard.this.doUnAgreeOnMainThread());
            }
          } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> DiscoveryBookCommentCard.this.doUnAgreeOnMainThread());
          }
        } catch (JSONException e) {
          Handler handler = new Handler(Looper.getMainLooper());
          handler.post(() -> DiscoveryBookCommentCard.this.doUnAgreeOnMainThread());
          Log.printErrStackTrace(e, null, null);
        }
      }
    }, Long.parseLong(bid), commentId, getCommentType()));
  }

  /**
   * setCompoundDrawables does not size the drawable itself, so both icons get square bounds of
   * item_margin_seventeen before they are set.
   */
  private void refreshAgreeStatus() {
    Resources res = getEvnetListener().getFromActivity().getResources();
    int layoutSize = (int) res.getDimension(R.dimen.item_margin_seventeen);
    if (agreeStatus == STATUS_AGREE) {
      Drawable drawableLeft = res.getDrawable(R.drawable.icon_comment_like_pressed);
      drawableLeft.setBounds(0, 0, layoutSize, layoutSize);
      agreeCountTv.setCompoundDrawables(drawableLeft, null, null, null);
      agreeCountTv.setTextColor(res.getColor(R.color.cm_color_theme));
    } else {//未点赞状态
      Drawable drawableLeft_bt1 = res.getDrawable(R.drawable.icon_comment_like_normal);
      drawableLeft_bt1.setBounds(0, 0, layoutSize, layoutSize);
      agreeCountTv.setCompoundDrawables(drawableLeft_bt1, null, null, null);
      agreeCountTv.setTextColor(res.getColor(R.color.cm_color_gray));
    }
  }

  @Override
  public void refreshCard(Intent intent) {
    // Each extra is applied only when present, with -1 as the marker for absent, so an actual
    // value of -1 is ignored too. Example: agree=8 in the Intent sets the count to 8, and the
    // reply count stays as it was.
    if (intent.getIntExtra("operation_comment_action_edit_agree", -1) != -1) {
      agree = intent.getIntExtra("operation_comment_action_edit_agree", -1);
      agreeCountTv.setText(agree <= 0 ? CommonUtility.getStringById(R.string.agree) : "" + ConvertUtil.getTotalCountNotTrans(agree));
    }
    if (intent.getIntExtra("operation_comment_action_edit_reply", -1) != -1) {
      replyCount = intent.getIntExtra("operation_comment_action_edit_reply", -1);
      commentCountTv.setText(replyCount <= 0 ? CommonUtility.getStringById(R.string.reply) : "" + ConvertUtil.getTotalCountNotTrans(replyCount));
    }
    if (intent.getIntExtra("operation_comment_action_edit_agreestatus", -1) != -1) {
      agreeStatus = intent.getIntExtra("operation_comment_action_edit_agreestatus", -1);
      refreshAgreeStatus();
    }
    // Runs even when the Intent carried none of the three extras.
    updateDatabase();
  }

  /**
   * Parses the original feed JSON again, puts the current three values into commentInfo, and saves
   * the result at getDBIndex. mFeedData.json itself is not changed, but all three values are
   * written on every call, so earlier updates stay in the saved copy.
   */
  private void updateDatabase() {
    JSONObject json = null;
    try {
      json = new JSONObject(mFeedData.json);
      JSONObject jsonCard = json.optJSONObject("commentInfo");
      jsonCard.put("replycount", replyCount);
      jsonCard.put("agree", agree);
      jsonCard.put("agreestatus", agreeStatus);
      Log.d(TAG, jsonCard.toString());
      Log.d(TAG, json.toString());
    } catch (JSONException e) {
      Log.printErrStackTrace(e, null, null);
    }

    // json stays null only when the feed string fails to parse; in that case nothing is written.
    if (json != null) {
      DiscoveryDBManager.getInstance().updateCacheData(getDBIndex(), json.toString());
    }
  }

  /**
   * 获取view中的元素
   */
  private void initView() {
    Log.d(TAG, "initView index" + index);
    Log.d(TAG, "initView isFirstCard" + isFirstCard);
    Log.d(TAG, "initView---------------------------------------");

    getRootView();

    // Each lookup goes through ViewHolder on the current root view, so the fields follow whatever
    // root view the base class returns at this bind.
    divider = ViewHolder.get(getRootView(), R.id.discovery_divider);

    bookCommentSquareEntrance = ViewHolder.get(getRootView(), R.id.view_book_comment_square_entrance);
    bookCommentSquareEntranceTitle = ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
    bookCommentSquareEntranceMoreGroup = ViewHolder.get(getRootView(),R.id.group_more);
    bookCommentSquareEntranceMore = ViewHolder.get(getRootView(),R.id.tv_subtitle_more);
    bookCommentSquareEntranceArrow = ViewHolder.get(getRootView(),R.id.tv_subtitle_arrow);
    // First card: the square header, its "more" group and the arrow are shown and the divider is
    // hidden. Other cards hide the header and show the divider. The first-card branch has no null
    // checks.
    if (isFirstCard) {
      bookCommentSquareEntranceTitle.setTypeface(TypefaceUtils.MEDIUM);
      bookCommentSquareEntrance.setVisibility(View.VISIBLE);
      bookCommentSquareEntranceMoreGroup.setVisibility(View.VISIBLE);
      BookCommentCardHelper.setVisible(divider,false);
      BookCommentCardHelper.setVisibleOrGone(bookCommentSquareEntranceArrow, true);
    } else {
      if (bookCommentSquareEntrance != null) {
        bookCommentSquareEntrance.setVisibility(View.GONE);
      }
      BookCommentCardHelper.setVisible(divider,true);
    }

    authorAboutView = ViewHolder.get(getRootView(), R.id.view_author_about);
    avatorIv = ViewHolder.get(getRootView(), R.id.img_icon);
    nameTv = ViewHolder.get(getRootView(), R.id.tv_text);
    userIntoTv = ViewHolder.get(getRootView(), R.id.tv_user_intro);
    medal1Iv = ViewHolder.get(getRootView(), R.id.iv_medal1);
    medal2Iv = ViewHolder.get(getRootView(), R.id.iv_medal2);

    bookCommentFrom1View = ViewHolder.get(getRootView(), R.id.view_book_comment_from1);
    bookCoverIv = ViewHolder.get(getRootView(), R.id.iv_book_cover);
    bookNameTv = ViewHolder.get(getRootView(), R.id.tv_book_name);
    readProcessTv = ViewHolder.get(getRootView(), R.id.tv_read_process);
    continueReadBt = ViewHolder.get(getRootView(), R.id.bt_continue_read);

    bookCommentFrom2View = ViewHolder.get(getRootView(), R.id.view_book_comment_from2);
    commentSquareNameTv = ViewHolder.get(getRootView(), R.id.tv_comment_square_name);
    commentSquareIconIv = ViewHolder.get(getRootView(), R.id.iv_comment_square_icon);
    commentSquareCountTv = ViewHolder.get(getRootView(), R.id.tv_comment_count);
    commentSquareWeeklyActivityCountTv = ViewHolder.get(getRootView(), R.id.tv_weekly_activity_count);

    agreeCountTv = ViewHolder.get(getRootView(), R.id.tv_count_agree);
    commentCountTv = ViewHolder.get(getRootView(), R.id.tv_count_comment);

    //bodyView1
    bookCommentBody1View = ViewHolder.get(getRootView(), R.id.view_book_comment_body1);
    //bodyView2
    bookCommentBody2View = ViewHolder.get(getRootView(), R.id.view_book_comment_body2);

    if (imgUrls != null) {
      Log.d(TAG, "imgUrls length" + imgUrls.length);
      Log.d(TAG, "imgUrls index" + index);
    }
    // Exactly one URL selects body 2, which has a single image view; any other non-null length,
    // including 0, selects body 1. When imgUrls is null neither body changes, and the comment view
    // fields keep the values from an earlier lookup.
    if (imgUrls != null && imgUrls.length == 1) {
      bookCommentBody1View.setVisibility(View.GONE);
      bookCommentBody2View.setVisibility(View.VISIBLE);
      initBodyView2();
    }else if(imgUrls != null){//imgUrls 长度不为1
      bookCommentBody1View.setVisibility(View.VISIBLE);
      bookCommentBody2View.setVisibility(View.GONE);
      initBodyView1();
    }

    // Hides every image view that was looked up, so attachView shows again only the slots that
    // have a non-empty URL.
    if (commentImage1Iv != null) {
      commentImage1Iv.setVisibility(View.GONE);
    }
    if (commentImage2Iv != null) {
      commentImage2Iv.setVisibility(View.GONE);
    }
    if (commentImage3Iv != null) {
      commentImage3Iv.setVisibility(View.GONE);
    }
  }

  /**
   * Body 1 has a title, content, an image container and three image slots.
   */
  private void initBodyView1() {
    commentTitleTv = bookCommentBody1View.findViewById(R.id.tv_comment_title);
    commentContentTv = bookCommentBody1View.findViewById(R.id.tv_comment_content);
    commentImageView = bookCommentBody1View.findViewById(R.id.view_comment_image);


    commentImage1Iv = bookCommentBody1View.findViewById(R.id.iv_comment_image1);
    commentImage2Iv = bookCommentBody1View.findViewById(R.id.iv_comment_image2);
    commentImage3Iv = bookCommentBody1View.findViewById(R.id.iv_comment_image3);
  }

  /**
   * Body 2 does not look up commentImageView or slots 2 and 3, so those fields keep the values
   * from an earlier lookup.
   */
  private void initBodyView2() {
    commentTitleTv = bookCommentBody2View.findViewById(R.id.tv_comment_title);
    commentContentTv = bookCommentBody2View.findViewById(R.id.tv_comment_content);
    commentImage1Iv = bookCommentBody2View.findViewById(R.id.iv_comment_image1);
  }

  @Override
  public boolean isFirstCard() {
    return isFirstCard;
  }

  /**
   * Updates the flag, and also the header and divider if initView has already run. The header
   * title and its exposure event are applied only on the next attachView.
   */
  @Override
  public void setFirstCard(boolean firstCard) {
    Log.d(TAG, "setFirstCard index" + index);
    Log.d(TAG, firstCard + "");
    Log.d(TAG, "setFirstCard---------------------------------------");
    isFirstCard = firstCard;
    if (firstCard) {
      if (bookCommentSquareEntrance != null) {
        bookCommentSquareEntrance.setVisibility(View.VISIBLE);
        BookCommentCardHelper.setVisible(divider, false);
      }
    } else {
      if (bookCommentSquareEntrance != null) {
        bookCommentSquareEntrance.setVisibility(View.GONE);
        BookCommentCardHelper.setVisible(divider, true);
      }
    }
  }
}
