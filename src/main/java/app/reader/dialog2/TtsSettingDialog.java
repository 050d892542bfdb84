/*
 * Builds and drives a dialog for text-to-speech playback: speed steps, a voice list, a row of
 * sleep-timer buttons, quit and settings buttons, plus two radio-choice popups for the speech
 * mode. The constructor creates the dialog and wires every widget in initWidget; display then
 * reloads speed and voices from AdSwitches and shows it. Choices are stored through AdSwitches and
 * pushed to the TtsFacade singleton, usually as stop, apply, then repeat. Timer, stop and settings
 * actions go to the TtsController supplied through setController. Timer labels are reset here, but
 * countdown text arrives from outside through setTimerLabel, keyed by the same codes 1 to 5 passed
 * to setTimer.
 */
package app.reader.dialog2;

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

import app.readtask.AdSwitches;
import app.tts.control.TtsFacade;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.HardwareUtils;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.plugin.tts.model.TtsVoice;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.view.LinearListView;
import com.qq.reader.view.ReaderAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
* 百度语音插件设置对话框
*/
public class TtsSettingDialog extends BaseDialog {

    /**
     * 单选对话框
     */
    public AppDialog choiceDialog = null;
    /**
     * 选择单选框一
     */
    public RadioButton choiceOneButton = null;
    /**
     * 选择单选框二
     */
    public RadioButton choiceTwoButton = null;
    /**
     * 声音选择
     */
    public int soundChoice = 0;
    /**
     * 根View
     */
    public View contentView;
    /**
     * 活动上下文
     */
    public Activity activity;
    /**
     * toast
     */
    public ReaderToast toast;
    /**
     * 加速按钮
     */
    public TextView speedUpView;
    /**
     * 减速按钮
     */
    public TextView speedDownView;
    /**
     * 速率信息
     */
    public TextView speedInfoView;
    /**
     * 调速区域
     */
    public View adjustSpeedView;
    /**
     * 退出按钮
     */
    public TextView quitView;
    /**
     * 设置按钮
     */
    public TextView settingView;
    /**
     * 发音人列表
     */
    public LinearListView voiceListView;
    /**
     * 发音人列表适配器
     */
    public VoiceAdapter voiceAdapter;
    /**
     * 十五分钟按钮
     */
    public TextView timer15View;
    /**
     * 三十分钟按钮
     */
    public TextView timer30View;
    /**
     * 六十分钟按钮
     */
    public TextView timer60View;
    /**
     * 九十分钟按钮
     */
    public TextView timer90View;
    /**
     * 一百二十分钟按钮
     */
    public TextView timer120View;
    /**
     * 关闭按钮
     */
    public TextView timerCloseView;
    /**
     * 发音与控制
     */
    public TtsController controller;
    /**
     * 语音速度
     */
    public int speed;

