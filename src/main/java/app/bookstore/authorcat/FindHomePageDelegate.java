/*
 * Drives the discover home page. It keeps the bundle and a cache key string, requests one fixed
 * discover index URL, and fills the card already stored under "FindHomePageInfo" in cardMap with
 * the response. Cards that are missing from cardMap are not created here.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.FindHomePageCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import java.util.List;

import org.json.JSONObject;

import app.bookstore.base.BaseFindPage;

public class FindHomePageDelegate extends BaseFindPage {
    public FindHomePageDelegate(Bundle bundle, String str ) {
        this.bundle = bundle;
        this.cacheKey = str;
    }

    @Override
    public void attachPage(NativeBasePage nativeBasePage) {
        super.attachPage(nativeBasePage);
    }

    @Override
    public int getCacheKey() {
        // The integer key is the string's hashCode, so two different strings can share a key, and
        // a null cacheKey throws NullPointerException.
        return cacheKey.hashCode();
    }

    @Override
    public void fillFindHomeCards(JSONObject data) {
        for (String str : new String[]{"FindHomePageInfo"}) {
            // A null or empty data object takes the else branch, where the card is filled only if
            // it is a FindHomePageCard, and then with an empty JSONObject.
            if(data != null && data.length() > 0) {
                BaseCard baseCard = this.cardMap.get(str);
                if (baseCard != null) {
                    baseCard.fillData(data);
                }
            }else{
                // no data: fill the home card with an empty object
                BaseCard baseCard = this.cardMap.get(str);
                if (baseCard != null && baseCard instanceof FindHomePageCard) {
                    baseCard.fillData(new JSONObject());
                }
            }
        }
    }

    @Override
    public String[] getRequestUrls(List<BaseCard> list) {
        // The card list is ignored; the result always holds exactly one URL.
        return new String[]{ServerUrl.PROTOCOL_SERVER_URL + "nativepage/discover/index"};
    }

}
