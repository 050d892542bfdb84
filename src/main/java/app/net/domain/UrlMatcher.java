/*
 * An extra whitelist rule that DomainWhitelist checks; true admits the url.
 */
package app.net.domain;

public interface UrlMatcher {

    boolean matches(String url);
}
