/*
 * Downloads one URL into a local file on an executor thread, resuming from the file's current
 * length with an HTTP Range request. run opens the file and calls openConnection, which follows
 * redirects and settles currentSize and totalSize from the response, then copies the stream in 5
 * KB chunks. Events go back as Messages to the Handler given at construction: progress, bytes
 * written, pause, cancel, destroy or error. pause, cancel and destroy only set volatile flags that
 * the copy loop checks between reads.
 */
package plugin.download2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.qq.reader.core.http.Http;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.pluginmodule.download.core.bean.DownloadInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import plugin.download2.util.IoUtils;

/**
 * 网络下载任务的执行者,通过Handler把下载进度返回
 */
public class DownloadTask implements Runnable {

    /**
     * Volatile because other threads set them while run reads them on the download thread; each is
     * checked once per chunk, after the read and before the write.
     */
    public volatile boolean paused;
    public volatile boolean destroyed;
    public volatile boolean cancelled;

    public String url;
    public String path;
    public String name;

    public long currentSize = 0L;
    public long totalSize = 0L;

    public Handler handler;

    public DownloadTask(DownloadInfo downloadInfo, Handler handler) {
        this.url = downloadInfo.getUrl();
        this.path = downloadInfo.getPath();
        this.name = downloadInfo.getName();
        this.handler = handler;
        // The starting total comes from DownloadInfo, but openConnection replaces it with the size
        // the server reports.
        this.totalSize = downloadInfo.getTotalSize();
    }

    public void pause() {
        paused = true;
    }

    public void cancel() {
        cancelled = true;
    }

    public void destroy() {
        destroyed = true;
    }

    public void notifyError(String error) {
        Message msg = Message.obtain();
        // Code 264 carries the exception text in obj.
        msg.what = 264;
        msg.obj = error;
        handler.sendMessage(msg);
    }

