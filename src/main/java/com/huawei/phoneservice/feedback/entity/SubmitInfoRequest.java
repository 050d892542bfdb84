/*
 * Body of the feedback submission that FeedbackWebApis callFeedBackService serializes with Gson,
 * with the field names as JSON keys. It carries the access token, the parent problem for a
 * follow-up, the user's text and contact, attachment strings, device and app details, the problem
 * catalog code and the log path and upload addresses. Getters and setters only, with no checks;
 * fields left null are dropped from the JSON by Gson's default.
 */
package com.huawei.phoneservice.feedback.entity;

import java.util.List;

public class SubmitInfoRequest {
    /**
     * Sent in the JSON body, unlike the attachment upload, which puts the token in a header.
     */
    private String accessToken;
    /**
     * The problem this message continues; FeedBackResponse entries report the same link as
     * parentProblemId.
     */
    private String parentProblemId;
    private String problemSourceCode;
    private String countryCode;
    private String languageCode;
    private String emuiLanguageCode;
    private String problemDesc;
    private String contact;
    /**
     * The caller's list is stored, not copied, so changes made to it before serialization appear
     * in the request.
     */
    private List<String> attaches;
    /**
     * Sent as given; this class neither hashes nor checks it, unlike the shaSN the log server
     * requests carry.
     */
    private String sn;
    private String emuiVersion;
    private String appVersion;
    private String model;
    private String softVersion;
    /**
     * Service code as a string; FeedbackBean holds a value under the same name.
     */
    private String srCode;
    /**
     * Catalog code of the chosen type, the same code FeedBackStyle carries as styleCode.
     */
    private String problemCatalogCode;
    private String logPath;
    /**
     * One FeedbackZipBean per uploaded log part, holding its file name and upload address; like
     * attaches, the list is stored as given.
     */
    private List<FeedbackZipBean> uploadUrls;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getParentProblemId() {
        return parentProblemId;
    }

    public void setParentProblemId(String parentProblemId) {
        this.parentProblemId = parentProblemId;
    }

    public String getProblemSourceCode() {
        return problemSourceCode;
    }

    public void setProblemSourceCode(String problemSourceCode) {
        this.problemSourceCode = problemSourceCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getEmuiLanguageCode() {
        return emuiLanguageCode;
    }

    public void setEmuiLanguageCode(String emuiLanguageCode) {
        this.emuiLanguageCode = emuiLanguageCode;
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

    public List<String> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<String> attaches) {
        this.attaches = attaches;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getEmuiVersion() {
        return emuiVersion;
    }

    public void setEmuiVersion(String emuiVersion) {
        this.emuiVersion = emuiVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public String getSrCode() {
        return srCode;
    }

    public void setSrCode(String srCode) {
        this.srCode = srCode;
    }

    public String getProblemCatalogCode() {
        return problemCatalogCode;
    }

    public void setProblemCatalogCode(String problemCatalogCode) {
        this.problemCatalogCode = problemCatalogCode;
    }

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public List<FeedbackZipBean> getUploadUrls() {
        return uploadUrls;
    }

    public void setUploadUrls(List<FeedbackZipBean> uploadUrls) {
        this.uploadUrls = uploadUrls;
    }
}
