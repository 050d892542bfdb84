/*
 * Runs the whole transfer synchronously inside run on the task's thread. It takes the resume point
 * from the file on disk, opens an HttpURLConnection with the common and per-request headers, and
 * maps the HTTP status to ConnectionStatus codes. It then copies the body block by block into a
 * RandomAccessFile. mRunning and mTerminated are volatile flags shared with other threads:
 * isRunning reads the first, and terminate sets the second, which the copy loop polls. The
 * listener can also cancel, through the return value of onDownloading. Each exit path of run ends
 * in a call to onFinish or onUnFinish.
 */
package com.qq.reader.bookhandle.download.audio;

import android.os.Bundle;

import com.qq.reader.bookhandle.download.audio.utils.Rc4Util;
import com.qq.reader.common.utils.CommonNetUtils;
import com.qq.reader.core.readertask.tasks.ReaderNetTask;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Downloads one file (an audio episode) into a local file while it is being played or saved. The
 * download continues from the bytes already in the file (Range request). Encrypted streams are
 * decrypted in blocks of SPLIT_DECRYPT_BUF_SIZE (RC4 with the key of the episode). Progress and
 * the result go to the SplitDownloadListener: handleState with the ConnectionStatus steps,
 * onDownloading while data arrives, then onFinish(CONN_OK) or onUnFinish(error code).
 */
public class SplitDownloadTask extends ReaderNetTask {

    private static final String TAG = "SplitDownloadTask";

    private final String mPath;
    private final RequestMsg mRequest;
    private final SplitDownloadListener mListener;
    private final boolean mNeedDecrypt;
    private final String mBookId;
    private final String mAcid;
    /** The request is the authorised-play request of the episode (bid / acid in the bundle). */
    private final boolean mAuthRequest;
    /**
     * Null until setKey is called; run then derives the key from mBookId and mAcid.
     */
    private String mKey;
    /**
     * Set at the start of run and cleared in finally, so isRunning is true only while a transfer
     * is under way.
     */
    private volatile boolean mRunning = false;
    private volatile boolean mTerminated = false;

    public SplitDownloadTask(String path, RequestMsg request, SplitDownloadListener listener) {
        this(path, request, listener, false, null, null, false);
    }

    public SplitDownloadTask(String path, RequestMsg request, SplitDownloadListener listener,
                             boolean needDecrypt, String bookId, String acid, boolean authRequest) {
        mPath = path;
        mRequest = request;
        mListener = listener;
        mNeedDecrypt = needDecrypt;
        mBookId = bookId;
        mAcid = acid;
        mAuthRequest = authRequest;
        // mUrl is a field of the base task. A null request leaves it null, and run then reports
        // CONN_NO_FOUNT.
        mUrl = request == null ? null : request.getUrl();
    }

    /**
     * The RC4 key of the stream; without one the key is made from the book and episode ids.
     */
    public void setKey(String key) {
        mKey = key;
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Stops the download at the next block; the listener gets onUnFinish(CONN_CANCEL).
     */
    public void terminate() {
        mTerminated = true;
        setCancel(true);
    }

    /**
     * A new bundle is built on each call, so a listener may keep or change it. bid and acid are
     * added only for the authorised-play request.
     */
    private Bundle makeBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("path", mPath);
        if (mAuthRequest) {
            bundle.putString("bid", mBookId);
            bundle.putString("acid", mAcid);
        }
        return bundle;
    }

    private void state(int state) {
        if (mListener != null) {
            mListener.handleState(state);
        }
    }

    private void unFinish(int code) {
        if (mListener != null) {
            mListener.onUnFinish(code, makeBundle());
        }
    }

