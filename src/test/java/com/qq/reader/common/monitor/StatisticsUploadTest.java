/*
 * Drives the app through its first start step only, checks that the user-action reporter singleton
 * exists, then queues one statistics upload task on the shared task handler. The test waits until
 * the task's listener writes either the server's reply body or a connection error into a shared
 * slot. It passes only when that text contains an accepted count of one, and an error string
 * becomes the failure message.
 */
package com.qq.reader.common.monitor;

import com.ixlefen.cooperate.ad.api.AdApiTest;
import com.qq.reader.Launcher;
import com.qq.reader.common.useraction.YWUserActionProxy;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

/** S1: the start hands the action reporter in, and a statistics upload made before the terms are agreed reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsUploadTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void anUploadBeforeTheStatisticsStartReachesTheStatisticsServer() throws Exception {
        app.step("start");
        assertNotNull(YWUserActionProxy.getInstance());
        // A one-element array lets the anonymous listener, called back off the test's thread, hand
        // its text back, since the lambda and inner class can only capture effectively final
        // locals.
        final String[] answer = new String[1];
        // Builds {"rc":[{"type":100,"event":"event_XG041"}]}, a single record, which is why the
        // reply is expected to report exactly one accepted.
        JSONObject records = new JSONObject().put("rc", new JSONArray().put(new JSONObject().put("type", 100).put("event", "event_XG041")));
        ReaderTaskHandler.getInstance().addTask(new StatisticsManager.UploadStatiticsTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                answer[0] = "error " + e;
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String str, long time) {
                answer[0] = str;
            }
        }, records));
        // Polls until either callback has written, because null means no answer yet.
        AdApiTest.await(() -> answer[0] != null);
        assertTrue(answer[0], answer[0].contains("\"accepted\":1"));
    }
}
