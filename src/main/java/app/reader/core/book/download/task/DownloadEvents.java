package app.reader.core.book.download.task;

/**
 * Same registry as app.base.module.book.net.download.DownloadEvents.
 */
public class DownloadEvents extends app.base.module.book.net.download.DownloadEvents {
}
