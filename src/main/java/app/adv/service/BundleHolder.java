/*
 * Wraps a Bundle that is never null after construction; a passed bundle is stored by reference,
 * not copied.
 */
package app.adv.service;

import android.os.Bundle;

public class BundleHolder {
    public Bundle bundle = null;

    public BundleHolder() {
        this(null);
    }

    public BundleHolder(Bundle cloneBundle) {
        if (cloneBundle != null) {
            bundle = cloneBundle;
        } else {
            bundle = new Bundle();
        }
    }

    public synchronized Bundle getBundle() {
        return bundle;
    }

}
