package app.reader.base.event;

import android.os.Bundle;

/**
 * Same jump parameters as app.url.UrlBuilder; build() readies them for a jump.
 */
public class UrlBuilder extends app.url.UrlBuilder {
    public UrlBuilder(Bundle params) {
        super(params);
    }

    public void build() {
        prepare();
    }
}
