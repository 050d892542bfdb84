/*
 * Holds mutable static flags about the user's install state, all false until assigned.
 */
package com.qq.reader.common.define;

/**
 * 实体类用的常量
 */
public class EntityCommonConstant {
    /**
     * APP新安装用户
     */
    public static boolean IS_FIRST_INSTALL_USER = false;
    /**
     * 重装后依旧保持旧的用户信息
     */
    public static boolean IS_REINSTALL_USER = false;

    public static boolean IS_UPGRADE_USER = false;

}
