/*
 * Data holder for a user's task list. Each task has a time window, a type and a list of cycles;
 * each cycle has a threshold, a finished flag and rewards, and each reward has a count, a type and
 * a received flag. getTaskByType is the one lookup: it picks a task out of the list by its type.
 * The nested classes are non-static inner classes, so each needs an enclosing instance to be
 * created.
 */
package com.qq.reader.module.usertask;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.List;

public class UserTaskBean extends BaseBean {


    /**
     * These values match the type codes listed on TasksEntity.type, so
     * getTaskByType(TASK_TYPE_READ) finds the reading task.
     */
    public static final int TASK_TYPE_READ = 1;//阅读
    public static final int TASK_TYPE_CONSUMPTION = 2;//花钱
    public static final int TASK_TYPE_FOLLOW = 3;//关注

    public static final int REWARD_TYPE_BOOKTICKET = 2;
    public static final int REWARD_TYPE_EXP = 3;

    public int code;
    public long id;
    public List<TasksEntity> tasks;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * 通过type返回TasksEntity
     */
    public TasksEntity getTaskByType(int type) {
        if (tasks != null && tasks.size() > 0) {
            int size = tasks.size();
            for (int i = 0; i < size; i++) {
                if (tasks.get(i).getType() == type) {
                    return tasks.get(i);
                }
            }
        }
        return null;
    }

    public List<TasksEntity> getTasks() {
        return tasks;
    }

    public void setTasks(List<TasksEntity> tasks) {
        this.tasks = tasks;
    }

    public class TasksEntity extends BaseBean {

        /**
         * Plain long values; this class does not interpret them as time or use them in any logic.
         */
        public long end;
        public long id;
        public long start;
        public int type; // 1:阅读，2:消费，3:关注
        public List<CycleEntity> cycle;

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<CycleEntity> getCycle() {
            return cycle;
        }

        public void setCycle(List<CycleEntity> cycle) {
            this.cycle = cycle;
        }

        /**
         * The threshold and finished flag are stored as given; nothing here compares progress
         * against the threshold.
         */
        public class CycleEntity extends BaseBean {

            public boolean finished;
            public int threshold;
            public List<RewardsEntity> rewards;

            public boolean getFinished() {
                return finished;
            }

            public void setFinished(boolean finished) {
                this.finished = finished;
            }

            public int getThreshold() {
                return threshold;
            }

            public void setThreshold(int threshold) {
                this.threshold = threshold;
            }

            public List<RewardsEntity> getRewards() {
                return rewards;
            }

            public void setRewards(List<RewardsEntity> rewards) {
                this.rewards = rewards;
            }

            public class RewardsEntity extends BaseBean {

                public int count;
                public int type;
                /**
                 * Records whether this reward was already taken; this class does not change it.
                 */
                public boolean received;

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public boolean getReceived() {
                    return received;
                }

                public void setReceived(boolean received) {
                    this.received = received;
                }
            }
        }
    }
}
