/*
 * Builds and drives a message dialog inside a given Window. AlertParams collects title, message,
 * icon, button texts, listeners and list data, and its apply copies them into an AlertController;
 * installContent later inflates the layout and binds those stored values. setButton wraps each
 * button listener in a Message aimed at ButtonHandler. The shared buttonClickListener sends a copy
 * of the matching Message on a tap, then may post a dismiss message to the same handler. Values
 * set before installContent are the ones setupContent and setupButtons render, so configuration
 * comes first.
 */
package com.qq.reader.view;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.qq.reader.baseui.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;

import java.lang.ref.WeakReference;

public class AlertController {

    static {
        CommonUtility.dip2px(24f);
    }

    /**
     * Passed to ButtonHandler for callbacks and dismissal, and handed to item click listeners.
     */
    public final DialogInterface dialog;
    /**
     * Shared by both buttons; it tells them apart by identity against the stored button fields.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View view)
        {
            Message message = null;
            // Message.obtain copies the stored template, so the same template can be sent again on
            // later taps.
            if(view != positiveButton || positiveMessage == null)
            {
                if(view == negativeButton && negativeMessage != null)
                    message = Message.obtain(negativeMessage);
                else
                if(view == neutralButton && neutralMessage != null)
                    message = Message.obtain(neutralMessage);
            } else
            {
                message = Message.obtain(positiveMessage);
            }
            if(message != null)
                message.sendToTarget();
            // Only a positive tap that has a message and autoDismiss false keeps the dialog open;
            // any other click posts what 1. For example, with autoDismiss false a positive tap
            // runs its listener and stays open, while a negative tap runs its listener and then
            // closes.
            if(view != positiveButton || positiveMessage == null || autoDismiss)
                handler.obtainMessage(1, dialog).sendToTarget();
        }

    };
    public TextView negativeButton;
    /**
     * -1 keeps the layout's background; any other value is a drawable resource id applied in
     * setupButtons.
     */
    public int negativeButtonBackground;
    /**
     * -1 keeps the layout's color; any other value is a color resource id resolved through the
     * application resources.
     */
    public int negativeButtonTextColor;
    public DialogInterface.OnClickListener negativeListener;
    public Message negativeMessage;
    public CharSequence negativeText;
    /**
     * Index recorded by buildListView via setCheckedItem.
     */
    public int checkedItem;
    /**
     * -1 until setIconResource; positive ids load an image and 0 hides the icon view.
     */
    public int iconId;
    public ImageView iconView;
    /**
     * Defaults to true; see the dismissal rule in buttonClickListener.
     */
    public boolean autoDismiss;
    /**
     * Attached to listView by setupContent when both are present.
     */
    public ListAdapter adapter;
    public TextView messageView;
    public Message neutralMessage;
    public TextView neutralButton;
    /**
     * Target of forwarded key events; while null, onKeyDown and onKeyUp report the key as
     * unhandled.
     */
    public ScrollView scrollView;
    public TextView titleView;
    /**
     * Container in the inflated layout that receives the list or custom view.
     */
    public ViewGroup body;
    /**
     * -1 by default; a positive value fixes the pixel height of the view added to body, otherwise
     * it fills body.
     */
    public int listViewHeight;
    
    /**
     * Runs button callbacks and dismissals on the Looper of the thread that created it, since the
     * default Handler constructor is used. Messages with what -1, -2 or -3 carry a
     * DialogInterface.OnClickListener as obj, which is called with the dialog and the button code.
     * What 1 carries the dialog itself and dismisses it.
     */
    public static final class ButtonHandler extends Handler
    {

        @Override
        public void handleMessage(Message message)
        {
            switch(message.what)
            {
            case -3: 
            case -2: 
            case -1: 
                ((DialogInterface.OnClickListener)message.obj).onClick(dialogRef.get(), message.what);
                break;

            case 1: 
                ((DialogInterface)message.obj).dismiss();
                break;
            }
        }

