/*
 * Dialog shown after a reward is sent. It shows optional extra text and lets the user write a
 * comment, which is sent as a background task. A text watcher sorts each edit into states: empty
 * or typing, which sets the divider colour, and too short, too long or normal, which sets the
 * limit tip and whether publishing is allowed. The statusMap records which state's look is already
 * applied, so views are only restyled when the state really changes. Toasts are posted through a
 * handler held by the dialog.
 */
package com.qq.reader.talmero.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.reader.seekbar.RewardCommitListener;

import com.qq.reader.common.readertask.protocol.VoteRewardCommentTask;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;
import com.qq.reader.core.utils.WeakReferenceHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The handler is built with this dialog as its callback, and handleMessage returns false. Only
 * posted runnables, such as toasts, are used.
 */
public class RewardSuccessDialog extends AlertDialog implements Handler.Callback {

    public Activity activity;

    public String extraInfo;

    public String rewardTarget;

    public long targetId;

    public TextView extraInfoView;

    public EditText commentEdit;

    public TextView publishView;

    public TextView limitTipsView;

    public View dividerView;

    public View contentView;


    // 赠送成功view的状态，默认是-1
    public int status = -1;

    /**
     * Keys for statusMap and cases in updateStatus. INIT and INPUT drive the divider colour, while
     * MIN, MAX and NORMAL drive the limit tip and the publish button.
     */
    private static final  int STATUS_TEXT_WATCHER_INIT = 0;
    private static final  int STATUS_TEXT_WATCHER_INPUT = 1;
    private static final  int STATUS_TEXT_WATCHER_MAX = 2;
    private static final  int STATUS_TEXT_WATCHER_MIN = 3;
    private static final  int STATUS_TEXT_WATCHER_NORMAL = 4;

    public WeakReferenceHandler handler;