    /**
     * 打开连接
     */
    public final URLConnection openConnection(URL url) throws IOException {
        URLConnection connection = null;
        connection = Http.openConnection(url);
        if (connection == null) {
            throw new IOException("Connection cannot be established to : " + url.toString());
        } else {
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);

            Log.i("DownloadHelper", "DownloadTask Range mCurrentSize = " + currentSize);
            // Asks for bytes from currentSize on; with 4096 bytes already on disk, the header is
            // bytes=4096-.
            connection.setRequestProperty("Range", "bytes=" + String.valueOf(currentSize) + "-");
            int resCode = ((HttpURLConnection) connection).getResponseCode();
            Log.i("DownloadHelper", "DownloadTask resCode = " + resCode);
            switch (resCode) {
                case HttpURLConnection.HTTP_OK: {
                    Log.i("DownloadHelper", "DownloadTask HTTP_OK 200");
                    String type = connection.getContentType();
                    // A WAP content type makes the method disconnect and call itself again on the
                    // same URL, returning that second connection unchanged.
                    if (type != null && (type.contains("text/vnd.wap.wml") || type.contains("application/vnd.wap.wmlc"))) {
                        ((HttpURLConnection) connection).disconnect();
                        connection = openConnection(url);
                        return connection;
                    }
                    // A 200 to a ranged request without Content-Range means the whole file came
                    // back, so the file is written again from the start.
                    if (currentSize > 0) {
                        String range = connection.getHeaderField("Content-Range");
                        // if can't get Range property, then write the file again from 0
                        if (range == null) {
                            Log.i("DownloadHelper", "no support ranges download, force delete file");
                            currentSize = 0;
                        }
                    }
                    // For a 200, totalSize equals Content-Length when currentSize was reset to 0;
                    // otherwise the offset is added, as for a 206.
                    totalSize = connection.getContentLength() + currentSize;
                    Log.i("DownloadHelper", "DownloadTask mTotalSize = " + totalSize + " mCurrentSize = " + currentSize);
                    break;
                }
                case HttpURLConnection.HTTP_PARTIAL: {
                    Log.i("DownloadHelper", "DownloadTask HTTP_PARTIAL 206");
                    // A 206 body holds only the rest: currentSize 4096 plus a Content-Length of
                    // 6000 gives a totalSize of 10096.
                    totalSize = connection.getContentLength() + currentSize;
                    break;
                }
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP: {
                    Log.i("DownloadHelper", "DownloadTask HTTP_MOVED_TEMP 301 302");
                    // Location is resolved against the current URL, so relative redirects work;
                    // the recursive call sets currentSize and totalSize for the new connection.
                    String location = connection.getHeaderField("Location");
                    ((HttpURLConnection) connection).disconnect();
                    connection = openConnection(new URL(url, location));
                    break;
                }
                default:
                    // Any other status becomes an IOException that run reports through
                    // notifyError.
                    throw new IOException("HTTP Response Code: " + resCode);
            }
            return connection;
        }
    }

    @Override
    public void run() {
        URLConnection connection = null;
        RandomAccessFile localFile = null;
        InputStream is = null;
        try {
            Log.i("DownloadHelper", "DownloadTask run mUrl = " + url);
            Log.i("DownloadHelper", "DownloadTask run mPath = " + path);
            Log.i("DownloadHelper", "DownloadTask run mName = " + name);
            FileUtils.getAccessFileOrCreate(path);
            localFile = new RandomAccessFile(path, "rw");
            // The existing file length is the resume offset passed to openConnection through
            // currentSize.
            currentSize = localFile.length();
            localFile.seek(currentSize);
            connection = openConnection(new URL(url));
            // Must come after openConnection, which may reset currentSize to 0; setLength then
            // truncates the file so a full 200 body overwrites it from the start.
            localFile.setLength(currentSize);
            localFile.seek(currentSize);
            is = connection.getInputStream();
            // start
            Log.i("DownloadHelper", "DownloadTask run totalLength = " + totalSize + " currentSize = " + currentSize);
            // The first progress message carries the totals settled by openConnection.
            notifyProgress(totalSize, currentSize);
            byte[] fileData = new byte[1024 * 5];
            int readLen;
            // A chunk read just before a pause, cancel or destroy is dropped unwritten, so the
            // file holds only written chunks and the next run resumes from its length.
            while ((readLen = is.read(fileData)) != -1) {
                if (paused) {
                    Log.i("DownloadHelper", "DownloadTask run pause = true");
                    notifyPaused();
                    break;
                }
                if (cancelled) {
                    Log.i("DownloadHelper", "DownloadTask run cancel = true");
                    notifyCancelled();
                    break;
                }
                if (destroyed) {
                    Log.i("DownloadHelper", "DownloadTask run destory = true");
                    notifyDestroyed();
                    break;
                }
                localFile.write(fileData, 0, readLen);
                // Each write reports the file's whole length, not the chunk size, in arg1 with
                // code 258.
                notifyWritten((int) localFile.length());
            }
        } catch (Exception e) {
            // Any failure, including IO and HTTP status errors, is sent as code 264 with the
            // exception text; the finally block then closes the file and stream and disconnects.
            Log.i("DownloadHelper", "DownloadTask run Exception = " + e.toString());
            notifyError(e.toString());
        } finally {
            IoUtils.close(localFile);
            IoUtils.close(is);
            if (connection != null) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    public final void notifyProgress(long totalLength, long currentLength) {
        Message msg = Message.obtain();
        msg.what = 257;
        Bundle bundle = new Bundle();
        // Both lengths go as ints under the keys totalLength and currentLength, with code 257.
        bundle.putInt("totalLength", (int) totalLength);
        bundle.putInt("currentLength", (int) currentLength);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    public void notifyWritten(int size) {
        Message msg = Message.obtain();
        msg.what = 258;
        msg.arg1 = size;
        handler.sendMessage(msg);
    }

    /**
     * Pause, cancel and destroy send codes 259, 261 and 272 with no payload.
     */
    public void notifyPaused() {
        Message msg = Message.obtain();
        msg.what = 259;
        handler.sendMessage(msg);
    }

    public void notifyCancelled() {
        Message msg = Message.obtain();
        msg.what = 261;
        handler.sendMessage(msg);
    }

    public void notifyDestroyed() {
        Message msg = Message.obtain();
        msg.what = 272;
        handler.sendMessage(msg);
    }
}
