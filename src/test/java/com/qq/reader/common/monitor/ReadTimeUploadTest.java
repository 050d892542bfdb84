/*
 * Checks that read time committed to StatisticsManager reaches the server and shows up in its
 * daily total. The test commits a type-101 node carrying three minutes of reading for one book,
 * then polls the server through todayMinutes until at least three minutes are counted.
 * todayMinutes turns the asynchronous QueryReadTimeTask into a blocking call by completing a
 * future from the task's listener.
 */
package com.qq.reader.common.monitor;

import com.qq.reader.Launcher;
import com.qq.reader.common.readertask.protocol.QueryReadTimeTask;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static com.qq.reader.module.unsubscribe.UnsubscribeTest.waitUntil;

/** R11: the read time the page commits (as ReadTimeReporter does) is uploaded and counted by the server. */
@RunWith(RobolectricTestRunner.class)
public class ReadTimeUploadTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void readTimeReachesTheServer() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        StatisticsManager.Node node = new StatisticsManager.Node();
        // readTime is in milliseconds: 3 × 60 × 1000 = 180000, which the server should count as
        // three minutes.
        node.setKV("readTime", 3 * 60 * 1000L).setKV("bid", 100001L).setType(101);
        StatisticsManager.getInstance().commit(node, 0);
        // time passes as a reader waits: the statistics go up on their own schedule
        waitUntil(app, () -> todayMinutes() >= 3, "three minutes read today on the server");
    }

    public static long todayMinutes() {
        // The future connects the listener's callback on another thread to the blocking get below.
        CompletableFuture<String> answer = new CompletableFuture<>();
        ReaderTaskHandler.getInstance().addTask(new QueryReadTimeTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String str, long start) {
                answer.complete(str);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                answer.completeExceptionally(e);
            }
        }));
        try {
            // Waits at most 60 seconds; optLong returns 0 when todayMinutes is missing, so a
            // missing field counts as nothing read.
            return new JSONObject(answer.get(60, TimeUnit.SECONDS)).optLong("todayMinutes");
        } catch (Exception e) {
            // A timeout, a connection error or an unreadable answer all become an AssertionError,
            // which fails the test.
            throw new AssertionError(e);
        }
    }
}
