/*
 * Empty abstract base that marks a subclass as a routed provider.
 */
package app.player.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public abstract class PlayerServiceBase implements IProvider {


}
