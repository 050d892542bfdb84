/*
 * Plays one local audio file through the inherited MediaPlayer. Files marked as encrypted are
 * decrypted into a single shared cache file, which becomes the data source. Preparation first
 * decrypts with a key derived from the book and acid ids. If any step throws, it retries once with
 * the song's own secret key. Play, pause and release keep playState in step with the player: 0
 * while playing, 1 after pause, 2 after release. Each successful preparation also feeds a
 * once-per-day offline play statistic.
 */
package app.audio.player.local;

import android.content.Context;
import android.media.MediaPlayer;

import app.config.AppPrefs;
import app.config.switches.SwitchConfig;
import app.music.player.util.CryptoUtils;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.TimeUtils;
import com.qq.reader.core.utils.crypto.EasyEncrypt;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LocalAudioPlayer extends BasePlayer {
    public final String sourcePath;
    public long bookId;

    /**
     * A null sourcePath falls back to the SongInfo's file path, so the final field always holds
     * some path the caller or song supplied.
     */
    public LocalAudioPlayer(Context context, SongInfo info, String sourcePath, PlayQueueListener playQueueListener) {
        super(context, info, playQueueListener,1);
        if (sourcePath == null) {
            sourcePath = info.getFilePath();
        }
        this.sourcePath = sourcePath;
        this.bookId = info.getBookId();
    }

    @Override
    public void setLooping(boolean looping) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    @Override
    public long getBufferLength() {
        // Reports the playback position rather than a download amount, since the whole file is
        // already local.
        if (mediaPlayer != null) {
            return (long) mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (mediaPlayer != null) {
            return (long) mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return playState == 0;
    }

    @Override
    public void pause() {
        // Pausing an unprepared player is skipped, because MediaPlayer would throw in that state.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.pause();
            setPlayState(1);
        }
    }

    @Override
    public void resumePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            playState = 0;
        }
    }

    @Override
    public boolean isPrepared() {
        // Despite its name, this resets and fully prepares the player, returning whether
        // preparation succeeded.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                // The cache file is deleted and recreated so no bytes from an earlier song stay in
                // it before decryption writes to it.
                File audioData = new File(AccountConstant.USERDISKCACHE_AUDIOBOOK);
                if (audioData.exists()) {
                    audioData.delete();
                }

                try {
                    audioData.createNewFile();
                } catch (IOException e) {
                    Log.printErrStackTrace("LocalPlayer", e, null, null);
                    // A failure to create the cache file returns false straight away and never
                    // reaches the secret-key retry below.
                    return false;
                }


                if (songInfo.mIsNeedDecrypt) {
                    decryptToCache(sourcePath);
                    mediaPlayer.setDataSource(AccountConstant.USERDISKCACHE_AUDIOBOOK);
                } else {
                    mediaPlayer.setDataSource(sourcePath);
                }
                mediaPlayer.setAudioStreamType(3);
                mediaPlayer.prepare();
                prepared = true;
                reportDailyPlay();
            }

        } catch (Exception e) {
            // Any failure from decryption, setDataSource or prepare lands here, and prepareWithKey
            // then repeats the whole sequence with songInfo.mSecretKey.
            Log.printErrStackTrace("LocalPlayer", e, null, null);
            // Retry using the song's secret key for decryption
            if (prepareWithKey()) {
                return true;
            }
            prepared = false;
        }
        return prepared;
    }

    @Override
    public void play() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            playState = 0;
            notifyCallback(12, 0, null);
        }
    }

    @Override
    public void stopPlayback() {
        if (mediaPlayer != null) {
            release();
        }
    }

    @Override
    public void release() {
        // playState becomes 2 even when nothing was prepared, but the player is only stopped,
        // released and nulled when prepared is true.
        playState = 2;
        if (prepared) {
            // Stores the last position as the traffic figure, just before the player is released
            // and the value is lost.
            SwitchConfig.trafficUsed = getBufferLength();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }

    @Override
    public long getBufferPosition() {
        return 100;
    }

    /**
     * This is the second attempt after isPrepared fails; it overwrites the same cache file and
     * returns the new prepared flag.
     */
    public final boolean prepareWithKey() {
        try {
            mediaPlayer.reset();
            if (songInfo.mIsNeedDecrypt) {
                decryptWithKey(sourcePath, songInfo.mSecretKey);
                this.mediaPlayer.setDataSource(AccountConstant.USERDISKCACHE_AUDIOBOOK);
            } else {
                this.mediaPlayer.setDataSource(sourcePath);
            }
            this.mediaPlayer.setAudioStreamType(3);
            this.mediaPlayer.prepare();
            prepared = true;
            reportDailyPlay();
        } catch (Exception e) {
            Log.printErrStackTrace("LocalPlayer", e, null, null);
            prepared = false;
        }
        return prepared;
    }

    public final void reportDailyPlay() {
        // The event is sent only when the stored timestamp is not today according to
        // TimeUtils.isToday. The timestamp is always refreshed afterwards, so several plays on one
        // day send at most one event.
        if (!TimeUtils.isToday(AppPrefs.getAudioOfflinePlayMillis())) {
            Map<String, String> pp = new HashMap<>();
            pp.put("adid", String.valueOf(bookId));
            RDM.stat("event_XF076",pp);
        }
        AppPrefs.setAudioOfflinePlayMillis(System.currentTimeMillis());
    }

    @Override
    public long getDuration() {
        if (mediaPlayer != null) {
            return (long) mediaPlayer.getDuration();
        }
        return 0;
    }

   @Override
   public long getPositionAt(int position) {
       // The requested position is stored even without a player, but then 0 is returned instead of
       // the position.
       int positionAt =position;
       this.position = positionAt;
       if (mediaPlayer != null) {
           mediaPlayer.seekTo(positionAt);
           return positionAt;
       }
        return 0;
    }

    @Override
    public int getPlayerStatus() {
        return 100;
    }

    @Override
    public void onCompletion2(MediaPlayer mediaPlayer) {
        // The completion callback fires only while the song's error code is zero or positive; a
        // negative code ends silently.
        if (songInfo.getErr() >= 0) {
            notifyCallback(1, 0, null);
            return;
        }

    }

    public boolean decryptToCache(String inFileName) {
        FileInputStream fin = null;
        FileOutputStream fos = null;
        try {
            Log.i("LocalPlayer", "decryptAudioFile read");
            // Each chunk of up to 51200 bytes is decrypted on its own with the same key, built
            // from the book id and acid. Output chunk sizes follow whatever decryptSegment
            // returns.
            byte[] buf = new byte[51200];
            fin = new FileInputStream(inFileName);

            fos = new FileOutputStream(AccountConstant.USERDISKCACHE_AUDIOBOOK);

            while (true) {
                int bytesRead = fin.read(buf);
                // A read of zero or -1 ends the loop, so an empty input yields an empty cache file
                // and still returns true.
                if (bytesRead <= 0) {
                    break;
                }
                byte[] decrypted = CryptoUtils.decryptSegment(buf, 0, bytesRead, CryptoUtils.md5Signature(String.valueOf(songInfo.getBookId()), String.valueOf(songInfo.getAcid())));

                fos.write(decrypted, 0, decrypted.length);
                int written = decrypted.length;
            }

            fos.flush();
            fos.close();
            fin.close();
            return true;
        } catch (Exception e) {
            Log.i("LocalPlayer", "decryptAudioFile e = " + e.toString());
            Log.printErrStackTrace(e, null, null);
            return false;
        } finally {
            closeQuietly(fos);
            closeQuietly(fin);
        }
    }

    public boolean decryptWithKey(String inFileName, String decryptKey) {
        FileOutputStream fos = null;
        BufferedInputStream input = null;
        try {
            File outFile = new File(inFileName);
            fos = new FileOutputStream(AccountConstant.USERDISKCACHE_AUDIOBOOK);
            input = new BufferedInputStream(new FileInputStream(outFile));
            byte[] buf = new byte[4096];
            int len = 0;
            // index carries the cipher position from one 4096-byte chunk to the next. For example,
            // the second read resumes from the index returned for the first.
            int index = 0;
            while (-1 != (len = input.read(buf, 0, 4096))) {
                EasyEncrypt.DecryptResult decrypt = EasyEncrypt.Decrypt(buf, len, index, decryptKey);
                index = decrypt.index;
                // Exactly len bytes are written, matching the bytes read, so the output has the
                // same length as the input file.
                fos.write(decrypt.data, 0, len);
            }
            fos.flush();
            fos.close();
            input.close();
            return true;
        } catch (Exception e) {
            Log.printErrStackTrace("LocalPlayer", e, null, null);
            return false;
        } finally {
            closeQuietly(fos);
            closeQuietly(input);
        }
    }

    /**
     * Used in the finally blocks, where close on an already closed stream is harmless and any
     * IOException is dropped.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
