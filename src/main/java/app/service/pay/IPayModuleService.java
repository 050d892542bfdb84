package app.service.pay;

import app.pay.service.PayModuleService;

/**
 * The pay module, found through ARouter: the provider's name for PayModuleService, which PayModuleHelper asks for.
 */
public interface IPayModuleService extends PayModuleService {
}
