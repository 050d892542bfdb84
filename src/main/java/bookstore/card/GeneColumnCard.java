/*
 * Shows a single tappable entry view that opens a recommendation page. bindView looks up the entry
 * view, attaches the click handler and commits an exposure event. A tap reports the click and then
 * goes through onGeneClick. onGeneClick checks the activity and the network, and makes the user
 * log in if needed before openRecommendPage opens the page. The activity captured in bindView is
 * shared by the click path and the login callback.
 */
package bookstore.card;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookstoreStatUtils;
import app.jump.JumpHelper;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.bookstore.R;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.qurl.JumpActivityParameter;

import java.util.HashMap;
import java.util.Map;

public class GeneColumnCard extends BaseDataItem<DataItemBean> {
    /**
     * Set on every bindView and read later by the click handler and the login callback, so it is
     * null until the card is first bound.
     */
    Activity activity;
    private View genView;

    @Override
    public int getLayoutId() {
        return R.layout.feed_column_set_gene;
    }

    @Override
    public void expose() {
        super.expose();
        BookstoreStatUtils.reportExposureSimple(this, "gene",null);
    }

    @Override
    public boolean bindView() throws Exception {
        activity = getActivity();
        // Assumes holderRef and its holder are present; there is no null check here, unlike the
        // other cards.
        genView = holderRef.get().getView(R.id.person_gen_view);
        genView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGeneClick();

                new ClickEvent.Builder("jingxuan")
                        .setDataType("gene")
                        .setPageDataID(getStatKey())
                        .build().commit();
            }
        });

        // This exposure event is committed on every bind, separately from the report made in
        // expose().
        new ExposureEvent.Builder("jingxuan")
                .setDataType("gene")
                .setPageDataID(getStatKey())
                .build().commit();
        return true;
    }

    private void onGeneClick() {
        // The click is reported before any check, so taps made while offline or logged out are
        // counted as well.
        BookstoreStatUtils.reportClickSimple(this, "gene",null,"");
         if (activity == null) {
            return;
        }
        if (!NetUtils.isNetworkAvaiable()) {
            // When offline, the user only sees a toast and the page is not opened.
            ReaderToast.makeText(activity, R.string.net_disconnect_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        // When logged out, the page opens only from the login callback, and only if login reports
        // state 1 while the activity is still active.
        if (!BaseLoginManager.Companion.isLogin()) {
            // The activity is cast to ReaderBaseActivity here, so this path assumes the host
            // activity is of that type.
            if (activity != null) {
                ((ReaderBaseActivity) activity).setLoginNextTask(new ILoginNextTask(){
                    @Override
                    public void doTask(int loginState) {
                        // 1 means the login succeeded
                        if ((loginState == 1) && activity != null && ((ReaderBaseActivity) activity).isActive()) {
                            // Opening is posted to the UI thread, so the page opens on the main
                            // thread whichever thread delivers the login result.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    openRecommendPage(activity);
                                }
                            });
                        }
                    }
                });
                ((ReaderBaseActivity) activity).startLogin();
            }
            // Returns here so the page is not opened twice; after login, only the callback opens
            // it.
            return;
        }
        openRecommendPage(activity);
    }

    private void openRecommendPage(Activity activity) {
        // The page title is taken from the string resource bookrecommend.
        String name = activity.getString(R.string.bookrecommend);

        JumpActivityParameter parameter = new JumpActivityParameter();
        Map<String, String> externalParams = new HashMap<>();
        externalParams.put("type", "exclusiverecommend");

        // This request code travels with the jump parameters; the activity would receive it back
        // in an activity result.
        parameter.setRequestCode(30001);

        // The extra type=exclusiverecommend is the only parameter that tells the opened page what
        // to show.
        JumpHelper.openPage(activity, name, parameter.setExtra(externalParams));
    }
}
