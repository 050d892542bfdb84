/*
 * Holds the fixed resource position ids whose linked content ConcessionLinkDataHandler fetches and
 * caches.
 */
package com.qq.reader.common.adlink;

/**
 * <p>desc: 用户在相关专题活动区域中，配置关联跳转后的内容集合</p>
 */
public class AdLinkConstant {
    public static final String[] positionIds = {"204488", "204489", "204490"};
}
