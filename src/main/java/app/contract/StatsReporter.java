/*
 * Reports page views, errors and events, each with an id, a text value and a flag.
 */
package app.contract;

public interface StatsReporter {

	void reportPage(String pageId, String url, boolean isVisible);

	void reportError(String errorId, String errorLog, boolean isException);

	void reportEvent(String eventId, String eventValue, boolean isEnter);
}
