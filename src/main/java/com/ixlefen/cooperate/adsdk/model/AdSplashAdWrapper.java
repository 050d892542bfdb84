/*
 * Pairs the container layout of a splash ad with an optional bottom bar view, and derives the
 * Android Context from the container's view.
 */
package com.ixlefen.cooperate.adsdk.model;

import android.content.Context;
import android.view.View;

import com.qq.reader.common.gsonbean.BaseBean;
import com.ixlefen.cooperate.adsdk.interf.view.IAdLayout;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

public class AdSplashAdWrapper extends BaseBean {

    public IAdLayout adLayoutContainer;
    //底栏
    public View bottomLayout;

    public View getBottomLayout() {
        return bottomLayout;
    }

    public void setBottomLayout(View bottomLayout) {
        this.bottomLayout = bottomLayout;
    }

    public IAdLayout getAdLayout() {
        return adLayoutContainer;
    }

    public Context getContext(){
        // Returns null while no container is set; otherwise it reaches the Context through the
        // view that the container exposes.
        if(adLayoutContainer!=null){
            return adLayoutContainer.ofView().getContext();
        }
        return null;
    }

    /**
     * Returns true once a container is set. The bottom bar is not checked, so a wrapper holding
     * only a container counts as usable.
     */
    public boolean isAvalid(){
        return adLayoutContainer!=null;
    }

    public void setAdLayout(IAdLayout adLayoutContainer) {
        this.adLayoutContainer = adLayoutContainer;
    }


    public AdSplashAdWrapper() {
    }

    public AdSplashAdWrapper( IAdLayout adLayoutContainer) {
        this.adLayoutContainer = adLayoutContainer;
    }
    public AdSplashAdWrapper(AdLayout adLayoutContainer, View bottomLayout) {
        this.adLayoutContainer = adLayoutContainer;
        this.bottomLayout = bottomLayout;
    }
}
