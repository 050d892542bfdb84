/*
 * Shows a dialog of vote choices for one book and passes the user's pick either to the host
 * activity or straight to the server. The reward, recommend and month views each send message 1231
 * to the activity's handler, with arg1 set to 1, 2 or 3. The one-ticket button sends a VoteTask
 * through ReaderTaskHandler instead. Showing the dialog enables that button from the cached ticket
 * count, then queries the server and updates it again. When the user is logged out, the chosen
 * action is stored as a login-next task on the host activity and runs only if login reports state
 * 1.
 */
package com.qq.reader.talmero.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.login.service.LoginHelper;
import app.reader.util.ReaderUtility;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.readertask.protocol.VoteTask;
import com.qq.reader.common.readertask.protocol.VoteTicketQueryTask;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;
import com.qq.reader.core.utils.WeakReferenceHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteChooseDialog extends AlertDialog implements View.OnClickListener, Handler.Callback
{
    /**
     * Static, so it is shared by every instance: a value set by the three-argument constructor
     * stays for later dialogs built with the two-argument one. Only the value "2" triggers
     * statistics in onClick.
     */
    public static String voteSource;
    public Activity activity = null;
    public long bookId = 0;
    public ILoginNextTask loginNextTask;
    /**
     * Field initializers run after super(activity) and before the constructor body, so the layout
     * is already inflated when setView(contentView) runs.
     */
    public View contentView = getLayoutInflater().inflate(R.layout.vote_choose_layout, null);
    public View rewardView;
    public View recommendView;
    public View monthView;
    public LoginUser loginUser;
    public TextView oneTicketButton;
    public Handler activityHandler;
    public WeakReferenceHandler weakHandler;

    public VoteChooseDialog(Activity activity, long bookId)
    {
        super(activity);
        setView(contentView);
        this.activity = activity;
        // The cast requires the host to be a ReaderBaseActivity; any other Activity fails here
        // with a ClassCastException.
        this.activityHandler = ((ReaderBaseActivity) activity).getHandler();
        this.weakHandler = new WeakReferenceHandler(this);
        this.bookId = bookId;
        // Runs last because it needs both contentView and activity to be set.
        initViews();
    }

    public VoteChooseDialog(Activity activity, long bookId, String source)
    {
        this(activity, bookId);
        voteSource = source;
    }

    /**
     * Reports the event with only the book id as "bid"; a null or empty event name sends nothing.
     */
    public void statEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("bid", String.valueOf(bookId));
            RDM.stat(event, map);
        }
    }

    public void onVoteUpdate(int voteType, String originBookID, boolean isSuccess, boolean enough, boolean isAssistant)
    {
    }

    public final void sendVote()
    {
        // Each response cancels the dialog. Code 0 only lowers the cached count, for example from
        // 3 to 2, without asking the server again. Codes 101 and 102 and any other code show a
        // message through showToast.
        VoteTask voteTask = new VoteTask(1, bookId, -1, 1,
            new ReaderJSONNetTaskListener()
            {
                public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception exception)
                {
                    cancel();
                }

                public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String data, long id) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.optInt("code");
                        if (code == 0) {
                            loginUser.setLeftTicket(loginUser.getLeftTicket() - 1);
                        }
                        else if (code == 101) {
                            showToast(String.valueOf(activity
                                    .getApplicationContext().getString(
                                            R.string.vote_ticket_not_enough)));
                        }
                        else if (code == 102) {
                            showToast(String.valueOf(activity
                                    .getApplicationContext().getString(
                                            R.string.vote_illegal_uid)));
                        }
                        else
                        {
                            showToast(String.valueOf(activity
                                    .getApplicationContext().getString(
                                            R.string.vote_error)));
                        }

                    }
                    catch (JSONException e)
                    {
                        Log.printErrStackTrace(e, null, null);
                    }
                    // Placed after the try/catch so the dialog also closes when the response is
                    // not valid JSON.
                    cancel();
                }
            }
        );
        ReaderTaskHandler.getInstance().addTask(voteTask);
    }

    /**
     * Message 1000 runs the pending login task with state 1, which sends the stored vote or
     * message; 1001 drops it. Returning false tells the calling Handler the message was not fully
     * handled.
     */
    public boolean handleMessage(Message msg) {
        switch (msg.what)
        {
            case 1000:
                if (loginNextTask != null)
                    loginNextTask.doTask(1);
                break;
            case 1001:
                loginNextTask = null;
        }

        return false;
    }

    @Override
    public void show()
    {
        // Skips showing when the host activity is finishing, so no window is added to an activity
        // that is going away.
        if(activity.isFinishing()){
            return;
        }
        super.show();
        // A logged-out user gets an enabled button, so a click leads into loginThenVote instead of
        // being blocked.
        if (LoginHelper.isLoggedIn(activity))
        {
            // Use the cached ticket count first, then refresh it from the server
            if (loginUser == null)
                loginUser = LoginHelper.getLoginUser(activity);
            if (loginUser != null)
            {
                if (loginUser.getLeftTicket() > 0)
                    setVoteButtonEnabled(true);
                else
                    setVoteButtonEnabled(false);
            } else {
                setVoteButtonEnabled(false);
            }

            // Runs after the cached state is applied, so the button first reflects local data and
            // is corrected when the server replies.
            queryVoteTicket();
        } else {
            setVoteButtonEnabled(true);
        }
    }

    public final void initViews()
    {
        rewardView = contentView.findViewById(R.id.reward);
        rewardView.setOnClickListener(this);

        recommendView = contentView.findViewById(R.id.recommend);
        recommendView.setOnClickListener(this);

        monthView = contentView.findViewById(R.id.month);
        monthView.setOnClickListener(this);

        oneTicketButton = (TextView)contentView.findViewById(R.id.vote_one_ticket_button);
        oneTicketButton.setOnClickListener(this);
        // May be null when nobody is logged in; show() fetches it again if so.
        loginUser = LoginHelper.getLoginUser(activity);
    }


    /**
     * The task is stored in a field, so handleMessage can also trigger it (1000) or discard it
     * (1001).
     */
    public final void loginThenVote()
    {
        loginNextTask = new ILoginNextTask()
        {
            public void doTask(int loginState)
            {
                // Only login state 1 sends the vote; any other state leaves the stored task
                // unused.
                if (loginState == 1)
                    sendVote();
            }
        };
        if ((activity instanceof ReaderBaseActivity))
        {
            ((ReaderBaseActivity)activity).setLoginNextTask(loginNextTask);
            ((ReaderBaseActivity)activity).startLogin();
        }
    }

    public void onClick(View v)
    {
        // With no network the dialog stays open, because this return comes before cancel().
        if (!NetUtils.isNetworkConnected())
        {
            showToast(BaseApplication.Companion.getINSTANCE().getString(R.string.net_error));
            return;
        }
        boolean isLogin = LoginHelper.isLoggedIn(activity);
        int vId = v.getId();
        // The three option views differ only in arg1 (reward 1, recommend 2, month 3) and in their
        // statistics event name. Each click builds a new Message, which is sent directly when
        // logged in or deferred until login.
        if (vId == R.id.reward)
        {
            Message msg = new Message();
            msg.what = 1231;
            msg.arg1 = 1;
            msg.arg2 = 1;
            if (isLogin)
                activityHandler.sendMessage(msg);
            else {
                sendMessageAfterLogin(msg);
            }
            if ((voteSource != null) && (voteSource.equals("2")))
                statEvent("event_XB011");
        }
        else if (vId == R.id.vote_one_ticket_button)
        {
            if (isLogin)
                sendVote();
            else
                loginThenVote();
        }
        else if (vId == R.id.recommend)
        {
            Message msg = new Message();
            msg.what = 1231;
            msg.arg1 = 2;
            msg.arg2 = 1;
            if (isLogin)
                activityHandler.sendMessage(msg);
            else {
                sendMessageAfterLogin(msg);
            }
            if ((voteSource != null) && (voteSource.equals("2")))
                statEvent("event_XB010");
        }
        else if (vId == R.id.month)
        {
            Message msg = new Message();
            msg.what = 1231;
            msg.arg1 = 3;
            msg.arg2 = 1;
            if (isLogin)
                activityHandler.sendMessage(msg);
            else {
                sendMessageAfterLogin(msg);
            }
            if ((voteSource != null) && (voteSource.equals("2")))
                statEvent("event_XB012");
        }
        // Reached for every clicked view when the network is up, including ids not matched above.
        cancel();
    }

    /**
     * Re-reads the login user and fills it from the JSON reply. Button changes are posted through
     * weakHandler rather than applied inside the callback. Connection errors are ignored, so the
     * button keeps the state set in show().
     */
    public void queryVoteTicket() {
        VoteTicketQueryTask voteTicketQueryTask = new VoteTicketQueryTask(
            new ReaderJSONNetTaskListener()
            {
                public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String data, long id)
                {
                    try
                    {
                        JSONObject json = new JSONObject(data);
                        loginUser = LoginHelper.getLoginUser(activity);
                        ReaderUtility.parseLoginUser(loginUser, json);
                        if (loginUser != null)
                        {
                            if (loginUser.getLeftTicket() > 0)
                            {
                                weakHandler.post(new Runnable()
                                {
                                    public void run()
                                    {
                                        setVoteButtonEnabled(true);
                                    }
                                });
                            } else {
                                weakHandler.post(new Runnable()
                                {
                                    public void run()
                                    {
                                        setVoteButtonEnabled(false);
                                    }
                                });
                            }

                        }
                        else
                        {
                            weakHandler.post(new Runnable()
                            {
                                public void run()
                                {
                                    setVoteButtonEnabled(false);
                                }
                            });
                        }

                    }
                    catch (JSONException e)
                    {
                        Log.printErrStackTrace(e, null, null);
                    }
                }

                public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception exception)
                {
                }
            }
        );
        ReaderTaskHandler.getInstance().addTask(voteTicketQueryTask);
    }

    /**
     * Disabling also swaps in a listener that only cancels the dialog. Enabling reattaches this
     * dialog as listener so onClick handles the button again.
     */
    public final void setVoteButtonEnabled(boolean enable)
    {
        if (enable)
        {
            oneTicketButton.setEnabled(true);
            oneTicketButton.setOnClickListener(this);
        } else {
            oneTicketButton.setEnabled(false);
            oneTicketButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    cancel();
                }
            });
        }
    }

    /**
     * The message is captured final and reaches the activity handler only after a login that
     * reports state 1.
     */
    public final void sendMessageAfterLogin(final Message msg) {
        loginNextTask = new ILoginNextTask()
        {
            public void doTask(int loginState)
            {
                if (loginState == 1)
                    activityHandler.sendMessage(msg);
            }
        };
        if ((activity instanceof ReaderBaseActivity))
        {
            ((ReaderBaseActivity)activity).setLoginNextTask(loginNextTask);
            ((ReaderBaseActivity)activity).startLogin();
        }
    }

    /**
     * Posting through weakHandler lets network callbacks call this; the toast is built and shown
     * on that handler's thread.
     */
    public final void showToast(final String text)
    {
        weakHandler.post(new Runnable()
        {
            public void run()
            {
                ReaderToast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
