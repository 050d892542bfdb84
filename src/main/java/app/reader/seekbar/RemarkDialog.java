/*
 * Full-screen note editor whose whole setup happens once, in the constructor. The window is sized
 * to the display and resizes for the soft keyboard. The title, hint, and save and back buttons are
 * then wired. Save hands the trimmed text to the RemarkSaveListener, hides the keyboard and
 * cancels the dialog 500 ms later; back does the same without the callback. OPPO builds show the
 * common title bar. setRemarkText prefills the text, and setListener must run before save is
 * tapped.
 */
package app.reader.seekbar;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;

/**
 * 阅读页"笔记"弹窗：全屏输入区 + 保存/返回按钮，对应 XML 布局 {@code R.layout.remark_dialog}。
 * <p>
 * 交互要点：
 * <ol>
 *   <li>华为版本显示字数提示（超过 900 字时显示），并在创建时弹出键盘；</li>
 *   <li>保存时回调输入内容，隐藏键盘，0.5s 后关闭窗口；返回时隐藏键盘，0.5s 后关闭窗口。</li>
 * </ol>
 */
public class RemarkDialog extends BaseDialog {

    public ImageView backButton;// 返回按钮
    public TextView saveButton;// 保存按钮
    public TextView textCount;// 显示内容字数
    public EditText editText = null;// 编辑框

    public Context context;//上下文

    /**
     * 保存笔记内容的回调接口
     */
    public interface RemarkSaveListener {
        /**
         * 提交笔记内容的回调。
         *
         * @param content 用户在编辑框中输入的笔记正文（已 trim）
         */
        void onNoteSubmitted(String content);
    }

    //保存笔记内容的回调
    public RemarkSaveListener listener;

    /**
     * 注册笔记提交回调。
     *
     * @param listener 接收用户编辑后提交内容的监听器
     */
    public void setListener(RemarkSaveListener listener) {
        this.listener = listener;
    }

    public RemarkDialog(Activity activity) {

        context = activity;

        // Setup runs only when BaseDialog has not already created mDialog; otherwise no views are
        // bound and editText stays null.
        if (mDialog == null) {
            initDialog(activity, null, R.layout.remark_dialog, 0, false);

            // Width and height are set to the display's pixel size so the dialog covers the
            // screen; for example, a 1080x2340 display gives a 1080x2340 window.
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            lp.width = dm.widthPixels;
            lp.height = dm.heightPixels;
            mDialog.getWindow().setAttributes(lp);
            // ADJUST_RESIZE shrinks the window when the keyboard opens, which keeps the edit area
            // above it.
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mDialog.getWindow().setWindowAnimations(com.qq.reader.baseui.R.style.Animation_downFadeIn);


            // OPPO builds show the common title layout and hide its black divider.
            if (FlavorUtils.isOPPO()) {
                View view = mDialog.findViewById(R.id.commonTitlerLayout);
                view.setVisibility(View.VISIBLE);
                View divide=view.findViewById(R.id.black_divider);
                divide.setVisibility(View.GONE);
            }
            TextView title = (TextView) mDialog.findViewById(R.id.profile_header_title);
            title.setText(R.string.common_note);

            editText = (EditText) mDialog.findViewById(R.id.remark_edit_text);
            editText.setHint(R.string.note_no_date_in_edit);

            // textCount is looked up and the watcher added only on Huawei builds, so no other
            // build touches the counter.
            if (FlavorUtils.isHuaWei()) {
                textCount = (TextView) mDialog.findViewById(R.id.remark_text_count);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The counter appears only above 900 characters; for example, 950 shows
                        // "950/1000" and an 18dp bottom padding keeps the text clear of it. At 900
                        // or fewer, the counter hides and the padding returns to zero. This
                        // watcher does not limit the input length.
                        if (s.length() > 900) {
                            textCount.setVisibility(View.VISIBLE);
                            textCount.setText(s.length() + "/1000");
                            editText.setPadding(0, 0, 0, CommonUtility.dip2px(18));
                        } else {
                            textCount.setVisibility(View.GONE);
                            editText.setPadding(0, 0, 0, 0);
                        }

                    }
                });
                // On Huawei builds the keyboard is requested at once, subject to the 1 s delay
                // inside showKeyboard.
                showKeyboard();
            }
            
            //保存按钮
            saveButton = (TextView) mDialog.findViewById(R.id.profile_header_right_button);
            saveButton.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c301));
            saveButton.setVisibility(View.VISIBLE);
            // Huawei builds keep the button text from the layout; all other builds set it to the
            // save string.
            if (!FlavorUtils.isHuaWei()) {
                saveButton.setText(R.string.common_save);
            }

            // The listener is called without a null check, so setListener must run before the user
            // can tap save.
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回调保存的笔记内容
                    listener.onNoteSubmitted(editText.getText().toString().trim());
                    hideKeyboard();
                    // The keyboard is hidden first, and cancel is posted 500 ms later on the main
                    // thread, where the click is handled.
                    new Handler().postDelayed(() -> cancel(),500);
                }

            });

            backButton = (ImageView) mDialog.findViewById(R.id.profile_header_left_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    new Handler().postDelayed(() -> cancel(),500);
                }
            });
        }
    }

    /**
     * 预填用户已有笔记内容（编辑场景）。
     *
     * @param text 已保存的笔记文本
     */
    public void setRemarkText(String text) {
        // Does nothing when setup did not bind the views; text must not be null, because its
        // length puts the cursor at the end ("abc" puts it at 3).
        if (editText != null) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
    }

    /**
     * 让编辑框获取焦点，延迟 1s 后弹出系统软键盘。
     */
    public void showKeyboard() {
        // Focus is taken at once, while the keyboard request is posted 1000 ms later on the view's
        // own queue.
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 1000);

    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Uses editText's window token, so this depends on the constructor having bound editText.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
