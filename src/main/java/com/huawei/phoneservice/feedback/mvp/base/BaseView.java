package com.huawei.phoneservice.feedback.mvp.base;

/**
 * View side of a feedback presenter (the screens that upload: feedback form, reply, style).
 */
public interface BaseView {
}
