package app.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Declares nothing itself; it gives app-side providers a common IProvider type for ARouter.
 */
public interface AppProvider extends IProvider{
}
