package app.reader.core.util;

import android.os.Bundle;

/**
 * Same jump parameters as app.url.UrlBuilder.
 */
public class UrlBuilder extends app.url.UrlBuilder {
    public UrlBuilder(Bundle params) {
        super(params);
    }
}