    @Override
    public void run() {
        super.run();
        mRunning = true;
        HttpURLConnection conn = null;
        RandomAccessFile out = null;
        InputStream in = null;
        try {
            if (mRequest == null || mRequest.getUrl() == null) {
                unFinish(ConnectionStatus.CONN_NO_FOUNT);
                return;
            }
            state(ConnectionStatus.STATUS_START);
            File file = new File(mPath);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // The bytes already on disk are the resume point; a missing file starts at 0.
            long start = file.exists() ? file.length() : 0;
            // Example: with two and a half blocks on disk, the request restarts at the end of the
            // second block, and the half block is downloaded again.
            if (mNeedDecrypt) {
                // Blocks are decrypted on their own, so a resume starts at a block boundary.
                start -= start % ConnectionConfig.SPLIT_DECRYPT_BUF_SIZE;
            }
            state(ConnectionStatus.STATUS_CONNECTING);
            conn = (HttpURLConnection) new URL(mRequest.getUrl()).openConnection();
            conn.setConnectTimeout(ConnectionConfig.CONN_TIME_OUT);
            conn.setReadTimeout(ConnectionConfig.READ_TIME_OUT);
            // getMethod picks POST when a body is set, and GET otherwise.
            conn.setRequestMethod(mRequest.getMethod());
            // the app's common headers (the signed-in user's ywguid and ywkey among them), as its other requests carry
            for (Map.Entry<String, String> header : CommonNetUtils.getCommonHeaders().entrySet()) {
                if (header.getValue() != null) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            for (Map.Entry<String, String> header : mRequest.getHeaders().entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (start > 0) {
                conn.setRequestProperty(HttpHeader.RNAGE, "bytes=" + start + "-");
            }
            // The body is written only after every request property is set, because
            // HttpURLConnection rejects new properties once the output stream has connected.
            if (mRequest.getReqContent() != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty(HttpHeader.CONTENT_TYPE, mRequest.getContentType());
                OutputStream body = conn.getOutputStream();
                body.write(mRequest.getReqContent().getBytes("UTF-8"));
                body.close();
            }
            // getResponseCode sends the request. 401 and 403 are also reported through handleState
            // before onUnFinish; 404 is reported only through onUnFinish.
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                state(ConnectionStatus.CONN_NEED_LOGIN);
                unFinish(ConnectionStatus.CONN_NEED_LOGIN);
                return;
            }
            if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                state(ConnectionStatus.CONN_AUTHORITY_FAILED);
                unFinish(ConnectionStatus.CONN_AUTHORITY_FAILED);
                return;
            }
            if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                unFinish(ConnectionStatus.CONN_NO_FOUNT);
                return;
            }
            // Every other status ends as CONN_SERVER_ERROR, for example 416 when the range starts
            // past the end of the file.
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                unFinish(ConnectionStatus.CONN_SERVER_ERROR);
                return;
            }
            if (code == HttpURLConnection.HTTP_OK) {
                // The server sent the whole file.
                start = 0;
            }
            state(ConnectionStatus.STATUS_CONNETED);
            long length = conn.getContentLength();
            // getContentLength gives -1 when the length is unknown, and total is then -1. Example:
            // 3000 bytes on disk and a 206 reply of 5000 bytes give total 8000, reported as
            // saveParam(8000, 3000).
            long total = length > 0 ? start + length : -1;
            if (mListener != null) {
                mListener.saveParam(total, start);
            }
            out = new RandomAccessFile(file, "rw");
            // setLength truncates the file at the resume point. This drops a partial block or,
            // after a 200 reply, the whole old content.
            out.setLength(start);
            out.seek(start);
            in = conn.getInputStream();
            String key = mKey != null ? mKey : Rc4Util.generateKey(mBookId, mAcid);
            int blockSize = mNeedDecrypt ? ConnectionConfig.SPLIT_DECRYPT_BUF_SIZE : ConnectionConfig.BUFFER_SIZE;
            byte[] block = new byte[blockSize];
            long done = start;
            state(ConnectionStatus.STATUS_DOWNLOADING);
            while (true) {
                int filled = 0;
                int read = 0;
                // The inner loop fills a whole block unless the stream ends or the task is
                // terminated. This keeps each decrypted block aligned with the block boundaries
                // used for resuming.
                while (filled < blockSize && (read = in.read(block, filled, blockSize - filled)) != -1) {
                    filled += read;
                    if (mTerminated) {
                        break;
                    }
                }
                // A terminate during a block discards the bytes already read into that block.
                if (mTerminated) {
                    unFinish(ConnectionStatus.CONN_CANCEL);
                    return;
                }
                if (filled > 0) {
                    byte[] data = block;
                    if (mNeedDecrypt) {
                        // Only the filled bytes are decrypted; a null result from Rc4Util ends the
                        // download as CONN_ERROR.
                        data = Rc4Util.endecryption(block, 0, filled, key);
                        if (data == null) {
                            unFinish(ConnectionStatus.CONN_ERROR);
                            return;
                        }
                    }
                    out.write(data, 0, filled);
                    done += filled;
                    // Called after each block is written, with the running byte count. A false
                    // return cancels the download as CONN_CANCEL.
                    if (mListener != null && !mListener.onDownloading(makeBundle(), done, total)) {
                        unFinish(ConnectionStatus.CONN_CANCEL);
                        return;
                    }
                }
                // End of stream: the last, shorter block has already been written above.
                if (read == -1) {
                    break;
                }
            }
            state(ConnectionStatus.STATUS_DOWNLOADED);
            if (mListener != null) {
                mListener.onFinish(ConnectionStatus.CONN_OK, makeBundle());
            }
        } catch (java.net.SocketTimeoutException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            unFinish(ConnectionStatus.CONN_TIMEOUT);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            unFinish(ConnectionStatus.CONN_ERROR);
        } finally {
            // Runs on every exit, including the early returns, so neither the flag nor the streams
            // outlive run.
            mRunning = false;
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
