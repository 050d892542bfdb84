package com.ixlefen.cooperate.ad.api;

/**
 * 空的R
 */
public final class R {
}
