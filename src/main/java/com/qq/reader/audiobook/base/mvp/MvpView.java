/*
 * Marker type that bounds the presenters' view parameter; it declares no methods.
 */
package com.qq.reader.audiobook.base.mvp;

public interface MvpView {

    // 在implements时可加入各种UI接口

}
