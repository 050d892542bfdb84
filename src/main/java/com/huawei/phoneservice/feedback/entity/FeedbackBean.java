/*
 * Mutable holder of one feedback's values: the problem id, text, contact, problem type, service
 * code, log archive name and log size, plus an int flag. It has only getters and setters, so
 * nothing here checks the values or ties them together.
 */
package com.huawei.phoneservice.feedback.entity;

public class FeedbackBean {
    private String problemId;
    private String problemDesc;
    private String contact;
    private String problemType;
    private String srCode;
    /**
     * Only the name is held, not the file or its path.
     */
    private String zipFileName;
    /**
     * Defaults to 0 until set.
     */
    private int flag;
    /**
     * Defaults to 0 while no log size has been set.
     */
    private long logsSize;

    public String getProblemId() {
        return problemId;
    }

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    public String getProblemDesc() {
        return problemDesc;
    }

    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public String getSrCode() {
        return srCode;
    }

    public void setSrCode(String srCode) {
        this.srCode = srCode;
    }

    public String getZipFileName() {
        return zipFileName;
    }

    public void setZipFileName(String zipFileName) {
        this.zipFileName = zipFileName;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getLogsSize() {
        return logsSize;
    }

    public void setLogsSize(long logsSize) {
        this.logsSize = logsSize;
    }
}
