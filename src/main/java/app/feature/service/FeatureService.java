/*
 * Contract for a routed provider that is set up with a context, answers whether a named feature
 * holds, and opens two screens from an activity.
 */
package app.feature.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface FeatureService extends IProvider {
    public void setup(Context ctx);
    public boolean checkFeature(String feature);

    public void openSettings(Activity activity);

    public void openDetail(Activity activity);
}
