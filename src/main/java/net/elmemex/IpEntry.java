/*
 * Holds one proxy candidate for an APN: its address, a failure counter that IpProvider uses to
 * evict it, and a flag for an empty address.
 */
package net.elmemex;

public class IpEntry {
    // apn
    public String apn;

    // ip
    public String ip;

    // 被标记为失败次数，大于等于2即允许被删除。
    public int failCount;

    public boolean empty;

    /**
     * The second argument is ignored. Only an empty, non-null ip marks the entry empty; a null ip
     * leaves the flag false.
     */
    public IpEntry(String apn, String apn2, String ip) {
        this.apn = apn;
        this.ip = ip;

        if (this.ip != null && "".equals(this.ip)) {
            this.empty = true;
        }
    }

    public String getApn() {
        return apn;
    }

    /**
     * @return Returns the failCount.
     */
    public int getFailCount() {
        return failCount;
    }

    /**
     * @return Returns the ip.
     */
    public String getIp() {
        return ip;
    }

    public boolean isEmptyIp() {
        return empty;
    }

    public boolean isWifi() {
        // Case-sensitive substring test, so "wifi" in any position counts but "WIFI" does not.
        if (this.apn != null && this.apn.indexOf("wifi") != -1) {
            return true;
        }
        return false;
    }


    /**
     * @param failCount The failCount to set.
     */
    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }
}
