/*
 * Defines integer codes for parental-control settings: the ad-restriction, parent, content-label
 * and child-mode switches, plus the parent and child user types.
 */
package com.huawei.openalliance.ad.constant;

/**
 * Groups reuse the same numbers, so a value only has meaning within its group: 0 is both
 * CHILD_DISABLED and USER_PARENT, 1 is both PARENT_ENABLED and USER_CHILD, and -1 marks unknown or
 * unset.
 */
public interface ParentCtrlStatus {
    /**
     * 广告限制开关-disabled
     */
    public static final int ADRESTRICT_DISABLED = 0;

    /**
     * 广告限制开关-enabled
     */
    public static final int ADRESTRICT_ENABLED = 1;

    /**
     * 广告限制开关-unknown
     */
    public static final int ADRESTRICT_UNKNOWN = -1;

    /**
     * 家长开关-disabled
     */
    public static final int PARENT_DISABLED = 0;

    /**
     * 家长开关-enabled
     */
    public static final int PARENT_ENABLED = 1;

    /**
     * 内容标签开关-unknown
     */
    public static final int CONTENT_SWITCH_UNKNOWN = -1;

    /**
     * 内容标签开关-disabled
     */
    public static final int CONTENT_SWITCH_DISABLED = 0;

    /**
     * 内容标签开关-enabled
     */
    public static final int CONTENT_SWITCH_ENABLED = 1;

    /**
     * 用户类型-unset
     */
    public static final int USER_UNSET = -1;

    /**
     * 儿童模式开关-disabled
     */
    public static final int CHILD_DISABLED = 0;

    /**
     * 家长用户
     */
    public static final int USER_PARENT = 0;

    /**
     * 儿童用户
     */
    public static final int USER_CHILD = 1;
}
