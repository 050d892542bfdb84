/*
 * Drives the reading-task flow through the protocol tasks rather than through screens. After
 * start-up and sign-in, it uploads 31 minutes of read time, then fetches and parses the task list.
 * It then reports the first reached goal and takes its reward, comparing the balance ReaderServer
 * keeps before and after. Each request goes through call, which queues the task and waits until a
 * listener has stored an answer, so the steps run strictly one after another.
 */
package com.qq.reader.module.usertask;

import com.ixlefen.cooperate.ad.api.AdApiTest;
import com.qq.reader.Launcher;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ReaderServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** U5: after half an hour of reading the day's task lists its first goal reached, and taking the reward adds its coins. */
@RunWith(RobolectricTestRunner.class)
public class UserTaskRewardTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    /**
     * Turns the asynchronous task into a blocking call. Whichever listener fires writes the
     * one-element array, and AdApiTest.await polls until it is non-null. A connection error comes
     * back as text starting with "error ", so the asserts that follow fail on that text.
     */
    private static String call(ReaderProtocolJSONTask task) throws InterruptedException {
        final String[] answer = new String[1];
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask t, Exception e) {
                answer[0] = "error " + e;
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask t, String str, long time) {
                answer[0] = str;
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
        AdApiTest.await(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void aReachedGoalIsListedAndItsRewardTaken() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // The upload and the task requests go out under the signed-in account, so they wait for
        // sign-in.
        AdApiTest.await(LoginManager::isLogin);
        // One record of type 101 carrying 31 minutes of read time in ms, a minute past the first
        // goal's 30-minute threshold.
        JSONObject read = new JSONObject().put("rc", new JSONArray().put(new JSONObject().put("type", 101).put("readTime", 31 * 60_000L)));
        call(new StatisticsManager.UploadStatiticsTask(null, read));
        List<UserTaskBean> tasks = UserTaskManager.getInstance(app.top()).parseTask(call(new UserTaskGetTask(null, new usertask.UserTaskCallbackHolder(0))));
        assertEquals(1, tasks.size());
        List<UserTaskBean.TasksEntity.CycleEntity> cycles = tasks.get(0).getTasks().get(0).getCycle();
        assertTrue(cycles.get(0).getFinished());
        assertTrue(!cycles.get(1).getFinished());
        // Read just before the reward, so the final check counts only the reward's coins. For
        // example, a balance of 50 and a reward count of 10 must end at 60.
        int before = ReaderServer.balance(LoginConfig.getLoginUIN());
        // The report carries the first goal's threshold, and its answer must contain code 0 before
        // the reward is asked for.
        assertTrue(call(new UserTaskReportReadingTask(1, cycles.get(0).getThreshold(), "{}")).contains("\"code\":0"));
        assertTrue(call(new UserTaskGetRewardTask()).contains("\"coins\":" + cycles.get(0).getRewards().get(0).getCount()));
        assertEquals(before + cycles.get(0).getRewards().get(0).getCount(), ReaderServer.balance(LoginConfig.getLoginUIN()));
    }
}
