package com.huawei.openalliance.ad.beans.inner;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

// Stand-in for the Huawei PPS ads SDK country code resolver: SIM country, then network country,
// then the system locale's country; upper case, "UNKNOWN" when none is known.
public class CountryCodeBean {
    private static final String UNKNOWN = "UNKNOWN";

    private String countryCode = UNKNOWN;

    public CountryCodeBean(Context context) {
        String code = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                code = tm.getSimCountryIso();
                if (TextUtils.isEmpty(code)) {
                    code = tm.getNetworkCountryIso();
                }
            }
        } catch (RuntimeException e) {
            code = null;
        }
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        if (!TextUtils.isEmpty(code)) {
            countryCode = code.toUpperCase(Locale.ENGLISH);
        }
    }

    public String getCountryCode() {
        return countryCode;
    }
}
