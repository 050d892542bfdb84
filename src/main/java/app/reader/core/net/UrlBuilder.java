package app.reader.core.net;

import android.os.Bundle;

/**
 * Same jump parameters as app.url.UrlBuilder.
 */
public class UrlBuilder extends app.url.UrlBuilder {
    public UrlBuilder(Bundle params) {
        super(params);
    }
}
