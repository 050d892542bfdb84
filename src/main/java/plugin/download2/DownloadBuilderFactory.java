/*
 * Supplies a fresh DownloadRequestBuilder for each download request.
 */
package plugin.download2;

public class DownloadBuilderFactory {

    public static DownloadRequestBuilder newBuilder() {
        return new DownloadRequestBuilder();
    }
}
