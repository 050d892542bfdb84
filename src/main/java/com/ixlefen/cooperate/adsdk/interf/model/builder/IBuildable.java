package com.ixlefen.cooperate.adsdk.interf.model.builder;

/**
 * 只是为了做个标志
 * <p>
 */
public interface IBuildable {
}
