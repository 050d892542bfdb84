/*
 * Shows one recommended book on the read-end page as a data-bound card and sends its exposure and
 * click statistics. The card is configured in a fixed order: the title setters run first, then
 * parseData fills the header and cover beans from JSON and sets mBid, and then attachView binds
 * the layout and builds the BookDetailPresenter from that mBid. A tap on the card body opens the
 * book's detail target through JumpHelper. A tap on the button checks the network, then opens the
 * reader through the presenter. Both taps log a click event under the same event name as the
 * exposure.
 */
package com.qq.reader.module.readendpage.card;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.jump.JumpHelper;
import app.online.worker.BookDetailPresenter;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.databinding.LayoutCardLocalBookMatchRecommendBinding;
import com.qq.reader.qurl.JumpActivityParameter;

import org.json.JSONObject;

public class LocalBookMatchRecommendCard extends LocalBookMatchBaseCard {
    /**
     * Created in attachView from mBid, so it is null until then and only knows the id parsed
     * before attachment.
     */
    public BookDetailPresenter mBookInfoHandler;
    /**
     * Stays -1 until parseData runs; a JSON object without "id" makes it 0.
     */
    public long mBid = -1L;
    public String mTitle;
    public String mAuthor;
    public String mCover;
    public String mIntro;
    public String mScore;
    public String mCategory;
    public int mMatchDegree;
    public int mReadPercent;
    public String mCardTitle;
    /**
     * Read by parseData, so setShowCardTitle and setCardTitle must be called before parsing to
     * have any effect.
     */
    public boolean mIsShowCardTitle = false;
    public boolean mIsShowFooter = false;
    public int mIsFinished;

    /**
     * Bean for the optional card header, handed to the binding in initData.
     */
    public DataBindingBeanFactory.HeaderStyle1 mHeader = new DataBindingBeanFactory.HeaderStyle1();

    /**
     * Bean for the book cover, text, tags and button that parseData fills.
     */
    public DataBindingBeanFactory.CardMCoverStyle4 mBaseCard = new DataBindingBeanFactory.CardMCoverStyle4();

    public LayoutCardLocalBookMatchRecommendBinding mBinding;

    /**
     * Click kinds passed to statClick, which checks the literal values 101 and 102.
     */
    public static final int TYPE_CLICK_CARD = 101;
    public static final int TYPE_CLICK_BUTTON = 102;

    public LocalBookMatchRecommendCard(String cardRootName) {
        super(cardRootName);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.layout_card_local_book_match_recommend;
    }

    @Override
    public void setVisible(boolean visible) {
        mIsVisible = visible;
    }

    @Override
    public void statExposure() {
        // An exposure is logged only while the card is flagged visible, and only once per
        // attachView.
        if (getVisible()) {
            new ExposureEvent.Builder("Import_readEnd")
                    .setDataID(String.valueOf(mBid))
                    .setDataPosition(getPosition())
                    .setDataType("bid")
                    .build()
                    .commit();
        }
    }

    @Override
    public boolean getVisible() {
        return mIsVisible;
    }

    @Override
    public void attachView() {
        // Binds the already inflated root view, so getRootView must hold the layout from
        // getResLayoutId.
        mBinding = DataBindingUtil.bind(getRootView());
        mBookInfoHandler = new BookDetailPresenter(String.valueOf(mBid));
        initData();
        statExposure();
    }

    public void initData() {
        mBinding.setHeader(mHeader);
        mBinding.setBaseCard(mBaseCard);
        // The card itself is bound as a variable, so the layout can read the card's public fields.
        mBinding.setCard(this);
        mBinding.executePendingBindings();
    }

