/*
 * An EditText that shows a clear icon at its right end while it is focused and holds text, empties
 * itself when a touch is released over that icon, and cuts its content back to 500 characters with
 * a toast. init registers the view as its own focus listener and text watcher. onFocusChange
 * stores the focus state in focused, and onTextChanged reads that flag so the icon follows the
 * content only while focused. An optional FocusCallback is told when focus is gained.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.qq.reader.baseui.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.ToastUtils;

/**
 * 输入框控件
 * 1.点击右侧清除图标可以把内容清除;
 * 2.focus且有内容时显示清除按钮;
 * 3.内容超过500字时截断并提示
 */
public class ClearEditText extends AppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {
    public Drawable clearIcon;
    public boolean focused;
    public FocusCallback focusCallback;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right drawable, so a right drawable set in XML is reused as the clear
        // icon, and the bundled selector is used only when none was given.
        clearIcon = drawables[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.icon_edittext_close_selector);
        }
        // setCompoundDrawables draws with the bounds already on the drawable, so the icon is sized
        // here to a square the height of the text, e.g. 16px text gives a 16x16 icon.
        clearIcon.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        setCompoundDrawablePadding(CommonUtility.dip2px(12.0F));
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable editables) {
        // Pasting 520 characters deletes the range 500 to 520. That delete fires this callback
        // again, but it sees 500 characters and stops.
        if (editables.toString().length() > 500) {
            editables.delete(500, editables.toString().length());
            ToastUtils.showToast_Short(getContext(), BaseApplication.Companion.getINSTANCE().getString(R.string.votereward_content_limit));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * 设置清除图标是否可见
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // The left, top and bottom drawables are passed back as they are, so only the right slot
        // changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们抬起的位置来模拟它：当抬起的位置在
     * EditText的宽度 - 图标及右侧间距的总宽度 和 EditText的宽度 - 右侧间距 之间时，就认为点击了清除图标。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean condition1 = false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // getTotalPaddingRight covers the padding, the drawable padding and the icon. With
                // width 600, padding 20, icon 40 and drawable padding 36, a release with x between
                // 504 and 580 clears the text.
                condition1 = ((event.getX() > (getWidth() - getTotalPaddingRight())) && (event.getX() < ((getWidth() - getPaddingRight()))));
                if (condition1) {
                    this.setText("");
                }
            }
        }
        // The event still goes to the superclass, so cursor placement and focus still work after a
        // clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean isFocused) {
        focused = isFocused;
        if (isFocused) {
            // On gaining focus, the icon shows only if text is already there.
            setClearIconVisible(getText().length() > 0);
            if (focusCallback != null) {
                focusCallback.onFocusGained(isFocused);
            }
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // While unfocused, text changes such as a setText from code leave the icon hidden.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    public void setFocusChangeListener(FocusCallback callback) {
        this.focusCallback = callback;
    }

    public interface FocusCallback {
        void onFocusGained(boolean isFocused);
    }


}
