package com.qq.reader.common.reddot.bean;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.List;

/**
 * Server answer of the discovery red dot query: a code (0 = success) and one entry per red dot
 * type. Numbers arrive as strings.
 */
public class DiscoveryReddotJsonResult extends BaseBean {
    private int code;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean extends BaseBean {
        /** Red dot type, for example "ACTIVITYZONE". */
        private String type;
        private String count;
        /** Time of the newest content, in seconds. */
        private String lastTime;
        /** "1" when the dot should be updated. */
        private String updateOrNot;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public String getUpdateOrNot() {
            return updateOrNot;
        }

        public void setUpdateOrNot(String updateOrNot) {
            this.updateOrNot = updateOrNot;
        }
    }
}