    @Override
    public boolean parseData(JSONObject obj) throws Exception {
        String title = obj.optString("title");
        String author = obj.optString("author");
        // The cover URL is derived from the id rather than read from the JSON.
        mBid = obj.optLong("id");
        String cover = CommonUtility.getMatchIconUrlByBid(mBid);
        String intro = obj.optString("intro");
        int readPercent = obj.optInt("readRatio");
        boolean isFinished = obj.optInt("finished") > 0;

        // A missing "score" gives NaN, and NaN > 5 is false, so no score tag is shown.
        double dScore = obj.optDouble("score");

        if (mIsShowCardTitle) {
            mHeader.setTitle(mCardTitle);
        } else {
            // With the title flag unset the whole header is hidden instead of showing an empty
            // title.
            mHeader.setShowHeader(false);
        }
        mBaseCard.setTitle(title);
        mBaseCard.setAuthor(author);
        mBaseCard.setContent(intro);
        mBaseCard.setCover(cover);
        // Only scores above 5 are displayed; for example 4.8 shows no tag, while 8.56 is formatted
        // with the base card's mDecimalFormat and shown.
        if (dScore > 5) {
            mBaseCard.setScore(mDecimalFormat.format(dScore));
            mBaseCard.setShowScoreTag(true);
        }
        mBaseCard.setButtonTips(ReaderApplication.getInstance().getString(R.string.import_read));
        // "finished" counts as complete for any value above 0; a missing key gives 0, which is
        // serial.
        if (isFinished) {
            mBaseCard.setTag1(getEvnetListener().getFromActivity().getResources().getString(R.string.completed_book));
        } else {
            mBaseCard.setTag1(getEvnetListener().getFromActivity().getResources().getString(R.string.serial_book));
        }

        // The read-percent tag appears only above 50; a readRatio of 60 shows "60" followed by the
        // import_read_percent string, and 50 shows nothing.
        if (readPercent > 50) {
            mBaseCard.setShowTag2(true);
            mBaseCard.setTag2(readPercent + CommonUtility.getStringById(R.string.import_read_percent));
        }


        // The bean forwards the layout's clicks back to this card; cover taps do nothing.
        mBaseCard.setOnCardClickListener(new DataBindingBeanFactory.OnCardClickListener() {
            @Override
            public void onCoverClick() {

            }

            @Override
            public void onCardClick() {
                doOnClickCard();
            }

            @Override
            public void onButtonClick() {
                doOnClickButton();
            }
        });

        return true;
    }

    private void statClick(int clickType) {
        if (clickType == 101) {
            new ClickEvent.Builder("Import_readEnd")
                    .setDataID(String.valueOf(mBid))
                    .setDataPosition(getPosition())
                    .setDataType("bid")
                    .build()
                    .commit();
        } else if (clickType == 102) {
            // A button click is told apart from a card click by the "read" data type and the
            // "button" extra.
            new ClickEvent.Builder("Import_readEnd")
                    .setDataType("read")
                    .setDataID(String.valueOf(mBid))
                    .setDataPosition(getPosition())
                    .setExtra1("button")
                    .build()
                    .commit();
        }
    }

    public void doOnClickCard() {
        JumpHelper.openWithBundle(
                getEvnetListener().getFromActivity(), String.valueOf(mBid), (String) null, (Bundle) null,
                (JumpActivityParameter) null);
        statClick(TYPE_CLICK_CARD);
    }

    public void doOnClickButton() {
        // With no network a toast is shown and no click is logged.
        if (!NetUtils.isNetworkConnected()) {
            // 网络异常
            ToastUtils.showToast_Short(getEvnetListener().getFromActivity(),
                    getEvnetListener().getFromActivity().getResources()
                            .getString(com.qq.reader.common.login.R.string.net_error_tip));
            return;
        }

        // The false argument is passed to the presenter's openBookReader as given.
        mBookInfoHandler.openBookReader(getEvnetListener().getFromActivity(), false);
        statClick(TYPE_CLICK_BUTTON);
    }

    public void setCardTitle(String cardTitle) {
        mCardTitle = cardTitle;
    }

    public void setShowCardTitle(boolean showCardTitle) {
        mIsShowCardTitle = showCardTitle;
    }

    public void setShowFooter(boolean isShowFooter) {
        mIsShowFooter = isShowFooter;
    }

    /**
     * Fixed type id that sets this card apart from the other read-end cards.
     */
    @Override
    public int getCardType() {
        return 3;
    }


}
