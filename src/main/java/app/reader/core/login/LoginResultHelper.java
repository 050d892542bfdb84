package app.reader.core.login;

import android.content.Intent;

import app.pay.PayManager;

/**
 * Message to show for a failed result coming back from the pay / login pages.
 */
public final class LoginResultHelper {
    private LoginResultHelper() {
    }

    public static String getErrorMessage(Intent data) {
        return PayManager.getChargeErrorMessage(data);
    }
}
