package com.ixlefen.cooperate.adsdk.interf;

/**
 * Declares no methods, so it only serves as a type marker.
 */
public interface IAdvAppDownloadButtonStyle {

}
