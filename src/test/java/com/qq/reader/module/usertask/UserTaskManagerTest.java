/*
 * Starts the app through its first screens, then asks the task manager for today's tasks with a
 * listener that stores the returned bean and releases a latch. The test thread blocks on that
 * latch and then checks the reading task's goals in the bean it got.
 */
package com.qq.reader.module.usertask;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The user's reading tasks as the reading page asks for them (ReaderPageTaskManager through UserTaskManager). */
@RunWith(RobolectricTestRunner.class)
public class UserTaskManagerTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void todaysReadingTaskListsItsGoalsUnreachedWithoutReading() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // Released once by the listener, and await below fails the test if no answer arrives
        // within 20 seconds.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<UserTaskBean> got = new AtomicReference<>();
        UserTaskAction action = new UserTaskAction(UserTaskAction.TYPE_TODAY_ALL);
        // The listener may run on another thread, so the bean is handed over in an
        // AtomicReference; countDown before await also orders the write before the read.
        action.setListener((bean, success) -> {
            got.set(bean);
            done.countDown();
        });
        UserTaskManager.getInstance(RuntimeEnvironment.getApplication()).getTasks(action);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        UserTaskBean.TasksEntity read = got.get().getTaskByType(UserTaskBean.TASK_TYPE_READ);
        assertNotNull(read);
        // Four reading goals. With nothing read yet, the first goal, 30 minutes or 1,800,000 ms,
        // is still unfinished.
        assertEquals(4, read.cycle.size());
        assertEquals(30 * 60_000, read.cycle.get(0).threshold); // in ms, as ReaderPageTaskManager counts the read time
        assertFalse(read.cycle.get(0).finished);
    }
}
