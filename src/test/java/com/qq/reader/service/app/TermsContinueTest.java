package com.qq.reader.service.app;

import android.app.Activity;

import com.qq.reader.Launcher;

import app.provider.service.HwModuleRouter;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The terms page's "continue" (request 10005, result 1) reaches the app's provider on /app/appMoudleServiceForHw through both helpers, which go on with the caller's flow. */
@RunWith(RobolectricTestRunner.class)
public class TermsContinueTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    @Test
    public void continueOnTheTermsPageGoesOn() throws Exception {
        Launcher app = new Launcher();
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        Activity top = app.top();
        List<String> done = new ArrayList<>();
        AppRouterServiceForHw.termsInfoContinueClicked(top, 10005, 1, () -> done.add("app router"));
        HwModuleRouter.showHwPage(top, 10005, 1, () -> done.add("hw module"));
        HwModuleRouter.showHwPage(top, 10005, 2, () -> done.add("other result"));
        assertEquals("[app router, hw module]", done.toString());
    }
}
