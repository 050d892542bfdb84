/*
 * Carries one state transition of a task: the action applied, the state before and after, the
 * owning manager, whether it succeeded and its time cost. The previous state is captured from the
 * task when the context is built, and setting the current state also writes it back onto the task,
 * so the two stay in step.
 */
package com.qq.reader.bookhandle.download.task;

import com.qq.reader.bookhandle.download.task.state.TaskActionEnum;
import com.qq.reader.common.download.Task;
import com.qq.reader.common.download.TaskStateEnum;

public class TaskStateContext {
    private static final long serialVersionUID = 1L;

    private TaskStateEnum lastState;
    private TaskStateEnum currentState;

    private Task task;
    private TaskActionEnum action;

    private boolean succeed;
    private TaskManager taskManager;
    private long timeCost;

    public TaskStateContext(TaskManager taskManager, Task task, TaskActionEnum action) {
        this.taskManager = taskManager;
        this.task = task;
        this.action = action;
        // Taken at construction, so it must be created before the task's state changes; task must
        // be non-null here.
        this.lastState = task.getState();
    }

    public TaskStateEnum getLastState() {
        return lastState;
    }

    public void setLastState(TaskStateEnum lastState) {
        this.lastState = lastState;
    }

    public TaskActionEnum getAction() {
        return action;
    }

    public void setAction(TaskActionEnum action) {
        this.action = action;
    }

    public TaskStateEnum getCurrentState() {
        return currentState;
    }

    /**
     * Also updates the task itself, so listeners reading task.getState() see the new state.
     */
    public void setCurrentState(TaskStateEnum currentState) {
        this.currentState = currentState;
        if (task != null) task.setState(currentState);
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public void setTimeCost(long timeCost) {
        this.timeCost = timeCost;
    }

    public long getTimeCost() {
        return timeCost;
    }

    public TaskManager getTaskManager() {
        return taskManager;
    }

}
