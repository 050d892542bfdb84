/*
 * Runs a text-to-speech control dialog. It steps the speed by 10 between 10 and 100, lists voices
 * with one highlighted, offers five sleep-timer presets plus a close, and has stop and
 * network-setting buttons. Speed and voice changes are saved through ReadConfig and applied to the
 * shared TtsFacade in the order pause, change, repeat. Callers must call setListener before any
 * user interaction and doShow to load the current speed and voices. The host then pushes countdown
 * text back through refreshTimer. Two alert dialogs reuse one choice layout and the radio fields,
 * and both read the saved TTS setting into settingNum.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.HardwareUtils;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.plugin.tts.TtsFacade;
import com.qq.reader.plugin.tts.model.TtsVoice;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.appconfig.ReadConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * mDialog and mActivity are not declared here, so they come from BaseDialog; the constructor fills
 * mDialog through initDialog when it is still null.
 */
public class TtsSettingDlg extends BaseDialog {
    private TextView mSpeedUp;
    private TextView mSpeedDown;
    private TextView mTextView;
    /**
     * Working speed value. The buttons keep it in steps of 10 within 10..100, and setSpeed
     * compares it with the stored value to decide whether anything changes. It is reloaded from
     * ReadConfig in the constructor and on each doShow.
     */
    private int speed;
    private TextView tts_stop;
    private TextView tts_setting;
    private View tts_adjust_speed;

    private LinearListView online_list;
    private VoiceAdapter onlineAdapter;

    /**
     * Each timer label shows either its preset text in the common color or a countdown string in
     * the select color, as set by refreshTimer.
     */
    private TextView timer_close, timer_15min, timer_30min, timer_60min, timer_90min, timer_120min;

    private TtsSettingListener mListener;

    ReaderToast mToast;

    /**
     * The alert most recently built by showFirstNetDialog or showSettingDialog; the checked
     * listeners in showSettingDialog dismiss it through this field.
     */
    private IAlertDialog dialog = null;
    /**
     * Both radio fields are replaced each time one of the alert dialogs inflates its choice
     * layout.
     */
    private RadioButton ttsChoiceOne = null;
    private RadioButton ttsChoiceTwo = null;
    /**
     * The 0/1 choice read from ReadConfig.getTtsSetting. A voice tap reports event_XB702 for 0 and
     * event_XB703 for 1, and any other value reports nothing.
     */
    private int settingNum = 0;

    /**
     * Root content view; doShow adjusts its side padding for landscape on bezel-less screens.
     */
    private View mFullView;
    /**
     * Kept for the toast, which is built from this activity rather than from getContext().
     */
    private Activity activity;

    /**
     * Voice list adapter with one highlighted index; a selectPos of -1 highlights no row.
     */
    public class VoiceAdapter extends BaseAdapter {

        private Context mContext;
        private List<TtsVoice> voiceList;
        private int selectPos = -1;

        /**
         * The type argument is not stored; only the context is kept, and it is used for inflation.
         */
        public VoiceAdapter(Context context, int type) {
            mContext = context;

            voiceList = new ArrayList<TtsVoice>();
            selectPos = -1;
        }

        @Override
        public int getCount() {
            return voiceList.size();
        }

        @Override
        public Object getItem(int position) {
            return voiceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused as is, so getView must reset every visual property
            // it sets on a selected row.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.item_tts_voice, parent, false);
            }

            final TtsVoice voice = voiceList.get(position);

            TextView name = (TextView) convertView.findViewById(R.id.item_tts_voice_name);
            name.setText(voice.mShowName);

