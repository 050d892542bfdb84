/*
 * Holds one ad's display material: text, image and video URLs, sizes, app info, and the platform's
 * own ad object and views. Setters store and getters return the values as given, with no checks
 * and no copies, so callers share the same lists and arrays. Fields marked transient (app info,
 * original ad object, logo bitmap, video view and native root) are skipped by serializers that
 * honour the keyword, so only the plain text, URL and size fields survive serialization.
 * getUniqueId is the only accessor that derives its result, by reading through the app info.
 */
package com.ixlefen.cooperate.adsdk.model;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.qq.reader.common.gsonbean.BaseBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvAppInfo;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvMaterialBean;

import java.util.List;

/**
 * 广告素材：标题、文案、图片、视频、应用信息，以及平台 SDK 的原始广告对象。
 * The app info is the platform's, read through the original ad when it carries one.
 */
public class AdvMaterialBean extends BaseBean implements IAdvMaterialBean {

    /**
     * The list reference is kept as passed, so later changes by the caller show through here.
     */
    public List<String> iconUrls;
    public String title;
    public String content;
    public int adLogoType;
    public String adLogoUrl;
    public String adLabel;
    /**
     * The array is shared, not copied; writing into it changes this material too.
     */
    public String[] imageUrls;
    public String videoUrl;
    public String appPackageName;
    public String buttonText;
    /**
     * Source of getUniqueId; transient, so it is lost when the bean is serialized and read back.
     */
    public transient IAdvAppInfo appInfo;
    public String label;
    public String extra;
    public String adType;
    public String clickBtnText;
    /**
     * Typed as Object because each platform supplies its own ad class; readers must cast it to the
     * type that platform stored.
     */
    public transient Object originAdData;
    /**
     * Transient, so a decoded logo never travels with a serialized bean and must be set again
     * after it is read back.
     */
    public transient Bitmap logoBitmap;
    /**
     * Width and height are stored apart from styleWidth and styleHeight; nothing here links or
     * scales one pair to the other.
     */
    public int width;
    public int height;
    public int styleWidth;
    public int styleHeight;
    public String appTitle;
    public String appDesc;
    /**
     * The platform's video view, if any; transient like the other live objects.
     */
    public transient View video;
    /**
     * Transient, set only through the concrete setter below, not through the interface.
     */
    public transient ViewGroup adNativeViewRoot;

    @Override
    public List<String> getIconUrls() {
        return iconUrls;
    }

    @Override
    public void setIconUrls(List<String> iconUrls) {
        this.iconUrls = iconUrls;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int getAdLogoType() {
        return adLogoType;
    }

    @Override
    public void setAdLogoType(int adLogoType) {
        this.adLogoType = adLogoType;
    }

    @Override
    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    @Override
    public void setAdLogoUrl(String adLogoUrl) {
        this.adLogoUrl = adLogoUrl;
    }

    @Override
    public String getAdLabel() {
        return adLabel;
    }

    @Override
    public void setAdLabel(String adLabel) {
        this.adLabel = adLabel;
    }

    @Override
    public String[] getImageUrls() {
        return imageUrls;
    }

    @Override
    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String getAppPackageName() {
        return appPackageName;
    }

    @Override
    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    @Override
    public String getButtonText() {
        return buttonText;
    }

    @Override
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public IAdvAppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Not an interface override: the interface reads app info but does not declare this setter, so
     * only holders of the concrete type can set it.
     */
    public void setAppInfo(IAdvAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String getAdType() {
        return adType;
    }

    @Override
    public void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * The advertised app's unique id, when the material has app info.
     */
    @Override
    public String getUniqueId() {
        // With no app info this yields null rather than throwing; for example, a material built
        // from text and images alone reports a null unique id.
        return appInfo == null ? null : appInfo.getUniqueId();
    }

    @Override
    public String getClickBtnText() {
        return clickBtnText;
    }

    @Override
    public void setClickBtnText(String clickBtnText) {
        this.clickBtnText = clickBtnText;
    }

    @Override
    public void setOriginAdData(Object originAdData) {
        this.originAdData = originAdData;
    }

    @Override
    public Object getOriginAdData() {
        return originAdData;
    }

    @Override
    public Bitmap getLogoBitmap() {
        return logoBitmap;
    }

    @Override
    public void setLogoBitmap(Bitmap logoBitmap) {
        this.logoBitmap = logoBitmap;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getStyleWidth() {
        return styleWidth;
    }

    @Override
    public void setStyleWidth(int styleWidth) {
        this.styleWidth = styleWidth;
    }

    @Override
    public int getStyleHeight() {
        return styleHeight;
    }

    @Override
    public void setStyleHeight(int styleHeight) {
        this.styleHeight = styleHeight;
    }

    @Override
    public String getAppTitle() {
        return appTitle;
    }

    @Override
    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    @Override
    public String getAppDesc() {
        return appDesc;
    }

    @Override
    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    @Override
    public View getVideo() {
        return video;
    }

    @Override
    public void setVideo(View videoView) {
        this.video = videoView;
    }

    /**
     * The view the platform ad was bound into (its native ad root), so clicks and exposure are
     * tracked against it.
     */
    public ViewGroup getAdNativeViewRoot() {
        return adNativeViewRoot;
    }

    /**
     * Outside the interface, like setAppInfo, so code that only has an IAdvMaterialBean cannot set
     * the root.
     */
    public void setAdNativeViewRoot(ViewGroup adNativeViewRoot) {
        this.adNativeViewRoot = adNativeViewRoot;
    }

    @Override
    public String toString() {
        // Prints only title, content, label and style size; URLs, plain sizes and every transient
        // object are left out.
        return "AdvMaterialBean{title='" + title + "', content='" + content + "', label='" + label
                + "', styleWidth=" + styleWidth + ", styleHeight=" + styleHeight + '}';
    }
}
