package com.qq.reader.activity;

import app.jump.JumpUtils;

import com.qq.reader.Launcher;
import com.qq.reader.common.freeuser.FreeUserHandler;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** Paid-or-free content preference (P7): the pay_or_free link opens the switch page; switching returns to the main screen,
 * whose account info then reads the choice back. */
@RunWith(RobolectricTestRunner.class)
public class ReaderPayOrFreeTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // the router is set up once per class loader and keeps the application of the first test that ran in it;
        // a link opened without a host page starts from the router's application, so it must be this test's
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
    }

    @Test
    public void switchingToFreeBooksReturnsToTheMainScreen() throws Exception {
        android.app.Activity main = app.top();
        JumpUtils.jump(main, "unitehnreader://nativepage/pay/pay_or_free?title=Preference&style=reader_style_free&day=0");
        List<String> texts = com.qq.reader.common.charge.BookCoinChargeTest.waitFor(app, main);
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReaderPayOrFree);
        // the link's title is the page's title
        assertTrue(String.valueOf(texts), texts.contains("Preference"));
        assertTrue(String.valueOf(texts), texts.contains("Read free books, with ads"));
        // the server keeps the preference (label/update?isfree=1) and the app goes back to its main screen
        app.step("click Switch to free books");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
        // the main screen's account info brings the choice back to the app
        for (int i = 0; i < 50 && !FreeUserHandler.getInstance().isIsfree(); i++) app.step("wait 100");
        assertTrue(FreeUserHandler.getInstance().isIsfree());
    }
}
