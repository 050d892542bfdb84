/*
 * Shows a dialog with a seek bar for jumping to a reading position, in one of two modes chosen by
 * textid. In percent mode, progress runs from 0 to 100000000 and BASE turns it into a percent. In
 * page mode (jump_text_local_page), progress is a page number counted from 1. Drags, long presses
 * on the arrows and the show calls move the bar, while label refreshes, button toggles and jumps
 * are posted as what-codes to m_handler. The handler reports a position through onTurnSeekBar only
 * when it differs from mPerPercent, and calls the listener without a null check, so
 * setSeekBarListener has to come before show.
 */
package com.qq.reader.talmero.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;
import com.tencent.mars.xlog.Log;

public class SeekBarDialog extends BaseDialog {
    private final Context mContext;
    private SeekBar mSeekBar;
    private TextView mTextView;
    private TextView mChapterView;
    private SeekBarListener mSeekBarListener;
    private ImageView mLeft, mRight;
    private TextView mNextChapterBtn, mPrevChapterBtn;
    private LinearLayout layout1;
    private RelativeLayout layout_2;
    /**
     * Progress units per percent in percent mode: 1000000 units make 1%, so the max of 100000000
     * is 100%.
     */
    private final int BASE = 1000000;
    /**
     * Starting arrow step in percent mode, 100000 units or 0.1%; setStep and show(int, int)
     * replace it through mRealStep.
     */
    private final int STEP = 100000;
    /**
     * Milliseconds between a long press ending and the jump it triggers.
     */
    private final int DELAYED_TIME = 1000;
    private int textid;
    private Toast mToast;
    /**
     * When true, the next 801 refresh shows getChapterName() instead of asking changeChapterPage
     * for the chapter at the bar's position.
     */
    boolean nextChapterName = false;
    private String LOG = "SeekBarDialog";
    private int mBookType = 0;
    /**
     * Last position shown or reported: a fraction from 0 to 1 in percent mode, a page number in
     * page mode, and -1 before any show.
     */
    private double mPerPercent = -1;
    private int mLastPageIndex = -1;

    public interface SeekBarListener {
        Double getCurPercent();

        String getChapterName();

        void onTurnSeekBar(double value);

        void onNextChapter();

        void onPrevChapter();

        String changeChapterPage(double percent);
    }