        /**
         * get() yields null once the dialog has been collected, and the listener then receives
         * null.
         */
        public WeakReference<DialogInterface> dialogRef;

        public ButtonHandler(DialogInterface dialog)
        {
            dialogRef = new WeakReference<DialogInterface>(dialog);
        }
    }


    /**
     * Every custom color, background, icon and list height starts at -1, the not-set mark tested
     * elsewhere.
     */
    public AlertController(Context context, DialogInterface dialog, Window window)
    {
        positiveButtonBackground = -1;
        positiveButtonTextColor = -1;
        negativeButtonBackground = -1;
        negativeButtonTextColor = -1;
        iconId = -1;
        listViewHeight = -1;
        autoDismiss = true;
        this.dialog = dialog;
        this.window = window;
        handler = new ButtonHandler(dialog);
    }

    public static TextView getPositiveButton(AlertController controller)
    {
        return controller.positiveButton;
    }

    public static Message getPositiveMessage(AlertController controller)
    {
        return controller.positiveMessage;
    }

    public static TextView getNegativeButton(AlertController controller)
    {
        return controller.negativeButton;
    }

    public static Message getNegativeMessage(AlertController controller)
    {
        return controller.negativeMessage;
    }

    public static TextView getNeutralButton(AlertController controller)
    {
        return controller.neutralButton;
    }

    public static Message getNeutralMessage(AlertController controller)
    {
        return controller.neutralMessage;
    }

    public static boolean isAutoDismiss(AlertController controller)
    {
        return controller.autoDismiss;
    }

    public static DialogInterface getDialog(AlertController controller)
    {
        return controller.dialog;
    }

    public static Handler getHandler(AlertController controller)
    {
        return controller.handler;
    }

    /**
     * Returns the stored value so callers can use it inline.
     */
    public static int setCheckedItem(AlertController controller, int item)
    {
        controller.checkedItem = item;
        return item;
    }

