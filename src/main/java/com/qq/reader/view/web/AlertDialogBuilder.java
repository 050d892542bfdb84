/*
 * Subclass of the platform AlertDialog.Builder whose setters are overridden to return
 * AlertDialogBuilder, so a chain of calls keeps this type. Each override passes its arguments
 * unchanged to the superclass and casts the result, which holds because the platform builder
 * setters return the builder itself. setView is the one override that changes behaviour: it pads
 * the given view horizontally before passing it on. A static helper builds a colored title for
 * delete dialogs.
 */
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
		// The string comes from the application instance rather than a builder context, which lets
		// the method be static and usable before any builder exists.
		Spannable content = new SpannableString(ReaderApplication.getInstance().getString(R.string.common_delete));
		int len = content.length();
		ForegroundColorSpan span  = new ForegroundColorSpan(Color.parseColor("#FA2A2D"));
		// The span covers the whole string. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at
		// either end from taking the color, and an empty string gets a zero-length span.
		content.setSpan(span, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return content;
	}

	@Override
	public AlertDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
		// The listener's onClick receives the index of the adapter item that was tapped.
		return (AlertDialogBuilder) super.setAdapter(adapter, listener);
	}

	@Override
	public AlertDialogBuilder setCancelable(boolean cancelable) {
		// With false, the back key no longer cancels the dialog, so the buttons or code must close
		// it.
		return (AlertDialogBuilder) super.setCancelable(cancelable);
	}

	@Override
	public AlertDialogBuilder setCursor(Cursor cursor, DialogInterface.OnClickListener listener, String labelColumn) {
		// labelColumn names the cursor column whose values become the item labels.
		return (AlertDialogBuilder) super.setCursor(cursor,listener,labelColumn);
	}

	@Override
	public AlertDialogBuilder setCustomTitle(View view) {
		return (AlertDialogBuilder) super.setCustomTitle(view);
	}

	@Override
	public AlertDialogBuilder setIconAttribute(int attrId) {
		// The icon is resolved from a theme attribute id rather than given as a drawable or
		// resource.
		return (AlertDialogBuilder) super.setIconAttribute(attrId);
	}

	@Override
	public AlertDialogBuilder setInverseBackgroundForced(boolean useInverseBackground) {
		return (AlertDialogBuilder) super.setInverseBackgroundForced(useInverseBackground);
	}

	@Override
	public AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
		// Cancel listeners run only when the dialog is cancelled, while dismiss listeners run on
		// every dismissal.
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
		// Left and right padding become the value of CommonUtility.dip2px(15), and top and bottom
		// become 0, replacing any padding the view already had. The view must be non-null because
		// it is used before the call is passed on.
		view.setPadding(CommonUtility.dip2px(15), 0, CommonUtility.dip2px(15), 0);
		return (AlertDialogBuilder) super.setView(view);
	}

	@Override
	public AlertDialogBuilder setIcon(Drawable drawable) {
		return (AlertDialogBuilder) super.setIcon(drawable);
	}

	@Override
	public AlertDialogBuilder setItems(CharSequence[] charSequences, DialogInterface.OnClickListener onClickListener) {
		// The listener receives the index of the tapped item in charSequences.
		return (AlertDialogBuilder)super.setItems(charSequences,onClickListener);
	}

	@Override
	public AlertDialogBuilder setMessage(CharSequence charSequence) {
		return (AlertDialogBuilder)super.setMessage(charSequence);
	}

	@Override
	public AlertDialogBuilder setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
		// The three button setters here and the int overloads below each fill one button slot, and
		// a later call for the same slot replaces the earlier text and listener.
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
	public AlertDialogBuilder setIcon(int iconId) {
		// The int overloads take resource ids that the platform resolves with the builder's
		// context.
		return (AlertDialogBuilder)super.setIcon(iconId);
	}

	@Override
	public AlertDialogBuilder setItems(int itemsId, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setItems(itemsId,onClickListener);
	}

	@Override
	public AlertDialogBuilder setMessage(int messageId) {
		return (AlertDialogBuilder)super.setMessage(messageId);
	}

	@Override
	public AlertDialogBuilder setMultiChoiceItems(Cursor cursor, String isCheckedColumn, String labelColumn, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
		// isCheckedColumn gives each row's checked state and labelColumn its text.
		return (AlertDialogBuilder)super.setMultiChoiceItems(cursor,isCheckedColumn,labelColumn,onMultiChoiceClickListener);
	}

	@Override
	public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setNegativeButton(textId,onClickListener);
	}

	@Override
	public AlertDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setNeutralButton(textId,onClickListener);
	}

	@Override
	public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setPositiveButton(textId,onClickListener);
	}

	@Override
	public AlertDialogBuilder setTitle(int titleId) {
		return (AlertDialogBuilder)super.setTitle(titleId);
	}

	@Override
	public AlertDialogBuilder setMultiChoiceItems(CharSequence[] charSequences, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
		// checkedItems holds the initial checked state, one entry per item in charSequences.
		return (AlertDialogBuilder)super.setMultiChoiceItems(charSequences,checkedItems,onMultiChoiceClickListener);
	}

	@Override
	public AlertDialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener onClickListener) {
		// checkedItem is the index shown as selected when the list opens.
		return (AlertDialogBuilder)super.setSingleChoiceItems(adapter,checkedItem,onClickListener);
	}

	@Override
	public AlertDialogBuilder setMultiChoiceItems(int itemsId, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
		return (AlertDialogBuilder)super.setMultiChoiceItems(itemsId,checkedItems,onMultiChoiceClickListener);
	}

	@Override
	public AlertDialogBuilder setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setSingleChoiceItems(cursor,checkedItem,labelColumn,onClickListener);
	}

	@Override
	public AlertDialogBuilder setSingleChoiceItems(CharSequence[] charSequences, int checkedItem, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setSingleChoiceItems(charSequences,checkedItem,onClickListener);
	}

	@Override
	public AlertDialogBuilder setSingleChoiceItems(int itemsId, int checkedItem, DialogInterface.OnClickListener onClickListener) {
		return (AlertDialogBuilder)super.setSingleChoiceItems(itemsId,checkedItem,onClickListener);
	}


}
