/*
 * Builds a reading-settings dialog that changes text size in fixed pixel steps, picks one of three
 * line spacings and opens font selection. Every handler is wired in the constructor. A size click
 * first saves the new value through CommonConfig and then passes it to the ZoomListener. The size
 * buttons do nothing while no listener is set. Size changes go through tryZoomIn and tryZoomOut,
 * which check the configured minimum and maximum and return one of three status codes that decide
 * which size button stays enabled. The size label is refreshed asynchronously through a Handler
 * message.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.Utility;

@Deprecated
public class ZoomDialog extends BaseDialog {
    private RelativeLayout mFontLayout;
    private RadioButton mSpaceRButton_1;
    private RadioButton mSpaceRButton_2;
    private RadioButton mSpaceRButton_3;
    private TextView mFontChoose;
    /**
     * Status codes returned by tryZoomIn and tryZoomOut: the new size lies strictly inside the
     * limits, lands exactly on a limit, or would pass a limit and is rejected.
     */
    private final int TYPE_IN_DATA = 0;
    private final int TYPE_EQUAL_DATA = 1;
    private final int TYPE_OUT_DATA = 2;
    /**
     * Line-space presets in pixels; the constructor replaces these defaults with dimension
     * resources during setup.
     */
    public int valueOfSmallSpace = 0;
    public int valueOfNormalSpace = 3;
    public int valueOfBigSpace = 6;

    Object synObj = new Object();
    private ZoomListener mZoomListener;
    private TextView zoomIn;
    private TextView zoomOut;
    /**
     * Pixel amount added or subtracted per size click; the constructor replaces the default 2 with
     * a dimension resource before any click can happen.
     */
    private int ZOOM_STEP = 2;

    public ZoomDialog(Activity activity) {
        super();
        ZOOM_STEP = activity.getResources().getDimensionPixelSize(R.dimen.zoom_font_step_size);
        // The whole view setup runs only when the base class has no dialog yet; otherwise the view
        // fields below stay null.
        if (null == mDialog) {
            initDialog(activity, null, R.layout.zoomdialog, true, false, true);
            valueOfSmallSpace = getContext().getResources().getDimensionPixelSize(R.dimen.line_space_small);
            valueOfNormalSpace = getContext().getResources().getDimensionPixelSize(R.dimen.line_space_normal);
            valueOfBigSpace = getContext().getResources().getDimensionPixelSize(R.dimen.line_space_big);
            mFontLayout = (RelativeLayout) mDialog.findViewById(R.id.choose_font_rl_view);
            mFontChoose = (TextView) mDialog.findViewById(R.id.choose_font_tv);
            // The label shows the cur_font string followed by the name of the font currently in
            // use.
            StringBuffer buffer = new StringBuffer().append(Utility.getStringById(R.string.cur_font)).append(
                    CommonConfig.getFontUsedStr());
            mFontChoose.setText(buffer.toString());

            mFontLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes this dialog before handing over to the listener's font picker, so the
                    // two are not open together.
                    cancel();
                    getZoomListener().moreFont();
                }
            });

            mSpaceRButton_1 = (RadioButton) mDialog.findViewById(R.id.choose_linespace_tv_1);
            mSpaceRButton_2 = (RadioButton) mDialog.findViewById(R.id.choose_linespace_tv_2);
            mSpaceRButton_3 = (RadioButton) mDialog.findViewById(R.id.choose_linespace_tv_3);

            // The initial radio state is set before any change listener is attached, so restoring
            // the saved spacing neither saves it again nor notifies the listener. Small maps to
            // button 3 and normal to button 2. Any other stored value, including an unknown one,
            // checks button 1.
            int spaceValue = CommonConfig.getFontUsedLineSpace();
            if (valueOfSmallSpace == spaceValue) {
                mSpaceRButton_3.setChecked(true);
            } else if (valueOfNormalSpace == spaceValue) {
                mSpaceRButton_2.setChecked(true);
            } else {
                mSpaceRButton_1.setChecked(true);
            }

            mSpaceRButton_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the newly checked button acts; the call for the button being unchecked
                    // has isChecked false and is ignored, so one choice saves once. Button 1
                    // applies the big spacing, matching the restore mapping above.
                    if (isChecked) {
                        getZoomListener().changeSpaceRefresh(valueOfBigSpace);
                        CommonConfig.setFontUsedLineSpace(valueOfBigSpace);
                    }
                }

            });

            mSpaceRButton_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        getZoomListener().changeSpaceRefresh(valueOfNormalSpace);
                        CommonConfig.setFontUsedLineSpace(valueOfNormalSpace);
                    }
                }
            });

            mSpaceRButton_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Button 3 applies the small spacing, mirroring the restore mapping.
                        getZoomListener().changeSpaceRefresh(valueOfSmallSpace);
                        CommonConfig.setFontUsedLineSpace(valueOfSmallSpace);
                    }
                }
            });

            zoomIn = (TextView) mDialog.findViewById(R.id.zoominButton);
            zoomOut = (TextView) mDialog.findViewById(R.id.zoomoutButton);
            zoomIn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mZoomListener != null) {
                        // The size is read from CommonConfig on each click rather than cached, so
                        // it reflects changes made elsewhere.
                        float textSize = CommonConfig.getTextSize();
                        // tryZoomIn has already stored the reduced size before returning, so
                        // refurbishText reads the new value. For example, with a step of 2, size
                        // 20 and minimum 18, the result 18 equals the limit, so the size is
                        // applied and this button is disabled.
                        switch (tryZoomIn(textSize)) {
                            case TYPE_IN_DATA:// 正好在限制之间
                                mZoomListener.zoom(getZoomedInSize(textSize));
                                refurbishText();
                                zoomOut.setEnabled(true);
                                break;
                            case TYPE_EQUAL_DATA:// 后边将等于最小值
                                mZoomListener.zoom(getZoomedInSize(textSize));
                                refurbishText();
                                zoomIn.setEnabled(false);
                                break;
                            // The smaller size would pass the minimum, so nothing is stored and
                            // only the button states are corrected.
                            case TYPE_OUT_DATA:
                                zoomIn.setEnabled(false);
                                zoomOut.setEnabled(true);
                                break;
                            default:
                                break;
                        }
                    }

                }
            });

            zoomOut.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mZoomListener != null) {
                        float textSize = CommonConfig.getTextSize();
                        // This mirrors the decrease path, and tryZoomOut stores the enlarged size
                        // first. For example, with a step of 2, size 30 and maximum 32, the result
                        // 32 gives TYPE_EQUAL_DATA and the increase button is disabled.
                        switch (tryZoomOut(textSize)) {
                            case TYPE_IN_DATA:// 正好在限制之间
                                mZoomListener.zoom(getZoomedOutSize(textSize));
                                refurbishText();
                                zoomIn.setEnabled(true);
                                break;
                            case TYPE_EQUAL_DATA:// 后边将等于最大值
                                mZoomListener.zoom(getZoomedOutSize(textSize));
                                refurbishText();
                                zoomOut.setEnabled(false);
                                break;
                            case TYPE_OUT_DATA:
                                zoomIn.setEnabled(true);
                                zoomOut.setEnabled(false);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            mTextView = (TextView) mDialog.findViewById(R.id.zoominfotext);
            RelativeLayout infopart = (RelativeLayout) mDialog.findViewById(R.id.zoominfotextpart);
            infopart.setClickable(true);
            // Tapping the size information area closes the dialog.
            infopart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
        }

    }

    /**
     * Rebuilds the current-font label so that a font chosen after the dialog was created shows up.
     */
    public void reSet(Activity activity) {
        StringBuffer buffer = new StringBuffer().append(Utility.getStringById(R.string.cur_font)).append(
                CommonConfig.getFontUsedStr());
        mFontChoose.setText(buffer.toString());
    }

    /**
     * Computes the size minus one step and compares it with the minimum from UserConfig. Above the
     * minimum, the size is saved and TYPE_IN_DATA is returned. Exactly equal, it is saved and
     * TYPE_EQUAL_DATA is returned. Below, nothing is saved and TYPE_OUT_DATA is returned. The
     * equality test compares floats, so the limit is hit exactly only when size and step line up
     * with it.
     */
    public int tryZoomIn(float size) {
        if (getZoomedInSize(size) > Config.UserConfig.getMINTextSize(getContext())) {
            CommonConfig.setTextSize(getZoomedInSize(size));
            return TYPE_IN_DATA;
        } else if (getZoomedInSize(size) == Config.UserConfig.getMINTextSize(getContext())) {
            CommonConfig.setTextSize(getZoomedInSize(size));
            return TYPE_EQUAL_DATA;
        } else {
            return TYPE_OUT_DATA;
        }
    }

    /**
     * Applies the same three-way rule against the maximum using the size plus one step; only the
     * first two outcomes write the size to CommonConfig.
     */
    public int tryZoomOut(float size) {
        if (getZoomedOutSize(size) < Config.UserConfig.getMAXTextSize(getContext())) {
            CommonConfig.setTextSize(getZoomedOutSize(size));
            return TYPE_IN_DATA;
        } else if (getZoomedOutSize(size) == Config.UserConfig.getMAXTextSize(getContext())) {
            CommonConfig.setTextSize(getZoomedOutSize(size));
            return TYPE_EQUAL_DATA;
        } else {
            return TYPE_OUT_DATA;
        }
    }

    /**
     * Returns the size one step smaller, for example 20 with a step of 2 gives 18; no clamping is
     * done here, because tryZoomIn applies the limit.
     */
    public float getZoomedInSize(float i) {
        float result = 0;
        float textsize = i;
        result = textsize - ZOOM_STEP;
        return result;
    }

    /**
     * One step larger, so 20 with a step of 2 becomes 22.
     */
    public float getZoomedOutSize(float i) {
        float result = 0;
        float textsize = i;
        result = textsize + ZOOM_STEP;
        return result;
    }

    public ZoomListener getZoomListener() {
        return mZoomListener;
    }

    public void setZoomListener(ZoomListener zoomListener) {
        mZoomListener = zoomListener;
    }

    @Override
    public void show() {
        // The stored size is truncated to int before the limit checks, so 18.7 is tested as 18.
        // Because of the else-if, at most one of the two buttons is disabled here.
        int textsize = (int) CommonConfig.getTextSize();
        refurbishText();
        if (((float) textsize) <= Config.UserConfig.getMINTextSize(getContext())) {
            zoomIn.setEnabled(false);
        } else if (((float) textsize) >= Config.UserConfig.getMAXTextSize(getContext())) {
            zoomOut.setEnabled(false);
        }
        getNightModeUtil().setViewId(R.id.zoom_panel);
        super.show();
    }

    /**
     * 刷新
     */
    private final void refurbishText() {
        // Posts a message instead of setting the label directly, so the text is updated by the
        // handler after the current event finishes.
        m_handler.sendEmptyMessage(60002);
    }

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the dialog. It reads the size from CommonConfig when the message is delivered and
     * writes it into mTextView through the common_num format.
     */
    private Handler m_handler = new Handler() {

        public void handleMessage(Message msg) {
            if (msg.what == 60002) {
                int textSize = (int) CommonConfig.getTextSize();
                mTextView.setText(String.format(Utility.getStringById(R.string.common_num), textSize));
            }
        }
    };
    private TextView mTextView;

    /**
     * Callbacks through which the dialog reports changes: zoom receives a new size after it has
     * been stored, changeSpaceRefresh receives a line space in pixels, and moreFont asks for the
     * font picker.
     */
    public interface ZoomListener {
        public void zoom(float textsize);

        public void changFontRefresh();

        public void moreFont();

        public void changeSpaceRefresh(int typeOfSpace);
    }
}