    /**
     * Depth-first search that scans children last to first and returns true at the first view
     * whose onCheckIsTextEditor is true. installContent uses the result to choose window flags.
     */
    public static boolean containsTextEditor(View view)
    {
        if(view.onCheckIsTextEditor())
            return true;
        if(view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup)view;
            for(int i = group.getChildCount(); i > 0;)
            {
                i--;
                if(containsTextEditor(group.getChildAt(i)))
                    return true;
            }

        }
        return false;
    }

    /**
     * Every lookup goes through window.findViewById, so this only works after installContent has
     * set the layout. It binds title, message and the list or custom view, then configures the
     * buttons.
     */
    public final void setupContent()
    {
        titleView = (TextView)window.findViewById(R.id.message_dialog_title);
        if(titleView != null)
        {
            if(!TextUtils.isEmpty(title))
                titleView.setText(title);
            else
            {
                // With no title, on the two device flavors FlavorUtils checks, the body gets the
                // top-rounded background so that edge keeps its shape.
                titleView.setVisibility(View.GONE);
                if((FlavorUtils.isSamsung() || FlavorUtils.isVivo()) && window.findViewById(R.id.body) != null)
                    window.findViewById(R.id.body).setBackgroundResource(R.drawable.message_dialog_corner_top);
            }
        }
        // messageView is used without a null check, so the layout must contain this id.
        messageView = (TextView)window.findViewById(R.id.message_dialog_message);
        if(message != null)
        {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else
        {
            messageView.setVisibility(View.GONE);
        }
        body = (ViewGroup)window.findViewById(R.id.body);
        // A list takes precedence: it replaces view, so a custom view stored earlier is not added.
        if(listView != null)
        {
            view = listView;
            if(adapter != null)
                listView.setAdapter(adapter);
        }
        if(view != null)
        {
            // Example: listViewHeight 300 adds the view at full width (-1 is MATCH_PARENT) and 300
            // px tall, with body's minimum height reset.
            if(listViewHeight > 0)
            {
                if(body != null)
                {
                    body.setMinimumHeight(0);
                    body.addView(view, new android.view.ViewGroup.LayoutParams(-1, listViewHeight));
                }
            } else
            {
                body.addView(view, new android.view.ViewGroup.LayoutParams(-1, -1));
            }
            // With neither positive nor negative text, color 0 makes the body background
            // transparent.
            if(TextUtils.isEmpty(positiveText) && TextUtils.isEmpty(negativeText))
                body.setBackgroundColor(0);
        }
        setupButtons();
    }

    /**
     * Returns true when the positive or negative button is shown. whichButtons starts at 1 or 0
     * from the positive text and gains bit 2 from the negative text, so both together give 3 and
     * no single button is styled.
     */
    public final boolean setupButtons()
    {
        positiveButton = (TextView)window.findViewById(R.id.sureButton);
        View divider = window.findViewById(R.id.button_divider);
        positiveButton.setOnClickListener(buttonClickListener);
        negativeButton = (TextView)window.findViewById(R.id.cancelButton);
        negativeButton.setOnClickListener(buttonClickListener);
        if (positiveButtonBackground != -1) {
            positiveButton.setBackgroundResource(positiveButtonBackground);
        }
        if (positiveButtonTextColor != -1) {
            positiveButton.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(positiveButtonTextColor));
        }
        // bit mask of the shown buttons: 1 positive, 2 negative, 4 neutral
        int whichButtons;
        // Hiding either button also hides the divider, which only separates two visible buttons.
        if(TextUtils.isEmpty(positiveText))
        {
            positiveButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            // When only the negative button remains and it has no custom background, the
            // flavor-specific bottom-rounded background goes on it; the negative branch below
            // mirrors this for the positive button.
            if((FlavorUtils.isSamsung() || FlavorUtils.isVivo()) && negativeButtonBackground == -1 && negativeButton != null) {
                negativeButton.setBackgroundResource(R.drawable.message_dialog_corner_bottom);
            }
            whichButtons = 0;
        } else
        {
            positiveButton.setText(positiveText);
            positiveButton.setVisibility(View.VISIBLE);
            whichButtons = 1;
        }
        if (negativeButtonBackground != -1) {
            negativeButton.setBackgroundResource(negativeButtonBackground);
        }
        if (negativeButtonTextColor != -1) {
            negativeButton.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(negativeButtonTextColor));
        }
        if(TextUtils.isEmpty(negativeText))
        {
            negativeButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            if ((FlavorUtils.isSamsung() || FlavorUtils.isVivo()) && positiveButtonBackground == -1 && positiveButton != null) {
                positiveButton.setBackgroundResource(R.drawable.message_dialog_corner_bottom);
            }
        } else
        {
            negativeButton.setText(negativeText);
            negativeButton.setVisibility(View.VISIBLE);
            whichButtons |= 2;
        }
        // Example: positive text set and negative text empty gives 1, so styleButton receives
        // positiveButton.
        if(whichButtons == 1)
            styleButton(positiveButton);
        else
        if(whichButtons == 2)
            styleButton(negativeButton);
        else
        if(whichButtons == 4)
            styleButton(neutralButton);
        return whichButtons != 0;
    }

    public final void styleButton(TextView textView)
    {
    }

    /**
     * Searches inside the custom view, or inside the list once setupContent has replaced it; null
     * before any view is set.
     */
    public View findCustomViewById(int i)
    {
        if(view != null)
            return view.findViewById(i);
        else
            return null;
    }

    /**
     * Before setupContent, titleView is null and nothing happens; setupContent then hides an empty
     * title itself.
     */
    public void hideTitle()
    {
        if(titleView != null)
        {
            titleView.setVisibility(View.GONE);
            if((FlavorUtils.isSamsung() || FlavorUtils.isVivo()) && window.findViewById(R.id.body) != null)
                window.findViewById(R.id.body).setBackgroundResource(R.drawable.message_dialog_corner_top);
        }
    }

    /**
     * Entry point that must run before showing. It requests the window feature and sets the layout
     * before any view lookup, sets window flags when no text editor is present, centers the window
     * at full width, then binds content.
     */
    public void installContent()
    {
        window.requestFeature(1);
        window.setContentView(R.layout.message_dialog);
        // The flag is skipped only when the custom view contains a text editor.
        if(view == null || !containsTextEditor(view))
            window.setFlags(131072, 131072);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Build.VERSION.SDK holds the API level as a string; levels above 3 get the menu animation
        // style.
        String sdk = Build.VERSION.SDK;
        if(sdk != null && Integer.valueOf(sdk).intValue() > 3)
        {
            window.setWindowAnimations(R.style.Animation_menuAnim);
        }
        window.setAttributes(attributes);
        setupContent();
    }

    /**
     * Re-registers the positive and negative buttons from their stored text and listener, giving
     * each a fresh handler Message. Buttons set only through a Message are left unchanged.
     */
    public void refreshButtons()
    {
        if(positiveListener != null)
            setButton(-1, positiveText, positiveListener, null);
        if(negativeListener != null)
            setButton(-2, negativeText, negativeListener, null);
    }

    /**
     * When only a listener is given, it becomes obj of a handler Message whose what is the button
     * code, so ButtonHandler can invoke it; an explicit Message wins over the listener. -1 is
     * positive, -2 negative and -3 neutral, and any other code throws. For neutral only the
     * Message is stored. For the other two, the old Message's obj is cleared before it is
     * replaced.
     */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener, Message message)
    {
        if(message == null && listener != null)
            message = handler.obtainMessage(which, listener);
        switch(which)
        {
        case -3:
            neutralMessage = message;
            break;

        case -2:
            negativeText = text;
            if(negativeMessage != null)
            {
                negativeMessage.obj = null;
                negativeMessage = null;
            }
            negativeMessage = message;
            negativeListener = listener;
            break;

        case -1:
            positiveText = text;
            if(positiveMessage != null)
            {
                positiveMessage.obj = null;
                positiveMessage = null;
            }
            positiveMessage = message;
            positiveListener = listener;
            break;

        default:
            throw new IllegalArgumentException("Button does not exist");
        }
    }

    /**
     * Must be called before installContent for the view to be added and counted in the text-editor
     * check.
     */
    public void setCustomView(View customView)
    {
        view = customView;
    }

    public void setForceInverseBackground(boolean flag)
    {
    }

    /**
     * The drawable is stored either way and reaches iconView only when both exist.
     */
    public void setIcon(Drawable drawable)
    {
        icon = drawable;
        if(iconView != null && icon != null)
            iconView.setImageDrawable(drawable);
    }

    /**
     * Negative ids such as the -1 default are only stored.
     */
    public void setIconResource(int i)
    {
        iconId = i;
        if(iconView != null)
            if(i > 0)
                iconView.setImageResource(iconId);
            else
            if(i == 0)
                iconView.setVisibility(View.GONE);
    }

    /**
     * The stored text is what setupContent uses; a view already bound is updated at once.
     */
    public void setMessage(CharSequence text)
    {
        message = text;
        if(messageView != null)
            messageView.setText(text);
    }

    public void setTitle(CharSequence text)
    {
        title = text;
        if(titleView != null)
            titleView.setText(text);
    }

    /**
     * Lets the scroll view consume keys; false tells the caller to handle the key itself.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return scrollView != null && scrollView.executeKeyEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return scrollView != null && scrollView.executeKeyEvent(event);
    }

    public DialogInterface.OnClickListener positiveListener;
    public TextView positiveButton;
    /**
     * Same -1 convention as the negative button fields.
     */
    public int positiveButtonBackground;
    public int positiveButtonTextColor;
    public Message positiveMessage;
    public CharSequence positiveText;

    public Drawable icon;
    public CharSequence message;
    public CharSequence title;
    public View view;
    public Handler handler;
    public final Window window;

    public ListView listView;

    /**
     * Returns the argument so buildListView can call it inline.
     */
    public static ListView setListView(AlertController controller, ListView list)
    {
        controller.listView = list;
        return list;
    }

    public static ListAdapter setListAdapter(AlertController controller, ListAdapter listAdapter)
    {
        controller.adapter = listAdapter;
        return listAdapter;
    }

    
    /**
     * Array adapter for list dialogs: each row shows items[i], ticks the checkbox when i equals
     * checkedItem, and hides the divider on the last row.
     */
    public static class ChoiceAdapter extends BaseAdapter
    {
        /**
         * Cached in the row's tag. checkBox can be null for a row layout without that id, and
         * getView checks for it.
         */
        public static class ViewHolder2
        {

            public TextView text;
            public CheckBox checkBox;
            public View divider;

            public ViewHolder2(View view)
            {
                text = (TextView)view.findViewById(R.id.text1);
                checkBox = (CheckBox)view.findViewById(R.id.checkbox);
                divider = view.findViewById(R.id.divider);
            }
        }


        /**
         * Zero when items is null, so the list shows no rows.
         */
        public int getCount()
        {
            if(items != null)
                return items.length;
            else
                return 0;
        }

        /**
         * Empty text when items is null; an index outside the array throws.
         */
        public CharSequence getItem(int i)
        {
            if(items != null)
                return items[i];
            else
                return "";
        }

        public long getItemId(int i)
        {
            return 0L;
        }

        public View getView(int i, View view, ViewGroup parent)
        {
            ViewHolder2 holder;
            // Reuses a recycled row and its cached holder, inflating only when none is given.
            if(view == null)
            {
                view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
                holder = new ViewHolder2(view);
                view.setTag(holder);
            } else
            {
                holder = (ViewHolder2) view.getTag();
            }
            if (holder != null) {
                holder.text.setText(items[i]);
                if(holder.checkBox != null)
                    if(i == checkedItem)
                        holder.checkBox.setChecked(true);
                    else
                        holder.checkBox.setChecked(false);
                // Example: with 4 items, row 3 satisfies 3 >= 3 and hides its divider, while rows
                // 0 to 2 show theirs.
                if(i >= -1 + getCount())
                    holder.divider.setVisibility(View.GONE);
                else
                    holder.divider.setVisibility(View.VISIBLE);
            }
            return view;
        }

        public Context context;
        public CharSequence items[];
        public int layoutRes;
        /**
         * -1, the AlertParams default, leaves every box unchecked; single-choice taps update it.
         */
        public int checkedItem;

        public ChoiceAdapter(Context context, CharSequence items[], int layoutRes, int checkedItem)
        {
            this.context = context;
            this.items = items;
            this.layoutRes = layoutRes;
            this.checkedItem = checkedItem;
        }
    }


    
    /**
     * Adds no behavior: the three constructors forward to ListView.
     */
    public static class RecycleListView  extends ListView
    {

        public RecycleListView(Context context)
        {
            super(context);
        }

        public RecycleListView(Context context, AttributeSet attributeSet)
        {
            super(context, attributeSet);
        }

        public RecycleListView(Context context, AttributeSet attributeSet, int i)
        {
            super(context, attributeSet, i);
        }
    }
    
    /**
     * Holder of dialog settings; apply copies them into a controller, and buildListView creates
     * the list.
     */
    public static class AlertParams
    {

        public boolean cancelable;
        public DialogInterface.OnCancelListener cancelListener;
        public Cursor cursor;
        public android.widget.AdapterView.OnItemSelectedListener itemSelectedListener;
        public String labelColumn;
        public final Context context;
        public android.content.DialogInterface.OnClickListener itemClickListener;
        public CharSequence items[];
        public CharSequence title;
        public CharSequence message;
        public Drawable icon;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public CharSequence neutralText;
        public DialogInterface.OnClickListener neutralListener;
        public boolean singleChoice;
        public View customView;
        public OnListViewCreatedListener listViewListener;
        public final LayoutInflater inflater;
        public DialogInterface.OnKeyListener keyListener;
        public int iconId;
        public int checkedItem;
        public boolean skipListView;
        public boolean forceInverse;
        public ListAdapter adapter;

        /**
         * Runs in order: title, message, icon, buttons, list, then custom view. Only non-null
         * settings are pushed, except that a missing title calls hideTitle. With iconId at its -1
         * default, setIconResource is skipped.
         */
        public void apply(AlertController controller)
        {
            if(title != null)
                controller.setTitle(title);
            else
                controller.hideTitle();
            if(message != null)
                controller.setMessage(message);
            if(icon != null)
                controller.setIcon(icon);
            if(iconId >= 0)
                controller.setIconResource(iconId);
            if(positiveText != null)
                controller.setButton(-1, positiveText, positiveListener, null);
            if(negativeText != null)
                controller.setButton(-2, negativeText, negativeListener, null);
            if(neutralText != null)
                controller.setButton(-3, neutralText, neutralListener, null);
            if(forceInverse)
                controller.setForceInverseBackground(true);
            // Any one of an item array, cursor or adapter triggers list building.
            if(items != null || cursor != null || adapter != null)
                buildListView(controller);
            // Stored even when a list was built, but setupContent lets the list replace it.
            if(customView != null)
                controller.setCustomView(customView);
        }

        /**
         * Chooses the adapter in order: cursor, then the supplied adapter, then a ChoiceAdapter
         * over items; a cursor maps labelColumn to text1 in the row layout. The list and adapter
         * are only stored on the controller here; setupContent attaches them.
         */
        public final void buildListView(final AlertController dialog)
        {
            ListView listView = (ListView)inflater.inflate(R.layout.alert_dialog_list, null);
            // With skipListView set, nothing is stored, so the controller shows no list.
            if (skipListView) {
                return;
            }
            // Single-choice rows use the layout with a checkbox.
            int layout = singleChoice ? R.layout.alert_dialog_list_item_choice : R.layout.alert_dialog_list_item;
            final ListAdapter listAdapter;

            if(cursor != null)
                listAdapter = new SimpleCursorAdapter(context, layout, cursor, new String[] {
                    labelColumn
                }, new int[] {
                    R.id.text1
                });
            else
            if(adapter != null)
                listAdapter = adapter;
            else
                listAdapter = new ChoiceAdapter(context, items, layout, checkedItem);
            
            // The hook sees the list before click or selection listeners are attached.
            if (listViewListener != null) {
                    listViewListener.onListViewCreated(listView);
                }
            AlertController.setListAdapter(dialog, listAdapter);
            AlertController.setCheckedItem(dialog, checkedItem);
            // Without an item click listener, taps on rows do nothing.
            if(itemClickListener != null)
                listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l)
                    {
                        // Only a ChoiceAdapter's check mark moves; with other adapters in
                        // single-choice mode the tap is just reported.
                        if(singleChoice && listAdapter instanceof ChoiceAdapter)
                        {
                            ((ChoiceAdapter)listAdapter).checkedItem = i;
                            ((ChoiceAdapter)listAdapter).notifyDataSetChanged();
                        }
                        itemClickListener.onClick(AlertController.getDialog(dialog), i);
                        // In single-choice mode a tap moves the check and reports the choice.
                        // Otherwise the dialog closes after the callback.
                        if(!singleChoice)
                            AlertController.getDialog(dialog).dismiss();
                    }
                });
            if (itemSelectedListener != null) {
                listView.setOnItemSelectedListener(itemSelectedListener);
            }
            AlertController.setListView(dialog, listView);
        }

        /**
         * iconId and checkedItem start at -1, meaning none. The inflater comes from the context's
         * layout inflater service.
         */
        public AlertParams(Context context)
        {
            iconId = -1;
            checkedItem = -1;
            this.context = context;
            cancelable = true;
            inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        }
        /**
         * Called by buildListView with the newly inflated list.
         */
        public interface OnListViewCreatedListener
        {

            public abstract void onListViewCreated(ListView listview);
        }


    }

}
