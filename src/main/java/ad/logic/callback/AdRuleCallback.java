/*
 * Callback through which AdRuleLogic reports a parsed ad rule, or null.
 */
package ad.logic.callback;

import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;

public interface AdRuleCallback
{
    void onSuccess(AdBusinessRule adBusinessRule);
}
