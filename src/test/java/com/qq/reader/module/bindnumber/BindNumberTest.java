/*
 * Drives the app from start-up consent to the bind-number form. It enters a number, asks for a
 * code, tries a wrong code and then the right one, and checks the screen texts, the signed-in
 * user's stored number and the bind status the server reports. A second test opens the
 * change-number screen directly and checks that asking for the old number's code shows a text
 * rather than a progress dialog. JUnit builds a new instance for each test, so each test gets a
 * fresh Launcher and repeats the three start steps.
 */
package com.qq.reader.module.bindnumber;

import com.qq.reader.Launcher;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.readertask.ReaderTaskManager;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.common.readertask.protocol.GetBindNumberStatusTask;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

import org.json.JSONObject;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Binding a phone number: a code is asked for, a wrong code is refused, the right one binds the number. */
@RunWith(RobolectricTestRunner.class)
public class BindNumberTest {
    /**
     * JUnit starts this class rule once before the class's tests and ends it after them, so both
     * tests use the same instance.
     */
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void theCodeSentToTheNumberBindsIt() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpUtils.goToBindNumber(app.top(), 1, 0);
        app.step("shot bind-number-form");
        // The message is the top activity's string form, so a failure names the screen that opened
        // instead.
        assertTrue(String.valueOf(app.top()), app.top() instanceof BindNumberActivity);
        BindNumberActivity page = (BindNumberActivity) app.top();
        page.binding.etNumber.setText("13800138000");
        app.step("click Get code");
        // Only the ending "s to resend" is matched, so the countdown's number of seconds does not
        // matter; the text shows that the code request was accepted.
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.endsWith("s to resend")));
        // the server stand-in's code for a number is its last six digits
        page.binding.etVerifyNumber.setText("111111");
        app.step("click Bind");
        // 111111 differs from 138000, the last six digits of 13800138000, so the bind must be
        // refused and no success text may appear.
        assertTrue(app.texts().toString(), app.texts().contains("Wrong verification code"));
        assertFalse(app.texts().contains("Your phone number is now bound to your account."));
        // 13800138000 ends in 138000, so this is the code that binds the number.
        page.binding.etVerifyNumber.setText("138000");
        app.step("click Bind");
        app.step("shot bind-number-done");
        assertTrue(app.texts().toString(), app.texts().contains("Your phone number is now bound to your account."));
        // the bound number is kept for the account and the server reports it bound
        assertEquals("13800138000", LoginManager.getLoginUser().getBindNumber(page));
        // The status task answers through a listener, so the future turns the callback into a
        // value the test can wait on; an error makes the later get throw.
        CompletableFuture<String> status = new CompletableFuture<>();
        ReaderTaskManager.getInstance().addTask(new GetBindNumberStatusTask(new ProtocolTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String data, long id) {
                status.complete(data);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                status.completeExceptionally(e);
            }
        }));
        // Blocks for at most 20 seconds; a timeout throws and fails the test.
        JSONObject data = new JSONObject(status.get(20, TimeUnit.SECONDS)).getJSONObject("data");
        assertEquals(1, data.getInt("status"));
        // The number comes back masked: 138 and 8000 are kept and the four digits between them
        // show as stars, 3 + 4 + 4 = 11 characters.
        assertEquals("138****8000", data.getString("mobileNo"));
    }

    @Test
    public void changeNumberLeavesTheScreenUsable() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // Opens the change-number screen by its class name, without going through the bind flow.
        app.step("open com.qq.reader.module.bindnumber.ModifyBindNumberActivity");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ModifyBindNumberActivity);
        app.step("click Change number");
        // the code of the old number is asked for on the screen; no spinner covers it
        ModifyBindNumberActivity page = (ModifyBindNumberActivity) app.top();
        // Passes whether the dialog was never created or was created but is not showing.
        assertFalse(page.progressDialog != null && page.progressDialog.isShowing());
        assertTrue(app.texts().toString(), app.texts().contains("Verifying…"));
    }
}
