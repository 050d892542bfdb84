package com.qq.reader.activity;

import android.content.Intent;

import com.qq.reader.Launcher;
import com.qq.reader.core.imageloader.cache.disc.DisCacheDispatch;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app update page downloads the update package from the server and hands it to the system installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void downloadsThePackageAndOpensTheInstaller() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // opened here rather than by a step, whose settling would take the installer's intent (one for another app)
        org.robolectric.Robolectric.buildActivity(AppUpdateActivity.class).setup();
        File apk = new File(DisCacheDispatch.UNLOGIN_PATH_OF_DEFAULT + "qqreader.apk");
        Launcher.idleUntil(apk::exists, apk.getPath());
        Intent[] started = new Intent[1];
        Launcher.idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, "the installer asked");
        Intent install = started[0];
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
