package com.qq.reader.view.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;

public class AlertDialogBuilder extends AlertDialog.Builder {

	public AlertDialogBuilder(Context context) {
		super(context);
	}

	/**
	 * 创建一个红色字体的删除Title
	 */
	public static Spannable buildDeleteTitle() {
		Spannable content = new SpannableString(ReaderApplication.getInstance().getString(R.string.common_delete));
		int len = content.length();
		ForegroundColorSpan span  = new ForegroundColorSpan(Color.parseColor("#FA2A2D"));
		content.setSpan(span, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return content;
	}

	@Override
	public AlertDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
		return (AlertDialogBuilder) super.setAdapter(adapter, listener);
	}

	@Override
	public AlertDialogBuilder setCancelable(boolean z) {
		return (AlertDialogBuilder) super.setCancelable(z);
	}

	@Override
	public AlertDialogBuilder setCursor(Cursor cursor, DialogInterface.OnClickListener listener, String s) {
		return (AlertDialogBuilder) super.setCursor(cursor,listener,s);
	}

	@Override
	public AlertDialogBuilder setCustomTitle(View view) {
		return (AlertDialogBuilder) super.setCustomTitle(view);
	}

	@Override
	public AlertDialogBuilder setIconAttribute(int i) {
		return (AlertDialogBuilder) super.setIconAttribute(i);
	}

	@Override
	public AlertDialogBuilder setInverseBackgroundForced(boolean z) {
		return (AlertDialogBuilder) super.setInverseBackgroundForced(z);
	}

	@Override
	public AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
		return (AlertDialogBuilder) super.setOnCancelListener(onCancelListener);
	}

	@Override
	public AlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
		return (AlertDialogBuilder) super.setOnDismissListener(onDismissListener);
	}

	@Override
	public AlertDialogBuilder setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		return (AlertDialogBuilder) super.setOnItemSelectedListener(listener);
	}

	@Override
	public AlertDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
		return (AlertDialogBuilder) super.setOnKeyListener(onKeyListener);
	}

	@Override
	public AlertDialogBuilder setView(View view) {
		view.setPadding(CommonUtility.dip2px(15), 0, CommonUtility.dip2px(15), 0);
		return (AlertDialogBuilder) super.setView(view);
	}

	@Override
	public AlertDialogBuilder setIcon(Drawable drawable) {
		return (AlertDialogBuilder) super.setIcon(drawable);
	}

	@Override
	public AlertDialogBuilder setItems(CharSequence[] charSequences, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setItems(charSequences,onClickListener);
	}

	@Override
	public AlertDialogBuilder setMessage(CharSequence charSequence) {
		return (AlertDialogBuilder)super.setMessage(charSequence);
	}

	@Override
	public AlertDialogBuilder setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setNegativeButton(charSequence,onClickListener);
	}

	@Override
	public AlertDialogBuilder setNeutralButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setNeutralButton(charSequence,onClickListener);
	}

	@Override
	public AlertDialogBuilder setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setPositiveButton(charSequence,onClickListener);
	}

	@Override
	public AlertDialogBuilder setTitle(CharSequence charSequence) {
		return (AlertDialogBuilder)super.setTitle(charSequence);
	}

	@Override
	public AlertDialogBuilder setIcon(int i) {
		return (AlertDialogBuilder)super.setIcon(i);
	}

	@Override
	public AlertDialogBuilder setItems(int i, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setItems(i,onClickListener);
	}

	@Override
	public AlertDialogBuilder setMessage(int i) {
		return (AlertDialogBuilder)super.setMessage(i);
	}

	@Override
	public AlertDialogBuilder setMultiChoiceItems(Cursor cursor, String s, String s1, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
		return (AlertDialogBuilder)super.setMultiChoiceItems(cursor,s,s1,onMultiChoiceClickListener);
	}

	@Override
	public AlertDialogBuilder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setNegativeButton(i,onClickListener);
	}

	@Override
	public AlertDialogBuilder setNeutralButton(int i, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setNeutralButton(i,onClickListener);
	}

	@Override
	public AlertDialogBuilder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setPositiveButton(i,onClickListener);
	}

	@Override
	public AlertDialogBuilder setTitle(int i) {
		return (AlertDialogBuilder)super.setTitle(i);
	}

	@Override
	public AlertDialogBuilder setMultiChoiceItems(CharSequence[] charSequences, boolean[] zs, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
		return (AlertDialogBuilder)super.setMultiChoiceItems(charSequences,zs,onMultiChoiceClickListener);
	}

	@Override
	public AlertDialogBuilder setSingleChoiceItems(ListAdapter adapter, int i, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setSingleChoiceItems(adapter,i,onClickListener);
	}

	@Override
	public AlertDialogBuilder setMultiChoiceItems(int i, boolean[] zs, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
		return (AlertDialogBuilder)super.setMultiChoiceItems(i,zs,onMultiChoiceClickListener);
	}

	@Override
	public AlertDialogBuilder setSingleChoiceItems(Cursor cursor, int i, String s, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setSingleChoiceItems(cursor,i,s,onClickListener);
	}

	@Override
	public AlertDialogBuilder setSingleChoiceItems(CharSequence[] charSequences, int i, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setSingleChoiceItems(charSequences,i,onClickListener);
	}

	@Override
	public AlertDialogBuilder setSingleChoiceItems(int i, int i1, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setSingleChoiceItems(i,i1,onClickListener);
	}


}
