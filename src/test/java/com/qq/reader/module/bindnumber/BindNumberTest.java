package com.qq.reader.module.bindnumber;

import com.qq.reader.Launcher;
import com.qq.reader.common.utils.JumpUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Binding a phone number: a code is asked for, a wrong code is refused, the right one binds the number. */
@RunWith(RobolectricTestRunner.class)
public class BindNumberTest {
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
        assertTrue(String.valueOf(app.top()), app.top() instanceof BindNumberActivity);
        BindNumberActivity page = (BindNumberActivity) app.top();
        page.binding.etNumber.setText("13800138000");
        app.step("click Get code");
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.endsWith("s to resend")));
        // the server stand-in's code for a number is its last six digits
        page.binding.etVerifyNumber.setText("111111");
        app.step("click Bind");
        assertTrue(app.texts().toString(), app.texts().contains("Wrong verification code"));
        assertFalse(app.texts().contains("Your phone number is now bound to your account."));
        page.binding.etVerifyNumber.setText("138000");
        app.step("click Bind");
        app.step("shot bind-number-done");
        assertTrue(app.texts().toString(), app.texts().contains("Your phone number is now bound to your account."));
    }
}
