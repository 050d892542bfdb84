/*
 * Declares one callback through which a destination URL string is handed over.
 */
package app.web.dialog;

public interface DestUrlReceiver {

    void setDestUrl(String url);
}
