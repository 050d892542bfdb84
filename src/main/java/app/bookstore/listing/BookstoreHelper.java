/*
 * Drives the add-to-shelf/read button in bookstore cells and a single shelf tip popup.
 * bindShelfButton looks the book up in the local bookmark store by id and sets the label and icon
 * to the to-shelf or to-read state. It then reports an exposure with that label as the data id and
 * installs a ShelfClickListener. On click, a book not yet on the shelf goes through a
 * BookDetailPresenter whose success callback adds the mark on the UI thread and flips the button;
 * a shelved book opens the reader with its stored mark. The tip lives in the static tipPopup, so
 * at most one is referenced at a time across all activities.
 */
package app.bookstore.listing;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.reader.dialog2.GuideHost;
import app.reader.dialog2.TipFactory;
import app.reader.dialog2.tip.TipView;
import app.bookstore.dataitem.BaseDataItem;
import app.online.worker.BookDetailPresenter;
import app.cloud.sync.AddBookAction;
import app.provider.service.AppModuleRouter;
import reader.ad.reward.BookAdTypeCache;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookstore.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.cservice.cloud.CloudActionManager;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class BookstoreHelper {

    // --- Shelf tip ---

    public static TipView tipPopup;

    /** Fisher-Yates shuffle for element order. */
    public static void shuffleElements(List<DataItemElement> items) {
        // The generator is seeded from the current time before the size check. Null, empty and
        // single-element lists return unchanged, and the i=0 pass only swaps the first element
        // with itself.
        Random rng = new Random(System.currentTimeMillis());
        if (items == null || items.size() <= 1) return;
        for (int i = items.size() - 1; i >= 0; i--) {
            int j = rng.nextInt(i + 1);
            Collections.swap(items, j, i);
        }
    }

    public static void bindShelfButton(final Activity context, final DataItemElement bookItemData,
                                View button, BaseDataItem<DataItemBean> itemData, int position,
                                boolean exposeTracker) {
        ImageView imageView = (ImageView) button.findViewById(R.id.iv_addshelf);
        TextView btn = (TextView) button.findViewById(R.id.tv_addshelf);
        // Both child views must exist inside the button. If either id is missing, nothing is bound
        // and any earlier click listener stays on the button.
        if (imageView != null && btn != null) {
            String watermark;
            // Shelf state is read once at bind time and watermark keeps that label. The click
            // report therefore sends the bind-time label even after the task below flips the
            // button to to-read.
            if (BookmarkHandle.getInstance().findBook(String.valueOf(bookItemData.getId())) == null) {
                btn.setText(context.getString(R.string.bookstore_to_shelf));
                imageView.setImageResource(R.drawable.bookstore_to_shelf);
                watermark = context.getString(R.string.bookstore_to_shelf);
            } else {
                btn.setText(context.getString(R.string.bookstore_to_read));
                imageView.setImageResource(R.drawable.bookstore_to_read);
                watermark = context.getString(R.string.bookstore_to_read);
            }
            if (exposeTracker && itemData != null) {
                // Exposure is reported only when the caller asks for it and itemData is set, with
                // the label text as data id and the cell position as data position.
                BookstoreStatUtils.reportExposureAt("J_208", itemData, "text", watermark, position);
            }
            button.setOnClickListener(new ShelfClickListener(bookItemData, context, btn, imageView, itemData, watermark, position));
        }
    }

    /**
     * Captures everything the click needs at bind time, so it holds the activity and both views
     * for as long as the button keeps this listener.
     */
    final static class ShelfClickListener implements View.OnClickListener {
        final DataItemElement bookItemData;
        final Activity context;
        final TextView btn;
        final ImageView imageView;
        final BaseDataItem itemData;
        final String watermark;
        final int position;

        ShelfClickListener(DataItemElement bookItemData, Activity context, TextView btn,
                           ImageView imageView, BaseDataItem itemData, String watermark, int position) {
            this.bookItemData = bookItemData;
            this.context = context;
            this.btn = btn;
            this.imageView = imageView;
            this.itemData = itemData;
            this.watermark = watermark;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The shelf is checked again at click time rather than trusting the bind-time label,
            // so a book added since binding opens the reader instead of being added again.
            if (BookmarkHandle.getInstance().findBook(String.valueOf(bookItemData.getId())) == null) {
                if (NetUtils.isNetworkConnected()) {
                    BookDetailPresenter presenter = new BookDetailPresenter(bookItemData.getId() + "");
                    // The callback gets this listener and the presenter, and reads the fetched
                    // mark from the presenter once the query succeeds.
                    presenter.setListener(new CloudQueryCallback(this, presenter));
                } else {
                    ToastUtils.showToast_Long(context, context.getString(R.string.net_disconnect_toast));
                    // Returning here skips the click report below, so offline taps on an unshelved
                    // book are not counted.
                    return;
                }
            } else {
                Mark mark = BookmarkHandle.getInstance().getMarkById(bookItemData.getId() + "",false);
                // A shelved book with no stored mark opens nothing but still falls through to the
                // click report.
                if (mark != null) {
                    Intent startread = new Intent();
                    // If the intent resolves to an activity already in the task, CLEAR_TOP
                    // finishes the activities above it; the mark travels as an extra under the key
                    // shown.
                    startread.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startread.putExtra("com.qq.reader.mark", mark);
                    AppModuleRouter.launchIntent(context, startread);
                }
            }
            if (itemData != null) {
                BookstoreStatUtils.reportClickWithAlg("J_209", itemData, "text", watermark, position, "");
            }
        }

        class CloudQueryCallback implements BookDetailPresenter.QuerySuccessListener {
            final ShelfClickListener shelfListener;
            final BookDetailPresenter presenter;

            CloudQueryCallback(ShelfClickListener shelfListener, BookDetailPresenter presenter) {
                this.shelfListener = shelfListener;
                this.presenter = presenter;
            }

            @Override
            public void onQuerySuccess(JSONObject response) {
                // Views may only be changed on the UI thread, so the update is posted through the
                // activity. This callback is built by the listener with itself, so shelfListener
                // and ShelfClickListener.this are the same object.
                context.runOnUiThread(new ShelfToggleTask(this));
            }

            class ShelfToggleTask implements Runnable {
                final CloudQueryCallback callback;

                ShelfToggleTask(CloudQueryCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void run() {
                    Mark mark = callback.presenter.getMark();
                    // No mark from the presenter leaves the button as it was.
                    if (mark == null) return;
                    mark.setCurChapterId(-1);
                    // The result of addMark decides the button state: success switches to to-read,
                    // and failure sets to-shelf again. The ad-type query runs for the mark either
                    // way.
                    boolean success = BookmarkHandle.getInstance().addMark(mark);
                    BookAdTypeCache.getInstance().queryBookType(mark);
                    if (success) {
                        callback.shelfListener.btn.setText(ShelfClickListener.this.context.getString(R.string.bookstore_to_read));
                        callback.shelfListener.imageView.setImageResource(R.drawable.bookstore_to_read);
                        // Only signed-in users also get the add submitted as a cloud action;
                        // otherwise only the local addMark happens.
                        if (BaseLoginManager.Companion.isLogin()) {
                            AddBookAction action = new AddBookAction(mark.getBookId(),
                                    1, 0, 0L);
                            CloudActionManager.getInstance(callback.shelfListener.context).submitAction(action, false, null);
                        }
                    } else {
                        callback.shelfListener.btn.setText(ShelfClickListener.this.context.getString(R.string.bookstore_to_shelf));
                        callback.shelfListener.imageView.setImageResource(R.drawable.bookstore_to_shelf);
                    }
                }
            }
        }
    }

    public static void showShelfTip(Activity activity) {
        // Hosts that are not a GuideHost get no tip, and any existing tipPopup is left as it is.
        if (!(activity instanceof GuideHost)) {
            return;
        }
        GuideHost host = (GuideHost) activity;
        // A visible tip is dismissed, and any earlier tip is rebuilt so it is bound to this
        // activity and positioned afresh.
        if (tipPopup != null) {
            if (tipPopup.isShowing()) {
                tipPopup.dismiss();
            }
            tipPopup = null;
        }
        if (tipPopup == null) {
            // 7 selects both the tip type and its anchor area on the host
            tipPopup = TipFactory.createWithStyle(
                    7,
                    activity,
                    R.style.popBottomDialogDimUnEnabled);

            // Without an area of at least four entries, the tip is still shown, only without the
            // offset and bottom margin set below.
            int[] area = host.getArea(7);
            if (area != null && area.length >= 4) {
                int tipWidth = (int) (activity.getResources().getDimensionPixelOffset(
                        com.qq.reader.baseui.R.dimen.feed_tip_width) / 2.0);
                // The tip is centred on the anchor area. With area[0]=100, area[2]=299 and a
                // feed_tip_width of 200px, tipWidth is 100 and centerX is 100 + 200/2.0 = 200, so
                // the x offset is 100. Only indices 0 and 2 are read here.
                int centerX = (int) (area[0] + (area[2] - area[0] + 1) / 2.0);
                int marginBottom = activity.getResources().getDimensionPixelOffset(
                        com.qq.reader.baseui.R.dimen.maintab_tip_margin_bottom);
                tipPopup.setOffsetX(centerX - tipWidth);
                tipPopup.setMarginBottom(marginBottom);
            }
        }

        tipPopup.show();
    }

    public static void dismissShelfTip() {
        // Does nothing when no tip is held. Otherwise it dismisses the tip if visible and drops
        // the reference, so the next showShelfTip builds a new one.
        if (tipPopup != null) {
            if (tipPopup.isShowing()) {
                tipPopup.dismiss();
            }
            tipPopup = null;
        }
    }

    public static boolean isTypeOne(int type) {
        return type == 1;
    }

    // --- Misc ---

    public static void enableMarquee(TextView textView) {
        // A null view is ignored. The marquee only runs while the view is selected, so selection
        // and focusability are set alongside single-line mode, and a repeat limit of -1 keeps it
        // scrolling indefinitely.
        if (textView != null) {
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true);
            textView.setSelected(true);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
            textView.setMarqueeRepeatLimit(-1);
        }
    }
}