    public SeekBarDialog(Activity context, int textid, int bookType) {
        super();
        mContext = context;
        this.textid = textid;
        this.mBookType = bookType;
        // The views and listeners are wired only when BaseDialog has not built mDialog yet.
        if (mDialog == null) {
            mRealStep = STEP;
            initDialog(context, null, R.layout.seekbardialog, true, false, true);
            // Backing out of the dialog goes through the same teardown as tapping the jump area.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    cancelSeekBar();
                }
            });

            mSeekBar = (SeekBar) mDialog.findViewById(R.id.progress);
            mSeekBar.setFocusable(false);
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Ending a drag refreshes the arrow buttons once and posts an immediate jump
                    // to the released position.
                    if (!m_handler.hasMessages(804))
                        m_handler.sendEmptyMessage(804);
                    m_handler.sendEmptyMessage(800);
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                    refurbishText();
                    mLastPageIndex = mSeekBar.getProgress();
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    refurbishText();
                }

            });
            mLeft = (ImageView) mDialog.findViewById(R.id.left_button);
            mRight = (ImageView) mDialog.findViewById(R.id.right_button);
            mLeft.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Without a listener the long press is not consumed and the steps are not run.
                    if (mSeekBarListener != null) {
                        mRight.setEnabled(true);
                        Thread longClick = new Thread() {
                            @Override
                            public void run() {
                                // Steps run on a worker thread that polls every 50 ms while the
                                // arrow stays pressed. At the default 0.1% step that is 20 steps,
                                // about 2%, per second.
                                while (mLeft.isPressed()) {
                                    try {
                                        Thread.sleep(50);
                                    } catch (InterruptedException e) {
                                        Log.printErrStackTrace(LOG, e, null,
                                                null);
                                        Log.i("longClick Left Exception",
                                                e.toString());
                                        break;
                                    }
                                    // Reaching the start disables this arrow through message 802
                                    // and ends the loop.
                                    if (!goLeft(context)) {
                                        m_handler
                                                .sendEmptyMessage(802);
                                        break;
                                    }
                                }
                                if (!m_handler
                                        .hasMessages(804))
                                    m_handler
                                            .sendEmptyMessage(804);
                                // Any earlier pending jump is dropped so that only one
                                // onTurnSeekBar fires, DELAYED_TIME after the last press ends.
                                m_handler.removeMessages(800);
                                m_handler.sendEmptyMessageDelayed(
                                        800, DELAYED_TIME);
                            }
                        };
                        longClick.start();
                        // Returning true keeps Android from also running the click listener, which
                        // would change chapter.
                        return true;
                    }

                    return false;
                }
            });
            mRight.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mSeekBarListener != null) {
                        mLeft.setEnabled(true);
                        Thread longClick = new Thread() {
                            @Override
                            public void run() {
                                while (mRight.isPressed()) {
                                    try {
                                        Thread.sleep(50);
                                    } catch (InterruptedException e) {
                                        Log.printErrStackTrace(LOG, e, null,
                                                null);
                                        Log.i("longClick Left Exception",
                                                e.toString());
                                        break;
                                    }
                                    if (!goRight(context)) {
                                        m_handler
                                                .sendEmptyMessage(803);
                                        break;
                                    }
                                }
                                if (!m_handler
                                        .hasMessages(804))
                                    m_handler
                                            .sendEmptyMessage(804);
                                m_handler.removeMessages(800);
                                m_handler.sendEmptyMessageDelayed(
                                        800, DELAYED_TIME);
                            }
                        };
                        longClick.start();
                        return true;
                    }
                    return false;
                }
            });
            // A short tap on an arrow moves by whole chapters through the listener instead of
            // stepping the bar.
            mLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSeekBarListener != null)
                        mSeekBarListener.onPrevChapter();
                }
            });
            mRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSeekBarListener != null)
                        mSeekBarListener.onNextChapter();
                }
            });

            mTextView = (TextView) mDialog.findViewById(R.id.infotext);
            mChapterView = (TextView) mDialog.findViewById(R.id.chaptertext);
            layout_2 = (RelativeLayout) mDialog.findViewById(R.id.line1);
            layout_2.setClickable(true);
            // The empty listener makes this view consume its taps, so they do nothing.
            layout_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            layout1 = (LinearLayout) mDialog.findViewById(R.id.jump);
            layout1.setClickable(true);
            // Tapping this area closes the dialog.
            layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelSeekBar();
                }
            });

        }
    }

    /**
     * Steps forward by mRealStep and returns false only when the bar was already at its max, which
     * ends the long-press loop. The label is refreshed in both cases.
     */
    private boolean goRight(Activity activity) {
        int currentValue = mSeekBar.getProgress();
        boolean b = true;
        if (currentValue >= mSeekBar.getMax()) {
            b = false;
        } else {
            if (textid != R.string.jump_text_local_page) {
                // In percent mode the step is clamped: with max 100000000 and step 100000,
                // progress 99950000 goes to the max and not past it.
                if (currentValue < mSeekBar.getMax() - mRealStep) {
                    mSeekBar.setProgress((int) (currentValue + mRealStep));
                } else {
                    mSeekBar.setProgress(mSeekBar.getMax());
                }
            } else {
                // In page mode the step is 1, so the bar advances one page.
                mSeekBar.setProgress((int) (currentValue + mRealStep));
            }
            mSeekBar.postInvalidate();
        }
        refurbishText();
        return b;
    }

    /**
     * Steps back by mRealStep and returns false only when progress is already 0.
     */
    private boolean goLeft(Activity activity) {
        int currentValue = mSeekBar.getProgress();
        boolean b = true;
        if (currentValue == 0) {
            b = false;
        } else {
            if (currentValue > mRealStep) {
                mSeekBar.setProgress((int) (currentValue - mRealStep));
            } else {
                // When the remaining distance is not above the step, percent mode snaps to 0. Page
                // mode leaves progress unchanged, so page 1 is the lowest page it steps to.
                if (textid != R.string.jump_text_local_page)
                    mSeekBar.setProgress(0);
            }
            mSeekBar.postInvalidate();
        }
        refurbishText();

        return b;
    }

    private double mRealStep = 0;

    /**
     * 进度条显示
     */
    public void show(double percent) {
        // The 801 refresh is only posted here, so it reads the max and progress set below and sees
        // nextChapterName as true once this method returns.
        refurbishText();
        // The percent argument is 0 to 100. For 45.5 the progress becomes 45500000, and
        // mPerPercent becomes 45.5 / 100 = 0.455.
        mSeekBar.setMax(100000000);
        mSeekBar.setProgress(getStoreProgress(percent));
        mPerPercent = getShowProgress(mSeekBar.getProgress()) / 100;
        getNightModeUtil().setViewId(R.id.seekbar_panel);
        mDialog.show();
        // Clearing nextChapterName in refurbishText and setting it again at the end makes the
        // posted refresh show the current chapter name.
        mLastPageIndex = -1;
        reFreshButton();
        nextChapterName = true;

        ScreenModeUtils.setNavigationBarColor(mDialog.getWindow(),
                mActivity.getResources().getColor(R.color.commonsetting_bg_color));
    }

    public void show(int curPage, int pageTotal) {
        refurbishText();
        // Page mode steps one page at a time, with the bar's max equal to the page count.
        mRealStep = 1;
        mSeekBar.setMax(pageTotal);
        // curPage is counted from 0 while the bar counts from 1: page index 0 of 300 shows as 1 /
        // 300.
        mSeekBar.setProgress(curPage + 1);
        mPerPercent = mSeekBar.getProgress();
        getNightModeUtil().setViewId(R.id.seekbar_panel);
        super.show();
        mLastPageIndex = -1;
        reFreshButton();
    }

    public void setStep(int pageTotal) {
        // Spreads the full percent range over the pages by integer division, so 400 pages give a
        // step of 250000 units, or 0.25%. A count of 0 keeps the old step.
        if (pageTotal != 0)
            mRealStep = 100000000 / pageTotal;
    }

    public void refreshChapter() {
        Double curPercent = mSeekBarListener.getCurPercent();
        refurbishText();
        // getCurPercent returns a fraction, so it is scaled to a percent first: 0.3 becomes 30, or
        // progress 30000000.
        mSeekBar.setProgress(getStoreProgress(curPercent * 100));
        mPerPercent = getShowProgress(mSeekBar.getProgress()) / 100;
        reFreshButton();
        nextChapterName = true;
    }

    public void resetProgress() {
        mSeekBar.setProgress(0);
    }

    /**
     * 隐藏进度条
     */
    private boolean cancelSeekBar() {
        // The dialog is only cancelled if it is showing. A pending toast is also dismissed.
        if (mDialog.isShowing())
            mDialog.cancel();
        if (mToast != null)
            mToast.cancel();
        mLastPageIndex = -1;
        return true;
    }

    public void setSeekBarListener(SeekBarListener listener) {
        mSeekBarListener = listener;
    }

    /**
     * Converts bar units to a percent: 45500000 gives 45.5.
     */
    private final double getShowProgress(int value) {
        return (double) value / BASE;
    }

    /**
     * Converts a percent to bar units, truncating any fraction of a unit.
     */
    private final int getStoreProgress(double value) {
        return (int) (value * BASE);
    }

    private final void refurbishText() {
        nextChapterName = false;
        // The text is updated through the handler, not directly, so callers on the long-press
        // thread never write to the views.
        m_handler.sendEmptyMessageDelayed(801, 0);

    }

    /**
     * 百分比显示文字处理
     */
    private String formatPercent(double rate) {
        // Pads the decimals of rate's string form to at least two digits: 3.0 gives "3.00" and
        // 12.5 gives "12.50". Longer decimals are kept, so 1.234 stays "1.234".
        StringBuffer _return = new StringBuffer("0000".length());
        String[] pecents = CommonUtility.split(String.valueOf(rate), ".");
        _return.append(pecents[0]);
        _return.append(".");
        if (pecents.length < 2) {
            _return.append("00");
        } else if (pecents[1] != null) {
            _return.append(pecents[1]);
            if (pecents[1].length() < 2) {
                _return.append("0");
            }
        }
        return _return.toString();
    }

    public void refreshChapterBtn(boolean showPrev, boolean showNext) {
        // Chapter availability overrides the arrow states only for book type 1.
        if (mBookType == 1) {
            mLeft.setEnabled(showPrev);
            mRight.setEnabled(showNext);
        }
    }

    private void reFreshButton() {
        // Locks on mSeekBar, the same lock as the 800 jump handler.
        synchronized (mSeekBar) {
            mLeft.setEnabled(true);
            mRight.setEnabled(true);
            // At the max only the right arrow is disabled. Otherwise the left arrow is disabled at
            // progress 0 in percent mode, or at progress 0 or 1 in page mode.
            if (mSeekBar.getMax() == mSeekBar.getProgress()) {
                mRight.setEnabled(false);
            } else if (mSeekBar.getProgress() == 0
                    && textid != R.string.jump_text_local_page
                    || (textid == R.string.jump_text_local_page && 1 == Math
                    .max(mSeekBar.getProgress(), 1))) {
                mLeft.setEnabled(false);
            }
        }
    }

    /**
     * Built with the default constructor, so every message runs on the thread that created the
     * dialog.
     */
    private Handler m_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // jump to the selected position
                case 800:
                    double currentPerPercent;
                    synchronized (mSeekBar) {
                        if (textid == R.string.jump_text_local_page) {
                            // Page mode reports the page number, with 0 raised to 1. Percent mode
                            // reports a fraction: 45500000 gives 0.455.
                            currentPerPercent = Math.max(mSeekBar.getProgress(), 1);
                        } else {
                            currentPerPercent = getShowProgress(mSeekBar.getProgress()) / 100;
                        }
                        // A jump back to the position last shown or reported is not sent again.
                        if (mPerPercent != currentPerPercent) {
                            mPerPercent = currentPerPercent;
                            mSeekBarListener.onTurnSeekBar(currentPerPercent);
                        }
                    }
                    break;
                // refresh progress and chapter text
                case 801: {

                    double showProgress = getShowProgress(mSeekBar
                            .getProgress());
                    // textid is a format string that takes the percent in percent mode, or the
                    // page and the page total in page mode.
                    String txt = mContext.getResources().getString(textid);
                    String str = null;
                    double dd = 0.0f;
                    if (textid != R.string.jump_text_local_page) {
                        str = String.format(txt, showProgress);
                        dd = (double) showProgress / 100;
                    } else {
                        // In page mode the value sent to changeChapterPage is the page number, not
                        // a fraction.
                        dd = Math.max(mSeekBar.getProgress(), 1);
                        str = String.format(txt, (int) dd, mSeekBar.getMax());
                    }
                    String displayString = null;
                    if (nextChapterName)
                        displayString = mSeekBarListener.getChapterName();
                    else
                        displayString = mSeekBarListener.changeChapterPage(dd);
                    // An empty or null chapter text hides the chapter line.
                    if (displayString != null && displayString.length() > 0) {
                        mChapterView.setText(displayString);
                        mChapterView.setVisibility(View.VISIBLE);
                    } else {
                        mChapterView.setVisibility(View.GONE);
                    }
                    mTextView.setText(str);
                }
                break;
                // Messages 802 and 803 disable the arrow that hit its end during a long press.
                case 802:
                    mLeft.setEnabled(false);
                    break;
                case 803:
                    mRight.setEnabled(false);
                    break;
                case 804:
                    // Message 804 recomputes both arrow states from the bar's position.
                    reFreshButton();
                    break;
                default:
                    break;
            }
        }
    };
}
