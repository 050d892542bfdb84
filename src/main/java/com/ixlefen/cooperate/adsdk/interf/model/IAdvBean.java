/*
 * Top-level ad object tying together platform, style id, size wrapper, click action, tracking list
 * and material. recordEvent, which takes a Context, is the only method here that is not a getter
 * or setter.
 */
package com.ixlefen.cooperate.adsdk.interf.model;

import android.content.Context;

import java.util.List;

public interface IAdvBean {
	int getPlatform();

	int getStyleId();

	IAdSizeWrapper getAdSizeWrapper();
	
	void setAdSizeWrapper(IAdSizeWrapper wrapper);
	
	IAdvActionBean getAction();
	
	void setAction(IAdvActionBean action);
	
	List<IAdvTrackingBean> getTrackings();
    
	void setTrackings(List<IAdvTrackingBean> trackings);
    
	IAdvMaterialBean getMaterial();
    
	void setMaterial(IAdvMaterialBean material);

	void recordEvent(Context context);
}
