package com.huawei.phoneservice.feedback.entity;

import java.io.Serializable;

/**
 * The feedback a new message continues: the problem id, its catalog (problem type) code and the
 * contact given with it.
 */
public class ProblemInfo implements Serializable {
    private String problemId;
    private String problemType;
    private String contact;

    public ProblemInfo(String problemId, String problemType) {
        this.problemId = problemId;
        this.problemType = problemType;
    }

    public String getProblemId() {
        return problemId;
    }

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
