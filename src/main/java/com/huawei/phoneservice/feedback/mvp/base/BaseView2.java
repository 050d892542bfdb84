package com.huawei.phoneservice.feedback.mvp.base;

/**
 * View side of the read-only feedback presenters (problem list, problem detail).
 */
public interface BaseView2 {
}
