package ad.holder.factory;

import android.content.Context;
import android.view.ViewGroup;

import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IAdvHolder;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IIntegralWallAdvHolderFactory;

/**
 * Default implementation of the holder factory method, delegating to the factory itself.
 */
public final class IntegralWallFactoryDefaults {

    /**
     * Static helper that forwards to factory_2 on the given factory with the same arguments; a
     * null factory throws NullPointerException.
     */
    public static IAdvHolder factory(IIntegralWallAdvHolderFactory factory, Context context, ViewGroup parent, int resource) {
        return factory.factory_2( context, parent, resource);
    }


}