    /**
     * 初始化Widget
     */
    private void initWidget() {
        //根View
        contentView = mDialog.findViewById(R.id.ttssettingdialog);
        //防止事件穿透
        contentView.setOnClickListener(new View.OnClickListener() {
            // Registering any listener makes the root clickable; the body stays empty on purpose.
            @Override
            public void onClick(View v) {
                //dummy
            }
        });
        //加速键
        speedUpView = mDialog.findViewById(R.id.tts_speed_up);
        //减速键
        speedDownView = mDialog.findViewById(R.id.tts_speed_down);
        // Each tap shows the value, then applySpeed stores and applies it only if it differs from
        // the stored one. At the cap the speed is unchanged, so applySpeed does nothing and only
        // the display refresh and the stat call run.
        speedUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step is 10 and the speed rises only while it is below 100. So 90 becomes 100,
                // and 100 stays 100. A stored value off the 10 grid keeps its offset, so 85 becomes
                // 95.
                if (speed < 100) {
                    speed += 10;
                }
                speedInfoView.setText(speed + "");
                applySpeed();
                RDM.stat("event_XB700", null);
            }
        });
        //减速键
        speedDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decreases stop at the floor: the step only happens above 10, so 20 becomes 10
                // and 10 stays 10.
                if (speed > 10) {
                    speed -= 10;
                }
                speedInfoView.setText(speed + "");
                applySpeed();
                RDM.stat("event_XB701", null);
            }
        });
        // Speed is read once here and again by display each time the dialog is shown, so changes
        // made elsewhere are picked up before any tap can use it.
        speed = AdSwitches.getTtsSpeed(getContext());

        //退出按钮
        quitView = mDialog.findViewById(R.id.tts_setting_quit);
        // Quit stops playback through the controller, then clears the timer row and sends timer
        // code 0 via resetTimer; both steps are skipped when no controller is set, but the stat
        // call still runs.
        quitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null) {
                    controller.stop();
                }
                if(controller != null){
                    resetTimer();
                }
                RDM.stat("event_XB705", null);
            }
        });
        //设置按钮
        settingView = mDialog.findViewById(R.id.tts_setting_setting);
        // With no controller the tap only records the stat.
        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null) {
                    controller.openSettings();
                }
                RDM.stat("event_XB706", null);
            }
        });
        //速率信息
        speedInfoView = mDialog.findViewById(R.id.tts_speed_info_tv);
        //语音列表
        voiceListView = mDialog.findViewById(R.id.tts_voice_online_list);
        // The second argument is ignored by VoiceAdapter, which starts with no selection; the real
        // list and selection come later from loadVoices.
        voiceAdapter = new VoiceAdapter(getContext(), 1);
        voiceListView.setAdapter(voiceAdapter);
        voiceListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {

                TtsVoice voice = (TtsVoice) voiceAdapter.getItem(position);
                if (voice == null) {
                    return;
                }
                // The network notice is shown only when connected, not on Wi-Fi, and the stored
                // mode is 0; it appears even if the tapped voice is already selected.
                if (NetUtils.isNetworkConnected()  && !NetUtils.isWifi() &&  AdSwitches.getTtsMode(TtsSettingDialog.this.getContext()) == 0) {
                    showToast(getContext().getResources().getString(R.string.baidu_tts_net_notice));
                    RDM.stat("event_XB708", null);
                }

                // Picking the voice that is already stored, compared ignoring case, leaves
                // playback alone. Otherwise playback is stopped, the new name is stored and handed
                // to TtsFacade, the current text is replayed, and the highlight moves to the
                // tapped row.
                if (!AdSwitches.getTtsVoiceName(getContext()).equalsIgnoreCase(voice.mName)) {
                    TtsFacade.getInstance().stopPlayer();
                    AdSwitches.setTtsVoiceName(
                            getContext(), voice.mName);
                    TtsFacade.getInstance().setVoice(voice.mName);
                    TtsFacade.getInstance().repeat();
                    voiceAdapter.setSelectedIndex(position);

                }
                // The stat extra maps each of the four built-in voice names to a fixed code and
                // any other voice to an empty string. The event key then depends on soundChoice:
                // with a value other than 0 or 1 nothing is recorded. soundChoice is only
                // refreshed when a choice popup opens, so before that it is 0.
                HashMap<String,String> map = new HashMap<>();
                map.put("ext",
                        "baidu_youth_male".equalsIgnoreCase(voice.mName)?"-1":
                                ("baidu_emotion_male".equalsIgnoreCase(voice.mName)?"-3":
                                        ("baidu_sweet_female".equalsIgnoreCase(voice.mName)?"-0":
                                                "baidu_girly_female".equalsIgnoreCase(voice.mName)?"-4":"")));
                if(soundChoice == 0 ){
                    RDM.stat("event_XB702", map);
                }else if(soundChoice == 1){
                    RDM.stat("event_XB703", map);
                }
            }
        });
        //关闭定时器
        timerCloseView = mDialog.findViewById(R.id.tts_timer_close);
        // Closing the timer clears all five labels and sends code 0 to the controller.
        timerCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTimer();
            }

        });
        // Each timer button restores the default text and colour of the other four, then sends its
        // own code to the controller: 15 minutes is 1, 30 is 2, 60 is 3, 90 is 4 and 120 is 5. Its
        // own label is left for setTimerLabel to update with the same code. controller is called
        // without a null check here, so setController must run before these buttons can be tapped.
        timer15View = mDialog.findViewById(R.id.tts_timer_15);
        timer15View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer30View.setText(getStringById(R.string.baidu_tts_timer_30));
                timer30View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer60View.setText(getStringById(R.string.baidu_tts_timer_60));
                timer60View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer90View.setText(getStringById(R.string.baidu_tts_timer_90));
                timer90View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer120View.setText(getStringById(R.string.baidu_tts_timer_120));
                timer120View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));

                controller.setTimer(1);
                HashMap<String,String> map = new HashMap<>();
                map.put("ext","15");
                RDM.stat("event_XB704", map);
            }
        });
        // Same pattern as the 15-minute button, with code 2 and extra "30".
        timer30View = mDialog.findViewById(R.id.tts_timer_30);
        timer30View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer15View.setText(getStringById(R.string.baidu_tts_timer_15));
                timer15View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer60View.setText(getStringById(R.string.baidu_tts_timer_60));
                timer60View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer90View.setText(getStringById(R.string.baidu_tts_timer_90));
                timer90View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer120View.setText(getStringById(R.string.baidu_tts_timer_120));
                timer120View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));

                controller.setTimer(2);
                HashMap<String,String> map = new HashMap<>();
                map.put("ext","30");
                RDM.stat("event_XB704",map);
            }
        });
        // Same pattern, with code 3.
        timer60View = mDialog.findViewById(R.id.tts_timer_60);
        timer60View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer15View.setText(getStringById(R.string.baidu_tts_timer_15));
                timer15View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer30View.setText(getStringById(R.string.baidu_tts_timer_30));
                timer30View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer90View.setText(getStringById(R.string.baidu_tts_timer_90));
                timer90View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer120View.setText(getStringById(R.string.baidu_tts_timer_120));
                timer120View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));

                controller.setTimer(3);
                HashMap<String,String> map = new HashMap<>();
                map.put("ext","60");
                RDM.stat("event_XB704",map);
            }
        });
        // Same pattern, with code 4.
        timer90View = mDialog.findViewById(R.id.tts_timer_90);
        timer90View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer15View.setText(getStringById(R.string.baidu_tts_timer_15));
                timer15View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer30View.setText(getStringById(R.string.baidu_tts_timer_30));
                timer30View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer60View.setText(getStringById(R.string.baidu_tts_timer_60));
                timer60View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer120View.setText(getStringById(R.string.baidu_tts_timer_120));
                timer120View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                controller.setTimer(4);
                HashMap<String,String> map = new HashMap<>();
                map.put("ext","90");
                RDM.stat("event_XB704", map);
            }
        });
        // Same pattern, with code 5; no stat call is made for this button.
        timer120View = mDialog.findViewById(R.id.tts_timer_120);
        timer120View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer15View.setText(getStringById(R.string.baidu_tts_timer_15));
                timer15View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer30View.setText(getStringById(R.string.baidu_tts_timer_30));
                timer30View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer60View.setText(getStringById(R.string.baidu_tts_timer_60));
                timer60View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                timer90View.setText(getStringById(R.string.baidu_tts_timer_90));
                timer90View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
                controller.setTimer(5);
            }
        });
        // 设置速率调节区域点击时，不dismiss
        adjustSpeedView = mDialog.findViewById(R.id.tts_adjust_speed);
        // Passing null still marks the view clickable, as View.setOnClickListener does for any
        // argument, so taps on the speed area are consumed and do not dismiss the dialog.
        adjustSpeedView.setOnClickListener(null);
    }



    /**
     * 停止服务
     */
    public final void stopService() {
        // Pauses rather than stops the player; it runs when the dialog is cancelled, through the
        // listener set in the constructor.
        TtsFacade.getInstance().pausePlayer();

    }

    public void refresh() {
        // Re-reads settings and voices and shows the dialog again, exactly as display does.
        display();
    }

    /**
     * 重置定时器显示
     */
    public final void resetTimerLabels() {
        // Restores the default text and common colour on all five timer buttons without touching
        // the controller; cancel and resetTimer rely on it.
        timer15View.setText(getStringById(R.string.baidu_tts_timer_15));
        timer15View.setTextColor(getContext().getResources().getColor(
                R.color.bdtts_text_common_color));
        timer30View.setText(getStringById(R.string.baidu_tts_timer_30));
        timer30View.setTextColor(getContext().getResources().getColor(
                R.color.bdtts_text_common_color));
        timer60View.setText(getStringById(R.string.baidu_tts_timer_60));
        timer60View.setTextColor(getContext().getResources().getColor(
                R.color.bdtts_text_common_color));
        timer90View.setText(getStringById(R.string.baidu_tts_timer_90));
        timer90View.setTextColor(getContext().getResources().getColor(
                R.color.bdtts_text_common_color));
        timer120View.setText(getStringById(R.string.baidu_tts_timer_120));
        timer120View.setTextColor(getContext().getResources().getColor(
                R.color.bdtts_text_common_color));
    }

    /**
     * 载入语音列表
     */
    public void loadVoices() {
        // The stored name is compared against each entry below, so it must not be null, because
        // equalsIgnoreCase is called on it.
        String chosenVoice = AdSwitches.getTtsVoiceName(getContext());
        List<TtsVoice> list = TtsFacade.getInstance().getVoices();

        // With no list from TtsFacade the adapter keeps what it had and the four built-in voices
        // are not added.
        if (list == null) {
            return;
        }
        // The four built-in voices are appended to the list object TtsFacade returned, after its
        // own entries, so their rows come last; each gets type 1 and a display name from
        // resources.
        TtsVoice ttsVoice = new TtsVoice();
        ttsVoice.mName = "baidu_youth_male";
        ttsVoice.mShowName = getStringById(R.string.baidu_tts_youth_male);
        ttsVoice.mType = 1;
        list.add(ttsVoice);

        ttsVoice = new TtsVoice();
        ttsVoice.mName = "baidu_emotion_male";
        ttsVoice.mShowName = getStringById(R.string.baidu_tts_emotion_male);
        ttsVoice.mType = 1;
        list.add(ttsVoice);

        ttsVoice = new TtsVoice();
        ttsVoice.mName = "baidu_sweet_female";
        ttsVoice.mShowName = getStringById(R.string.baidu_tts_sweet_female);
        ttsVoice.mType = 1;
        list.add(ttsVoice);

        ttsVoice = new TtsVoice();
        ttsVoice.mName = "baidu_girly_female";
        ttsVoice.mShowName = getStringById(R.string.baidu_tts_girly_female);
        ttsVoice.mType = 1;
        list.add(ttsVoice);

        // Finds the row of the stored voice. With no match selectedIndex stays -1 and no row is
        // highlighted; with several matches the last one wins. Example: two facade voices followed
        // by the four built-ins, stored name equal to the third built-in, gives index 4.
        int selectedIndex = -1;
        int index = 0;
        if (list != null && list.size() > 0) {
            for (TtsVoice voice : list) {
                if (chosenVoice.equalsIgnoreCase(voice.mName)) {
                    selectedIndex = index;
                }
                index++;

            }
        }
        // The list is non-empty here because four entries were just added, so setVoices always
        // accepts it; each of these two calls notifies the adapter.
        voiceAdapter.setVoices(list);
        voiceAdapter.setSelectedIndex(selectedIndex);
    }

    /**
     * 应用阅读速率
     */
    public final void applySpeed() {
        // Nothing happens unless the speed differs from the stored one, which avoids a needless
        // stop and replay. On a change the player is stopped, the speed stored and passed to
        // TtsFacade, and the current text replayed. Button state then follows the rule display
        // uses: at or above 100 the up button is disabled, at or below 10 the down button,
        // otherwise both are enabled.
        if (speed != AdSwitches.getTtsSpeed(getContext())) {
            TtsFacade.getInstance().stopPlayer();
            AdSwitches.setTtsSpeed(getContext(), speed);
            TtsFacade.getInstance().setSpeed(speed);
            TtsFacade.getInstance().repeat();
            if (speed >= 100) {
                speedUpView.setEnabled(false);
            } else if (speed <= 10) {
                speedDownView.setEnabled(false);
            } else {
                speedUpView.setEnabled(true);
                speedDownView.setEnabled(true);
            }
        }
    }

    /**
     * 显示toast
     * @param text 文字内容
     */
    public final void showToast(String text) {
        // One toast is created lazily with the activity and a 1500 duration, then reused with new
        // text, so repeated notices replace its text rather than creating more toasts.
        if (toast == null) {
            toast = ReaderToast.makeText(activity, text, 1500);
        }
        toast.setText(text);
        toast.show();
    }

    /**
     * 重置定时器显示
     */
    public final void resetTimer() {
        // Labels are reset before code 0 is sent; controller is called directly, so it must
        // already be set.
        resetTimerLabels();
        controller.setTimer(0);
    }
    /**
     * 更新指定定时器按钮的显示，name为"0"时恢复默认文字
     */
    public void setTimerLabel(int type,String name){
        // type uses the timer codes 1 to 5. Name "0" restores the default label; any other value
        // is shown as given in the selected colour. Type 1 restores the fixed 15-minute string and
        // compares ignoring case, while types 2 to 5 format the minute string with 30, 60, 90 or
        // 120 and compare exactly. Any other type changes nothing; name must not be null.
        if(type==1){
            if(name.equalsIgnoreCase("0")){
                timer15View.setText(getStringById(R.string.baidu_tts_timer_15));
                timer15View.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_common_color));
            }else{
                timer15View.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_select_color));
                timer15View.setText(name);
                }
        }else if(type==2){
            if(name.equals("0")){
                timer30View.setText(String.format(
                        CommonUtility.getStringById(R.string.common_format_minute),
                        (30)));
                timer30View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
            }else{
                timer30View.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_select_color));
                timer30View.setText(name);
            }
        }else if(type==3){
            if(name.equals("0")){
                timer60View.setText(String.format(
                        CommonUtility.getStringById(R.string.common_format_minute),
                        (60)));
                timer60View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
            }else{
                timer60View.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_select_color));
                timer60View.setText(name);
            }
        }else if(type==4){
            if(name.equals("0")){
                timer90View.setText(String.format(
                        CommonUtility.getStringById(R.string.common_format_minute),
                        (90)));
                timer90View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
            }else{
                timer90View.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_select_color));
                timer90View.setText(name);
            }
        }else if(type==5){
            if(name.equals("0")){
                timer120View.setText(String.format(
                        CommonUtility.getStringById(R.string.common_format_minute),
                        (120)));
                timer120View.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
            }else{
                timer120View.setTextColor(getContext().getResources().getColor(R.color.bdtts_text_select_color));
                timer120View.setText(name);

            }
        }
    }
    /**
     * 语音条目Adapter
     *
     */
    public class VoiceAdapter extends BaseAdapter {

        /**
         * 上下文
         */
        public Context context;

        /**
         * 条目选中索引
         */
        public int selectedIndex = -1;

        /**
         * 列表数据
         */
        public List<TtsVoice> voices;

        /**
         * 构造函数
         * @param context 上下文
         * @param selectedIndex 未使用，初始选中索引总为-1
         */
        public VoiceAdapter(Context context, int selectedIndex) {
            // voices starts empty, so getCount returns 0 until setVoices receives a non-empty
            // list.
            super();
            this.context = context;
            this.selectedIndex = -1;
            voices = new ArrayList<TtsVoice>();
        }

        /**
         * 更新语音列表
         * @param list 语音列表
         */
        public void setVoices(List<TtsVoice> list) {
            // A null or empty list is ignored and the previous one kept. A non-empty list is held
            // by reference, not copied, so later changes to it show up after the next notify.
            if (list != null && list.size() > 0) {
                voices = list;
                this.notifyDataSetChanged();
            }
        }
        /**
         * No range check: -1 or any index outside the list leaves every row unhighlighted, since
         * getView compares it with each position.
         */
        public void setSelectedIndex(int index){
            selectedIndex=index;
            this.notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return voices.size();
        }

        @Override
        public Object getItem(int position) {
            // A position outside the current list throws, as List.get does.
            return voices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row is inflated only when no old view is passed in, so text
            // and colour are set in both branches and the background is cleared for unselected
            // rows, or a recycled row would keep its previous look.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.item_tts_voice, parent, false);
            }
            TtsVoice voice = voices.get(position);
            TextView textView = (TextView) convertView.findViewById(R.id.item_tts_voice_name);
            textView.setText(voice.mShowName);
            if (selectedIndex == position) {
                // The framed background is added only when the FlavorUtils check is true; the
                // selected colour applies everywhere.
                if (FlavorUtils.isHuaWei()) {
                    textView.setBackgroundResource(R.drawable.tts_voice_box_bg);
                }
                textView.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_select_color));
            } else {
                textView.setBackgroundResource(0);
                textView.setTextColor(getContext().getResources().getColor(
                        R.color.bdtts_text_common_color));
            }
            return convertView;
        }
    }
    /**
     * 构造方法
     * @param activity 上下文
     */
    public TtsSettingDialog(Activity activity) {
        // The activity is kept for toasts. mDialog is built only if BaseDialog has not already
        // created it, and cancelling that dialog pauses playback through stopService.
        this.activity = activity;
        if (mDialog == null) {
            initDialog(activity, null, R.layout.ttssettingdlg, true,
                    false, true);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    stopService();
                }
            });
        }
        // initWidget looks up views in mDialog, so it must run after initDialog.
        initWidget();
    }
    @Override
    public void cancel() {
        // Timer labels are reset before the base class cancels; the controller's timer is left as
        // it is.
        resetTimerLabels();
        super.cancel();
    }
    /**
     * Each call reloads speed and voices, so the dialog reflects settings changed since it was
     * last shown.
     */
    public void display() {
        // 设置阅读速率
        speed = AdSwitches.getTtsSpeed(getContext());
        // 获取语音列表
        loadVoices();
        speedInfoView.setText(speed + "");
        // Example: speed 50 enables both buttons, 100 disables the up button and 10 disables the
        // down button.
        if (speed >= 100) {
            speedUpView.setEnabled(false);
        } else if (speed <= 10) {
            speedDownView.setEnabled(false);
        } else {
            speedUpView.setEnabled(true);
            speedDownView.setEnabled(true);
        }

        // The dialog is shown only while the host activity exists and is not finishing; otherwise
        // widgets are updated but nothing appears.
        if (null != mActivity && (!mActivity.isFinishing())) {

            DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
            // In landscape on a bezel-less device the content is padded left and right by the
            // status bar height; otherwise padding is cleared so a later portrait show does not
            // keep it.
            if (dm.widthPixels > dm.heightPixels && HardwareUtils.isBezelLessDevice(getActivity())) {
                if (contentView != null) {
                    contentView.setPadding(AppConstant.statusBarHeight, 0, AppConstant.statusBarHeight, 0);
                }
            }
            else{
                if (contentView != null) {
                    contentView.setPadding(0, 0, 0, 0);
                }
            }
            super.show();
        }
    }

    /**
     * The timer buttons and resetTimer call the controller directly, so set it before the dialog
     * is shown.
     */
    public void setController(TtsController controller) {
        this.controller = controller;
    }

    /**
     * 展示声音选择对话框，选中即生效
     * @param activity 上下文
     */
    public void showSoundChoiceAutoDialog(final Activity activity) {
        // In this popup, checking a button applies the mode at once and closes the popup; there is
        // no OK button.
        RDM.stat("event_XB712", null);
        soundChoice = AdSwitches.getTtsMode(getContext());
        LayoutInflater infla = LayoutInflater.from(activity);
        View view = infla.inflate(R.layout.tts_setting_dialog_choice, null);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.tts_setting_radio_group);
        choiceOneButton = (RadioButton) group.findViewById(R.id.tts_choice_one);
        choiceTwoButton = (RadioButton) group.findViewById(R.id.tts_choice_two);

        // Check state is set before the listeners are attached, so opening the popup writes
        // nothing; any stored mode other than 1 shows the first option checked.
        if (soundChoice == 1) {
            choiceOneButton.setChecked(false);
            choiceTwoButton.setChecked(true);
        } else {
            choiceOneButton.setChecked(true);
            choiceTwoButton.setChecked(false);
        }

        choiceOneButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // Only the checked event saves: mode 0 is stored and sent to TtsFacade, the other
                // button cleared, then the popup dismissed. choiceDialog is assigned below before
                // show, so it exists once a user can tap.
                if (isChecked) {
                    AdSwitches.setTtsMode(getContext(), 0);
                    TtsFacade.getInstance().setSpeechMixMode(0);
                    choiceTwoButton.setChecked(false);
                    choiceDialog.dismiss();
                }
            }
        });
        choiceTwoButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Same as the first option, with mode 1.
                    AdSwitches.setTtsMode(getContext(), 1);
                    TtsFacade.getInstance().setSpeechMixMode(1);
                    choiceOneButton.setChecked(false);
                    choiceDialog.dismiss();
                }
            }
        });
        // Tapping the row checks its button; if it is already checked the listener does not fire,
        // since CompoundButton reports only changes, so the popup stays open while the stat is
        // still recorded.
        view.findViewById(R.id.tts_layout_choice_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceOneButton.setChecked(true);
                RDM.stat("event_XB713", null);
            }
        });
        view.findViewById(R.id.tts_layout_choice_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceTwoButton.setChecked(true);
                RDM.stat("event_XB714", null);
            }
        });
        // Cancelable, with a Cancel button that only records a stat, so the stored mode stays
        // unchanged.
        ReaderAlertDialog.Builder builder = new ReaderAlertDialog.Builder(activity);
        choiceDialog = builder.setTitle(R.string.baidu_tts_dialog_title)
                .setView(view).setCancelable(true).setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RDM.stat("event_XB715", null);
                            }
                        }).create();
        choiceDialog.show();
    }



    /**
     * 显示声音选择对话框
     * @param activity 上下文
     */
    public void showSoundChoiceDialog(final Activity activity) {
        // In this popup a choice only updates soundChoice; the mode is stored when OK is pressed.
        soundChoice = AdSwitches.getTtsMode(getContext());
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.tts_setting_dialog_choice, null);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.tts_setting_radio_group);
        choiceOneButton = (RadioButton) group.findViewById(R.id.tts_choice_one);
        choiceTwoButton = (RadioButton) group.findViewById(R.id.tts_choice_two);

        if (soundChoice == 1) {
            choiceOneButton.setChecked(false);
            choiceTwoButton.setChecked(true);
        } else {
            choiceOneButton.setChecked(true);
            choiceTwoButton.setChecked(false);
        }

        choiceOneButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                if (isChecked) {
                    // soundChoice holds the pending selection until OK; the voice-list tap handler
                    // also reads it for its stat key.
                    soundChoice = 0;
                    choiceTwoButton.setChecked(false);
                }
            }
        });
        choiceTwoButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    soundChoice = 1;
                    choiceOneButton.setChecked(false);

                }
            }
        });
        view.findViewById(R.id.tts_layout_choice_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceOneButton.setChecked(true);
                RDM.stat("event_XB710", null);
            }
        });
        view.findViewById(R.id.tts_layout_choice_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceTwoButton.setChecked(true);
                RDM.stat("event_XB711", null);
            }
        });
        ReaderAlertDialog.Builder builder = new ReaderAlertDialog.Builder(activity);
        // Not cancelable, so back presses and outside taps do not close it.
        choiceDialog = builder.setTitle(R.string.baidu_tts_dialog_title).setCancelable(false)
                .setView(view)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK always stores soundChoice; the network notice is then shown only for
                        // mode 0 while connected but not on Wi-Fi, and the explicit dismiss sits
                        // inside that network branch.
                        AdSwitches.setTtsMode(getContext(), soundChoice);
                        // 在线合成，提醒
                        if (NetUtils.isNetworkConnected() && !NetUtils.isWifi()) {
                            if (soundChoice == 0) {
                                showToast(activity.getResources().getString(R.string.baidu_tts_net_notice));
                            }
                            dialog.dismiss();
                        }
                    }
                }).create();
        choiceDialog.show();
        // Attached after show; whenever the popup is dismissed it asks the controller, if one is
        // set, to reset its timer.
        choiceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (controller != null) {
                    controller.resetTimer();
                }
            }
        });
    }

    /**
     * 根据id获取字符串
     * @param id 字符串id
     * @return 字符串结果
     */
    public final String getStringById(int id) {
        // Delegates to CommonUtility, so every label in this class comes from the same resource
        // lookup.
        return CommonUtility.getStringById(id);
    }

    /**
     * Tts控制接口
     *
     */
    public interface TtsController {
        /**
         * Callbacks the host implements; setTimer receives 0 to clear or 1 to 5 for the 15, 30,
         * 60, 90 and 120 minute buttons, and resetTimer is called when the confirm-style choice
         * popup is dismissed.
         */
        void onRefresh();
        /**
         * 停止播放
         */
        void stop();
        /**
         * 定时播放
         * @param resetTimer 定时条件
         */
        void setTimer(int resetTimer);
        /**
         * 声音选择对话框关闭时回调
         */
        void resetTimer();
        /**
         * 启动设置界面
         */
        void openSettings();
    }
}
