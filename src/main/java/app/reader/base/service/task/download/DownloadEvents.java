package app.reader.base.service.task.download;

/**
 * Same registry as app.base.module.book.net.download.DownloadEvents.
 */
public class DownloadEvents extends app.base.module.book.net.download.DownloadEvents {
}
