/*
 * Interface fields are implicitly public static final, so sex and version are constants fixed at 0
 * rather than per-request state.
 */
package com.ixlefen.cooperate.adsdk.interf.model;

public interface IAdConfigDataRequest {
    public int sex = 0;
    public long version =0;
}