            // The selected row takes the select color, plus a box background only when
            // FlavorUtils.isHuaWei() is true. Other rows reset the background to resource 0 and
            // use the common color, so a recycled view does not keep an old highlight.
            if (selectPos == position) {
                if (FlavorUtils.isHuaWei()) {
                    name.setBackgroundResource(R.drawable.tts_voice_box_bg);
                }
                name.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_select_color));
            } else {
                name.setBackgroundResource(0);
                name.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));
            }

            return convertView;
        }

        /**
         * A null or empty list is ignored and the previous list stays on screen. Otherwise the
         * given list reference is stored directly and the view is redrawn.
         */
        public void setData(List<TtsVoice> voiceList) {
            if (voiceList == null || voiceList.size() <= 0) {
                return;
            }
            this.voiceList = voiceList;

            notifyDataSetChanged();
        }

        /**
         * Any index is accepted; -1 clears the highlight, and notifyDataSetChanged makes getView
         * recolor every row.
         */
        public void setSelect(int position) {
            selectPos = position;
            notifyDataSetChanged();
        }

        public void refreshUI() {
            notifyDataSetChanged();
        }
    }

    /**
     * Builds the dialog only if mDialog is still null, then looks up every view and wires its
     * listener. Cancelling the dialog resumes speech through doCancelEvent.
     */
    public TtsSettingDlg(Activity activity) {

        this.activity = activity;
        if (mDialog == null) {
            initDialog(activity, null, R.layout.ttssettingdlg, true, false, true);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    doCancelEvent();
                }

            });
        }

        mFullView = mDialog.findViewById(R.id.ttssettingdialog);
        mFullView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // consume clicks so they do not reach the dialog background
            }
        });
        mSpeedUp = (TextView) mDialog.findViewById(R.id.tts_speed_up);
        mSpeedDown = (TextView) mDialog.findViewById(R.id.tts_speed_down);

        mSpeedUp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The up step only adds while speed is below 100, so 90 becomes 100 and a further
                // tap leaves 100; the label and setSpeed() run on every tap, but setSpeed() does
                // nothing when the value equals the stored one.
                if (speed < 100) {
                    speed += 10;
                }
                mTextView.setText(speed + "");
                setSpeed();
                RDM.stat("event_XB700", null);
            }
        });

        mSpeedDown.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The down step works like the up step: it subtracts only while speed is above 10,
                // so 20 becomes 10 and a further tap leaves 10.
                if (speed > 10) {
                    speed -= 10;
                }
                mTextView.setText(speed + "");
                setSpeed();
                RDM.stat("event_XB701", null);
            }
        });
        // Loaded after the listeners are attached, but before any tap can happen, so the handlers
        // always see a stored value.
        speed = ReadConfig.getTtsSpeed(getContext());

        tts_stop = (TextView) mDialog.findViewById(R.id.tts_setting_quit);
        tts_stop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stop calls the listener's stop, then resets the timer labels and sends
                // setTimer(0). Both steps are skipped when no listener is set.
                if (mListener != null) {
                    mListener.stop();
                }

                if (mListener != null) {
                    closeTimerAndRefreshUI();
                }
                RDM.stat("event_XB705", null);
            }
        });

        tts_setting = (TextView) mDialog.findViewById(R.id.tts_setting_setting);
        tts_setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.showSettingNetDialog();
                }
                RDM.stat("event_XB706", null);
            }
        });

        // The speed click handlers read mTextView only when tapped, so assigning it after they are
        // registered still works.
        mTextView = (TextView) mDialog.findViewById(R.id.tts_speed_info_tv);

        online_list = (LinearListView) mDialog.findViewById(R.id.tts_voice_online_list);

        onlineAdapter = new VoiceAdapter(getContext(), 1);
        online_list.setAdapter(onlineAdapter);

        online_list.setOnItemClickListener(new LinearListView.OnItemClickListener() {

            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                TtsVoice voice = (TtsVoice) onlineAdapter.getItem(position);
                if (voice == null) {
                    return;
                }

                // On mobile data (connected but not Wi-Fi) with TTS setting 0, a notice toast is
                // shown and an event is recorded. The voice change below goes ahead either way.
                if (NetUtils.isNetworkConnected() && !NetUtils.isWifi()) {
                    int setting = ReadConfig.getTtsSetting(getContext());
                    if (setting == 0) {
                        showToast(getContext().getResources().getString(R.string.baidu_tts_net_notice));
                        RDM.stat("event_XB708", null);
                    }
                }

                // Only a voice whose name differs from the stored one, ignoring case, causes
                // pause, save, changeVoice, repeat and a move of the highlight. Tapping the
                // current voice just reports the stat event.
                if (!ReadConfig.getTtsVoice(getContext()).equalsIgnoreCase(voice.mName)) {
                    TtsFacade.myFacade().pause();
                    ReadConfig.setTtsVoice(getContext(), voice.mName);
                    TtsFacade.myFacade().changeVoice(voice.mName);
                    TtsFacade.myFacade().repeat();

                    onlineAdapter.setSelect(position);
                }
                // Each of the four built-in voice names maps to a fixed code string sent as "ext".
                // For example, the emotion male name sends "-3", and any other name sends an empty
                // string.
                HashMap<String, String> map = new HashMap<String, String>();
                String voiceCode = "";
                if ("baidu_youth_male".equalsIgnoreCase(voice.mName)) {
                    voiceCode = "-1";
                } else if ("baidu_emotion_male".equalsIgnoreCase(voice.mName)) {
                    voiceCode = "-3";
                } else if ("baidu_sweet_female".equalsIgnoreCase(voice.mName)) {
                    voiceCode = "-0";
                } else if ("baidu_girly_female".equalsIgnoreCase(voice.mName)) {
                    voiceCode = "-4";
                }
                map.put("ext", voiceCode);
                if (settingNum == 0) {
                    RDM.stat("event_XB702", map);
                } else if (settingNum == 1) {
                    RDM.stat("event_XB703", map);
                }
            }
        });

        timer_close = (TextView) mDialog.findViewById(R.id.tts_timer_close);
        timer_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closeTimerAndRefreshUI();
            }
        });

        timer_15min = (TextView) mDialog.findViewById(R.id.tts_timer_15);
        timer_15min.setOnClickListener(new View.OnClickListener() {

            // Each preset handler resets the other four labels to their default text and common
            // color, leaving its own label for refreshTimer to update. It then sends its code to
            // setTimer: 15 min is 1, 30 is 2, 60 is 3, 90 is 4 and 120 is 5.
            @Override
            public void onClick(View v) {

                timer_30min.setText(getString(R.string.baidu_tts_timer_30));
                timer_30min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_60min.setText(getString(R.string.baidu_tts_timer_60));
                timer_60min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_90min.setText(getString(R.string.baidu_tts_timer_90));
                timer_90min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_120min.setText(getString(R.string.baidu_tts_timer_120));
                timer_120min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                // mListener is used here without a null check, so setListener must be called
                // before any timer button is tapped.
                mListener.setTimer(1);

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("ext", "15");
                RDM.stat("event_XB704", map);
            }
        });

        timer_30min = (TextView) mDialog.findViewById(R.id.tts_timer_30);
        timer_30min.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                timer_15min.setText(getString(R.string.baidu_tts_timer_15));
                timer_15min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_60min.setText(getString(R.string.baidu_tts_timer_60));
                timer_60min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_90min.setText(getString(R.string.baidu_tts_timer_90));
                timer_90min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_120min.setText(getString(R.string.baidu_tts_timer_120));
                timer_120min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                // Code 2 matches res 2 in refreshTimer, which later writes the 30-minute countdown
                // into timer_30min.
                mListener.setTimer(2);

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("ext", "30");
                RDM.stat("event_XB704", map);
            }
        });

        timer_60min = (TextView) mDialog.findViewById(R.id.tts_timer_60);
        timer_60min.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                timer_15min.setText(getString(R.string.baidu_tts_timer_15));
                timer_15min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_30min.setText(getString(R.string.baidu_tts_timer_30));
                timer_30min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_90min.setText(getString(R.string.baidu_tts_timer_90));
                timer_90min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_120min.setText(getString(R.string.baidu_tts_timer_120));
                timer_120min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                // Code 3 matches res 3 in refreshTimer, which later writes the 60-minute countdown
                // into timer_60min.
                mListener.setTimer(3);

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("ext", "60");
                RDM.stat("event_XB704", map);
            }
        });

        timer_90min = (TextView) mDialog.findViewById(R.id.tts_timer_90);
        timer_90min.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                timer_15min.setText(getString(R.string.baidu_tts_timer_15));
                timer_15min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_30min.setText(getString(R.string.baidu_tts_timer_30));
                timer_30min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_60min.setText(getString(R.string.baidu_tts_timer_60));
                timer_60min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_120min.setText(getString(R.string.baidu_tts_timer_120));
                timer_120min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                // Code 4 matches res 4 in refreshTimer, which later writes the 90-minute countdown
                // into timer_90min.
                mListener.setTimer(4);

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("ext", "90");
                RDM.stat("event_XB704", map);
            }
        });

        timer_120min = (TextView) mDialog.findViewById(R.id.tts_timer_120);
        timer_120min.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                timer_15min.setText(getString(R.string.baidu_tts_timer_15));
                timer_15min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_30min.setText(getString(R.string.baidu_tts_timer_30));
                timer_30min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_60min.setText(getString(R.string.baidu_tts_timer_60));
                timer_60min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                timer_90min.setText(getString(R.string.baidu_tts_timer_90));
                timer_90min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

                // Code 5 matches res 5 in refreshTimer. This handler records no stat event.
                mListener.setTimer(5);
            }
        });

        tts_adjust_speed = (View) mDialog.findViewById(R.id.tts_adjust_speed);
        // In Android, passing null still marks the view clickable, so taps on the speed panel are
        // taken in and do nothing.
        tts_adjust_speed.setOnClickListener(null);
    }

    /**
     * Runs when the dialog is cancelled and resumes TtsFacade playback.
     */
    private void doCancelEvent() {
        TtsFacade.myFacade().resume();
    }

    /**
     * Reloads the speed, rebuilds the voice list and label, and sets the button states before
     * showing. If the activity is null or finishing, it returns before show(), but the list and
     * label have already been updated.
     */
    public void doShow() {

        speed = ReadConfig.getTtsSpeed(getContext());

        refreshVoiceList();

        mTextView.setText(speed + "");

        // At 100 only the up button is disabled, and at 10 only the down button. For example,
        // speed 100 disables up and leaves down as it was; a value in between enables both.
        if (speed >= 100) {
            mSpeedUp.setEnabled(false);
        } else if (speed <= 10) {
            mSpeedDown.setEnabled(false);
        } else {
            mSpeedUp.setEnabled(true);
            mSpeedDown.setEnabled(true);
        }

        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        // In landscape on a bezel-less device, both sides are padded by the status bar height.
        // Otherwise the padding is set back to zero, which clears padding left from an earlier
        // landscape show.
        if (dm.widthPixels > dm.heightPixels && HardwareUtils.isBezelLessDevice(getActivity())) {
            if (mFullView != null) // 增加横屏时全面屏手机的边距调整
                mFullView.setPadding(AppConstant.statusBarHeight, 0, AppConstant.statusBarHeight, 0);
        } else {
            if (mFullView != null) // 增加横屏时全面屏手机的边距调整
                mFullView.setPadding(0, 0, 0, 0);
        }
        super.show();

    }

    /**
     * Only delegates to doShow; no pause is issued here.
     */
    public void doShowThenPause() {

        doShow();
    }

    /**
     * Takes the facade's voice list and appends four built-in entries of type 1. It then finds the
     * stored voice name, ignoring case, and hands both list and index to the adapter. If getVoices
     * returns null, nothing is changed.
     */
    public void refreshVoiceList() {
        String config = ReadConfig.getTtsVoice(getContext());

        List<TtsVoice> voiceList = TtsFacade.myFacade().getVoices();
        if (voiceList == null) {
            return;
        }

        // append the built-in Baidu online voices
        TtsVoice voice = new TtsVoice();
        voice.mName = "baidu_youth_male";
        voice.mShowName = getString(R.string.baidu_tts_youth_male);
        voice.mType = 1;
        voiceList.add(voice);

        voice = new TtsVoice();
        voice.mName = "baidu_emotion_male";
        voice.mShowName = getString(R.string.baidu_tts_emotion_male);
        voice.mType = 1;
        voiceList.add(voice);

        voice = new TtsVoice();
        voice.mName = "baidu_sweet_female";
        voice.mShowName = getString(R.string.baidu_tts_sweet_female);
        voice.mType = 1;
        voiceList.add(voice);

        voice = new TtsVoice();
        voice.mName = "baidu_girly_female";
        voice.mShowName = getString(R.string.baidu_tts_girly_female);
        voice.mType = 1;
        voiceList.add(voice);

        int index = 0;
        int select = -1;
        if (voiceList != null && voiceList.size() > 0) {
            // When several entries match, the last one wins. For example, with two facade voices
            // and the emotion male name stored, the index is 3. If no name matches, the index
            // stays -1 and no row is highlighted.
            for (TtsVoice temp : voiceList) {
                if (config.equalsIgnoreCase(temp.mName)) {
                    select = index;
                }
                index++;
            }
        }

        onlineAdapter.setData(voiceList);

        onlineAdapter.setSelect(select);
    }

    public void setListener(TtsSettingListener listener) {
        mListener = listener;
    }

    /**
     * The toast is created once with a 1500 duration and reused afterwards, so each call only
     * replaces its text and shows it again.
     */
    private void showToast(String message) {
        if (mToast == null) {
            mToast = ReaderToast.makeText(activity, message, 1500);
        }
        mToast.setText(message);
        mToast.show();
    }

    /**
     * Does nothing when speed equals the stored value. Otherwise it pauses, saves, changes the
     * speed and repeats, so playback restarts at the new rate, then updates the buttons the same
     * way doShow does.
     */
    private void setSpeed() {
        if (speed != ReadConfig.getTtsSpeed(getContext())) {
            TtsFacade.myFacade().pause();
            ReadConfig.setTtsSpeed(getContext(), speed);
            TtsFacade.myFacade().changeSpeed(speed);
            TtsFacade.myFacade().repeat();

            if (speed >= 100) {
                mSpeedUp.setEnabled(false);
            } else if (speed <= 10) {
                mSpeedDown.setEnabled(false);
            } else {
                mSpeedUp.setEnabled(true);
                mSpeedDown.setEnabled(true);
            }
        }
    }

    /**
     * Labels are reset first, then setTimer(0) is sent; a listener must be set.
     */
    private void closeTimerAndRefreshUI() {
        refreshTimerUI();
        mListener.setTimer(0);
    }

    /**
     * Restores all five preset labels and the common color; cancel calls it so a reopened dialog
     * shows no old countdown.
     */
    private void refreshTimerUI() {
        timer_15min.setText(getString(R.string.baidu_tts_timer_15));
        timer_15min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

        timer_30min.setText(getString(R.string.baidu_tts_timer_30));
        timer_30min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

        timer_60min.setText(getString(R.string.baidu_tts_timer_60));
        timer_60min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

        timer_90min.setText(getString(R.string.baidu_tts_timer_90));
        timer_90min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));

        timer_120min.setText(getString(R.string.baidu_tts_timer_120));
        timer_120min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));
    }

    /**
     * res picks the button using the same 1..5 codes that setTimer receives, and other values are
     * ignored. A time of "0" restores the default label, and any other text is shown as the
     * countdown in the select color. time must be non-null.
     */
    public void refreshTimer(int res, String time) {
        if (res == 1) {
            if (time.equalsIgnoreCase("0")) {
                timer_15min.setText(getString(R.string.baidu_tts_timer_15));
                timer_15min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));
            } else {
                timer_15min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_select_color));
                timer_15min.setText(time);
            }

        } else if (res == 2) {
            if (time.equals("0")) {
                // The 30, 60, 90 and 120 labels are rebuilt by formatting common_format_minute
                // with the minute count, while the 15 label uses its own string resource. For
                // example, res 3 with "0" formats 60.
                timer_30min.setText(String.format(CommonUtility.getStringById(R.string.common_format_minute), 30));
                timer_30min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));
            } else {
                timer_30min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_select_color));
                timer_30min.setText(time);
            }

        } else if (res == 3) {
            if (time.equals("0")) {
                timer_60min.setText(String.format(CommonUtility.getStringById(R.string.common_format_minute), 60));
                timer_60min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));
            } else {
                timer_60min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_select_color));
                timer_60min.setText(time);
            }

        } else if (res == 4) {
            if (time.equals("0")) {
                timer_90min.setText(String.format(CommonUtility.getStringById(R.string.common_format_minute), 90));
                timer_90min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));
            } else {
                timer_90min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_select_color));
                timer_90min.setText(time);
            }

        } else if (res == 5) {
            if (time.equals("0")) {
                timer_120min.setText(String.format(CommonUtility.getStringById(R.string.common_format_minute), 120));
                timer_120min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));
            } else {
                timer_120min.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_select_color));
                timer_120min.setText(time);
            }

        }
    }

    /**
     * Builds a non-cancelable choice alert. Radio changes only update settingNum, and pressing OK
     * saves it as the TTS setting. Closing the alert calls topbarActionTTS.
     */
    public void showFirstNetDialog(final Activity activity) {
        settingNum = ReadConfig.getTtsSetting(getContext());
        View view = LayoutInflater.from(activity).inflate(R.layout.tts_setting_dialog_choice, null);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.tts_setting_radio_group);
        ttsChoiceOne = (RadioButton) group.findViewById(R.id.tts_choice_one);
        ttsChoiceTwo = (RadioButton) group.findViewById(R.id.tts_choice_two);

        // Any stored value other than 1 preselects the first choice. These calls run before the
        // listeners are attached, so they do not fire them.
        if (settingNum == 1) {
            ttsChoiceOne.setChecked(false);
            ttsChoiceTwo.setChecked(true);
        } else {
            ttsChoiceOne.setChecked(true);
            ttsChoiceTwo.setChecked(false);
        }

        ttsChoiceOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each checked listener unchecks the other button, so exactly one choice stays
                // checked and settingNum follows it.
                if (isChecked) {
                    settingNum = 0;
                    ttsChoiceTwo.setChecked(false);
                }
            }
        });

        ttsChoiceTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    settingNum = 1;
                    ttsChoiceOne.setChecked(false);
                }
            }
        });

        // The rows pass taps to their radio buttons, which fires the checked listener above and
        // records the row's event.
        view.findViewById(R.id.tts_layout_choice_one).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ttsChoiceOne.setChecked(true);
                RDM.stat("event_XB710", null);
            }
        });

        view.findViewById(R.id.tts_layout_choice_two).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ttsChoiceTwo.setChecked(true);
                RDM.stat("event_XB711", null);
            }
        });

        dialog = new ReaderAlertDialog.Builder(activity).setTitle(R.string.baidu_tts_dialog_title).setCancelable(false)
                .setView(view).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saves settingNum first. On mobile data with choice 0, a notice toast is
                        // shown and the alert is dismissed explicitly.
                        ReadConfig.setTtsSetting(getContext(), settingNum);

                        if (NetUtils.isNetworkConnected() && !NetUtils.isWifi()) {
                            if (settingNum == 0) {
                                showToast(activity.getResources().getString(R.string.baidu_tts_net_notice));
                            } else if (settingNum == 1) {

                            }
                            dialog.dismiss();
                        } else {
                            if (settingNum == 0) {

                            } else if (settingNum == 1) {

                            }
                        }
                    }
                }).create();
        dialog.show();
        // Attached after show(), so it fires on this alert's dismissal and calls topbarActionTTS
        // when a listener is set.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mListener != null) {
                    mListener.topbarActionTTS();
                }
            }
        });
    }

    /**
     * Builds a cancelable choice alert where picking a choice takes effect at once: the setting is
     * saved, the facade is told the new mix mode, and the alert is dismissed.
     */
    public void showSettingDialog(final Activity activity) {
        RDM.stat("event_XB712", null);
        settingNum = ReadConfig.getTtsSetting(getContext());
        View view = LayoutInflater.from(activity).inflate(R.layout.tts_setting_dialog_choice, null);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.tts_setting_radio_group);
        ttsChoiceOne = (RadioButton) group.findViewById(R.id.tts_choice_one);
        ttsChoiceTwo = (RadioButton) group.findViewById(R.id.tts_choice_two);

        // The initial check state is set before the listeners are attached, so the preselection
        // does not save anything or dismiss the alert.
        if (settingNum == 1) {
            ttsChoiceOne.setChecked(false);
            ttsChoiceTwo.setChecked(true);
        } else {
            ttsChoiceOne.setChecked(true);
            ttsChoiceTwo.setChecked(false);
        }

        ttsChoiceOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ReadConfig.setTtsSetting(getContext(), 0);
                    TtsFacade.myFacade().onSpeechMixModeChanged(0);
                    ttsChoiceTwo.setChecked(false);
                    // dialog is assigned below, after this listener; the listener reads the field
                    // at tap time, when the new alert is already stored.
                    dialog.dismiss();
                }
            }
        });

        ttsChoiceTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ReadConfig.setTtsSetting(getContext(), 1);
                    TtsFacade.myFacade().onSpeechMixModeChanged(1);
                    ttsChoiceOne.setChecked(false);
                    dialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.tts_layout_choice_one).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ttsChoiceOne.setChecked(true);
                RDM.stat("event_XB713", null);
            }
        });

        view.findViewById(R.id.tts_layout_choice_two).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ttsChoiceTwo.setChecked(true);
                RDM.stat("event_XB714", null);
            }
        });

        dialog = new ReaderAlertDialog.Builder(activity).setTitle(R.string.baidu_tts_dialog_title).setView(view)
                .setCancelable(true).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RDM.stat("event_XB715", null);
                    }
                }).create();
        dialog.show();
    }

    /**
     * Callbacks from this dialog to its host. setTimer receives 0 to clear the timer or 1..5 for
     * the presets, in the same order refreshTimer uses for res.
     */
    public interface TtsSettingListener {

        void topbarActionTTS();

        void switchTTS(int type);

        void setTimer(int res);

        void toVoiceDownloadPage();

        void stop();

        void showSettingNetDialog();

        void showFirstNetDialog();
    }

    /**
     * Resolves strings through CommonUtility rather than the dialog context.
     */
    private String getString(int resId) {
        return CommonUtility.getStringById(resId);
    }

    /**
     * Resets the timer labels before cancelling, so any countdown text is cleared the next time
     * the dialog is shown.
     */
    @Override
    public void cancel() {
        refreshTimerUI();
        super.cancel();
    }
}