    /**
     * Maps a state to whether its look is applied now. A missing key makes updateStatus do
     * nothing, so the watcher adds each key as false before its first use.
     */
    public Map<Integer,Boolean> statusMap;

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }


    public RewardSuccessDialog(Activity context, String target, long targetId, String extraInfo) {
        super(context);
        activity = context;
        this.rewardTarget = target;
        this.targetId = targetId;
        this.extraInfo = extraInfo;
        handler = new WeakReferenceHandler(this);
        statusMap = new HashMap<>();
        initViews();

    }


    @Override
    public void show() {
        // Shows nothing while the owning activity is finishing, so the dialog is never put on a
        // window that is going away.
        if (activity.isFinishing()) {
            return;
        }
        super.show();

    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 0) {
                if(statusMap.get(STATUS_TEXT_WATCHER_INPUT) ==null){
                    statusMap.put(STATUS_TEXT_WATCHER_INPUT,false);
                }
                status = STATUS_TEXT_WATCHER_INPUT;
            } else {
                if(statusMap.get(STATUS_TEXT_WATCHER_INIT) ==null){
                    statusMap.put(STATUS_TEXT_WATCHER_INIT,false);
                }
                status = STATUS_TEXT_WATCHER_INIT;
            }
            updateStatus(status);

            // Bands: 0–4 characters is MIN and turns publish off, 5–499 is NORMAL, and above 499
            // is MAX. Note that the empty case also falls into MIN.
            if (s.toString().length() < 5) {
                if(statusMap.get(STATUS_TEXT_WATCHER_MIN) ==null){
                    statusMap.put(STATUS_TEXT_WATCHER_MIN,false);
                }
                status = STATUS_TEXT_WATCHER_MIN;
            } else if (s.toString().length() > 499) {
                if(statusMap.get(STATUS_TEXT_WATCHER_MAX) ==null){
                    statusMap.put(STATUS_TEXT_WATCHER_MAX,false);
                }
                status = STATUS_TEXT_WATCHER_MAX;
                // Cuts the text to 500 characters. Changing the Editable here calls this watcher
                // again: 500 characters is still above 499 and gives MAX, and the second delete
                // removes nothing. For example, pasting 520 characters leaves 500, in the MAX
                // state.
                s.delete(500, s.toString().length());
            } else if (5 <= s.toString().length() && s.toString().length() <= 499){
                if(statusMap.get(STATUS_TEXT_WATCHER_NORMAL) ==null){
                    statusMap.put(STATUS_TEXT_WATCHER_NORMAL,false);
                }
                status = STATUS_TEXT_WATCHER_NORMAL;
            }
            updateStatus(status);



        }


    };

    public final void initViews(){

        // The layout is inflated here, before setView, so the view fields are filled before any
        // listener or updateStatus reads them.
        contentView = LayoutInflater.from(activity).inflate(R.layout.view_reward_sucess_dialog, null);
        extraInfoView = contentView.findViewById(R.id.extra_info);
        commentEdit = contentView.findViewById(R.id.vote_comment);
        publishView = contentView.findViewById(R.id.tv_publish);
        limitTipsView = contentView.findViewById(R.id.tv_limit_tips);
        dividerView = contentView.findViewById(R.id.divider);
        // The extra-info view is only made visible when there is text to show in it.
        if(!CommonUtility.isNullString(extraInfo)){
            extraInfoView.setVisibility(View.VISIBLE);
            extraInfoView.setText(extraInfo);
        }
        commentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the comment box has focus, the dialog window asks to keep the soft
                // keyboard showing.
                if(hasFocus){//如果组件获得焦点
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }

        });

        // The watcher is added after the view fields are set, since updateStatus returns early
        // while any of them is null.
        commentEdit.addTextChangedListener(textWatcher);

        setView(contentView);

        publishView.setOnClickListener(v -> {

            String commentContent = commentEdit.getText().toString();
            String text = null;
            // Text that is only whitespace is refused with a toast. Empty text falls back to the
            // trimmed hint, and any other text is sent trimmed.
            if (!CommonUtility.isNullString(commentContent) && CommonUtility.isNullString(commentContent.trim())) {

                showToast(activity.getApplicationContext().getString(R.string.votereward_content_not_enough));
                return;
            }
            else if(CommonUtility.isNullString(commentContent)){
                commentContent = commentEdit.getHint().toString().trim();
                text = commentContent;
            }else{
                text = commentContent.trim();
            }

            if(!NetUtils.isNetworkConnected()){
                showToast(activity.getApplicationContext().getString(R.string.net_error_tip));
            }else {
                // Inside the lambda, this is the dialog, so the commit listener gets the dialog.
                VoteRewardCommentTask commentTask = new VoteRewardCommentTask(targetId, rewardTarget, text, new RewardCommitListener(this));
                ReaderTaskHandler.getInstance().addTask(commentTask);
            }
        });

    }


    public void updateStatus(int currentStatus) {
        // Returns when views are missing or when this state was never put in statusMap.
        if (limitTipsView == null || publishView == null || dividerView == null || statusMap==null || statusMap.get(currentStatus) == null){
            return ;
        }

        switch (currentStatus) {
            case STATUS_TEXT_WATCHER_INIT:
                // Each case only restyles when its flag is false, then sets its own flag to true
                // and clears the flags of the other states in its group. Repeating the same state
                // then does nothing.
                if (!statusMap.get(STATUS_TEXT_WATCHER_INIT)) {
                    Log.d("RewardSuccessDialog","refresh STATUS_TEXT_WATCHER_INIT");
                    dividerView.setBackgroundColor(CommonUtility.getColorById(R.color.vote_comment_edit_divider_color_init));
                    statusMap.put(STATUS_TEXT_WATCHER_INIT,true);
                    statusMap.put(STATUS_TEXT_WATCHER_INPUT,false);
                }
                break;
            case STATUS_TEXT_WATCHER_INPUT:
                if (!statusMap.get(STATUS_TEXT_WATCHER_INPUT)) {
                    Log.d("RewardSuccessDialog","refresh STATUS_TEXT_WATCHER_INPUT");
                    dividerView.setBackgroundColor(CommonUtility.getColorById(R.color.vote_comment_edit_divider_color_input));
                    statusMap.put(STATUS_TEXT_WATCHER_INIT,false);
                    statusMap.put(STATUS_TEXT_WATCHER_INPUT,true);
                }
                break;
            case STATUS_TEXT_WATCHER_MAX:
                if (!statusMap.get(STATUS_TEXT_WATCHER_MAX)) {
                    Log.d("RewardSuccessDialog","refresh STATUS_TEXT_WATCHER_MAX");
                    limitTipsView.setText(CommonUtility.getStringById(R.string.vote_comment_input_limit_max));
                    limitTipsView.setTextColor(CommonUtility.getColorById(R.color.vote_comment_limit_max_text_color));
                    // Publishing stays allowed at the limit, because the text has just been cut to
                    // 500 characters.
                    publishView.setEnabled(true);
                    statusMap.put(STATUS_TEXT_WATCHER_MAX,true);
                    statusMap.put(STATUS_TEXT_WATCHER_MIN,false);
                    statusMap.put(STATUS_TEXT_WATCHER_NORMAL,false);
                }
                break;
            case STATUS_TEXT_WATCHER_MIN:
                if (!statusMap.get(STATUS_TEXT_WATCHER_MIN)) {
                    Log.d("RewardSuccessDialog","refresh STATUS_TEXT_WATCHER_MIN");
                    limitTipsView.setText(CommonUtility.getStringById(R.string.vote_comment_input_limit_min));
                    limitTipsView.setTextColor(CommonUtility.getColorById(R.color.vote_comment_limit_min_text_color));
                    publishView.setEnabled(false);
                    statusMap.put(STATUS_TEXT_WATCHER_MAX,false);
                    statusMap.put(STATUS_TEXT_WATCHER_MIN,true);
                    statusMap.put(STATUS_TEXT_WATCHER_NORMAL,false);
                }
                break;

            case STATUS_TEXT_WATCHER_NORMAL:
                if (!statusMap.get(STATUS_TEXT_WATCHER_NORMAL)) {
                    Log.d("RewardSuccessDialog","refresh STATUS_TEXT_WATCHER_NORMAL");
                    limitTipsView.setText(CommonUtility.getStringById(R.string.vote_comment_input_limit_input));
                    // Uses the same text colour as the MIN tip, but with the normal input message.
                    limitTipsView.setTextColor(CommonUtility.getColorById(R.color.vote_comment_limit_min_text_color));
                    publishView.setEnabled(true);
                    statusMap.put(STATUS_TEXT_WATCHER_MAX,false);
                    statusMap.put(STATUS_TEXT_WATCHER_MIN,false);
                    statusMap.put(STATUS_TEXT_WATCHER_NORMAL,true);

                }
                break;
        }
    }

    public void showToast(String message) {
        // The toast is posted through the dialog's handler instead of being shown directly.
        handler.post(() -> {

                ReaderToast.makeText(activity, message, 0).show();
        });
    }

}
