package com.qq.reader.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** R8: a PDF goes through the plug-in bridge (route /app/pluign/bridgeactivity) to the plug-in launcher; with no plug-in manager to hand over to, the launcher reports the entry done. */
@RunWith(RobolectricTestRunner.class)
public class PluginBrigeActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void pdfRunsToThePluginHandOver() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        ARouter.getInstance().build("/app/pluign/bridgeactivity").withString("pluginname", "pdf")
                .withString("filepath", "/sdcard/book.pdf").navigation(app.top());
        app.step("shot pdf-bridge");
        assertTrue(String.valueOf(app.top()), app.top() instanceof PluginBrigeActivity);
        List<String> said = new ArrayList<>();
        for (int i = 0; i < 100 && !said.contains("onEnterComplete"); i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            said.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PluginBrigeActivity")) {
                said.add(item.msg);
            }
        }
        assertTrue(said.toString(), said.contains("onEnterComplete"));
    }
}
