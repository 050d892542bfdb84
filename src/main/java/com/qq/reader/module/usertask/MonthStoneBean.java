/*
 * Data holder for a list of periods, each with a minute count and a status code.
 */
package com.qq.reader.module.usertask;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.List;

public class MonthStoneBean extends BaseBean {

    public List<PeriodEntity> period;

    public List<PeriodEntity> getPeriod() {
        return period;
    }

    public void setPeriod(List<PeriodEntity> period) {
        this.period = period;
    }

    /**
     * A non-static inner class, so creating an instance needs an enclosing MonthStoneBean.
     */
    public class PeriodEntity extends BaseBean {

        public int minutes;
        public int status;

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
