/*
 * Turns the ad SDK's per-position configuration into decisions for the app: each lookup takes the
 * first strategy of an ad position, parses its rule JSON into an AdBusinessRule, and reports null
 * whenever the position, strategy or rule is absent. fetchAdRule works through the ad manager's
 * listener and hands the result to an AdRuleCallback, while getCachedAdRule applies the same steps
 * to getAdConfigDataFromDB and returns the rule directly. fetchBookTypes and fetchAdType build on
 * fetchAdRule; fetchAdType chains two lookups and checks each rule's weekdays with isTodayInDays.
 */
package ad.logic;

import android.text.TextUtils;

import ad.logic.callback.AdLogicCallback;
import ad.logic.callback.AdRuleCallback;

import com.qq.reader.common.json.GsonUtil;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.IAdDataBaseListener;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse.IPositionsBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse.IPositionsBean.IStrategiesBean;

import java.util.Calendar;

public class AdRuleLogic
{

    /**
     * Thin alias of isTodayInDays, used by the weekday checks in fetchAdType.
     */
    public static boolean matchesToday(int[] days)
    {
        return isTodayInDays(days);
    }

    /**
     * Returns true when the array holds today's weekday number or 10000; an empty array yields
     * false.
     */
    public static boolean isTodayInDays(int[] daysOfWeek)
    {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        if (today == 0)
        {
            today = 6;
        }
        else
        {
            // Calendar gives 1 for Sunday through 7 for Saturday, so subtracting one makes Sunday
            // 0 and Saturday 6; on a Wednesday (4), a rule needs 3 to match.
            today = today - 1;
        }

        // 10000 matches every day
        for (int day : daysOfWeek)
        {
            if (day == today || day == 10000)
            {
                return true;
            }
        }
        return false;
    }


    public static void fetchAdRule(long adPositionId,
            final AdRuleCallback adRuleCallback)
    {
        // With no callback there is nowhere to report, so the lookup is skipped entirely.
        if (adRuleCallback == null)
        {
            return;
        }

        // Negative positions are answered at once with a null rule, without contacting the ad
        // manager.
        if (adPositionId < 0)
        {
            adRuleCallback.onSuccess(null);
            return;
        }

        AdApi.withClient()
                .getAdManager()
                .getAdConfigDataByAdPosition(adPositionId, new IAdDataBaseListener()
                {
                    @Override
                    public void onSuccess(IPositionsBean positionsBean)
                    {
                        if (positionsBean == null
                                || positionsBean.getStrategies() == null
                                || positionsBean.getStrategies().size() <= 0)
                        {
                            adRuleCallback.onSuccess(null);
                            return;
                        }

                        // Only the first strategy is used; any further strategies for the position
                        // are ignored.
                        IStrategiesBean iStrategiesBean = positionsBean.getStrategies().get(0);
                        if (iStrategiesBean == null)
                        {
                            adRuleCallback.onSuccess(null);
                            return;
                        }

                        if (TextUtils.isEmpty(iStrategiesBean.getRule()))
                        {
                            adRuleCallback.onSuccess(null);
                            return;
                        }

                        // The rule field holds JSON; GsonUtil maps it onto AdBusinessRule, and its
                        // result is passed on unchanged.
                        AdBusinessRule adBusinessRule = GsonUtil
                                .parseJsonWithGson(iStrategiesBean.getRule(), AdBusinessRule.class);

                        adRuleCallback.onSuccess(adBusinessRule);
                    }
                });
    }


    public static AdBusinessRule getCachedAdRule(long adPositionId)
    {
        if (adPositionId < 0)
        {
            return null;
        }

        // Uses the same selection steps as fetchAdRule, but here the ad manager returns the
        // configuration directly, so the rule goes back to the caller instead of through a
        // callback.
        IPositionsBean positionsBean = AdApi
                .withClient()
                .getAdManager()
                .getAdConfigDataFromDB(adPositionId);

        if (positionsBean == null
                || positionsBean.getStrategies() == null
                || positionsBean.getStrategies().size() <= 0)
        {
            return null;
        }

        IStrategiesBean iStrategiesBean = positionsBean.getStrategies().get(0);
        if (iStrategiesBean == null)
        {
            return null;
        }

        if (TextUtils.isEmpty(iStrategiesBean.getRule()))
        {
            return null;
        }

        return GsonUtil
                .parseJsonWithGson(iStrategiesBean.getRule(), AdBusinessRule.class);
    }


    public static void fetchBookTypes(long adPositionId,
            final AdLogicCallback<int[]> adLogicCallback)
    {
        if (adLogicCallback == null)
        {
            return;
        }

        fetchAdRule(adPositionId, new AdRuleCallback()
        {
            @Override
            public void onSuccess(AdBusinessRule adBusinessRule)
            {
                // A null rule, a missing array and an empty array all collapse to null, so callers
                // never receive an empty array.
                if (adBusinessRule != null
                        && adBusinessRule.getBookTypes() != null
                        && adBusinessRule.getBookTypes().length > 0)
                {
                    adLogicCallback.onAdLogicSuccess(adBusinessRule.getBookTypes());
                }
                else
                {
                    adLogicCallback.onAdLogicSuccess(null);
                }
            }
        });
    }

    /**
     * Resolves an ad type of 3, 2 or 1. Position 9's rule is checked first, and position 8 is
     * fetched only when position 9's weekdays don't include today; if neither matches, the result
     * is 1. For example, when both rules list today, the answer is 3 and position 8 is never
     * queried.
     */
    public static void fetchAdType(final AdLogicCallback<Integer> adLogicCallback)
    {
        fetchAdRule(9L, new AdRuleCallback()
        {
            @Override
            public void onSuccess(AdBusinessRule adBusinessRule)
            {
                if (adBusinessRule != null
                        && adBusinessRule.getDayOfWeeks() != null
                        && adBusinessRule.getDayOfWeeks().length > 0
                        && matchesToday(adBusinessRule.getDayOfWeeks()))
                {
                    adLogicCallback
                            .onAdLogicSuccess(3);
                }
                else
                {
                    AdRuleLogic.fetchAdRule(8L,
                            new AdRuleCallback()
                            {
                                @Override
                                public void onSuccess(AdBusinessRule adBusinessRule)
                                {
                                    if (adBusinessRule != null
                                            && adBusinessRule.getDayOfWeeks() != null
                                            && adBusinessRule.getDayOfWeeks().length > 0
                                            && matchesToday(adBusinessRule.getDayOfWeeks()))
                                    {
                                        adLogicCallback
                                                .onAdLogicSuccess(
                                                        2);
                                    }
                                    else
                                    {

                                        adLogicCallback
                                                .onAdLogicSuccess(
                                                        1);
                                    }
                                }
                            });
                }
            }
        });

    }

}
