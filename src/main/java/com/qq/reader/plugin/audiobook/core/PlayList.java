/*
 * Holds the ordered chapter list and an index into it, and moves that index on the service's
 * commands. setSongs replaces the list and resets the index. addSongs and remove edit the list
 * while keeping the index on the same chapter where they can. moveToNext and moveToPrevious step
 * the index according to the loop, shuffle and continuous flags. Every method that touches the
 * list or the index is synchronized on the instance, while the mode flags and the callback are
 * plain fields; setSongs is the only place that reports to the callback.
 */
package com.qq.reader.plugin.audiobook.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The plug-in player's list of chapters and the position played. Loop starts over after the last chapter,
 * shuffle picks the next chapter at random, continuous plays the current chapter again when it ends.
 * A position of -1 means no current chapter.
 */
public class PlayList {
    private final List<SongInfo> songs = new ArrayList<>();
    private final Random random = new Random();
    /**
     * hasCurrentSong checks this against both ends of the list, so any value outside it reads as
     * no chapter.
     */
    private int position = -1;
    /**
     * Makes moveToNext and moveToPrevious wrap at the ends of the list; getRepeatMode reports it
     * ahead of continuous.
     */
    private boolean loop;
    private boolean shuffle;
    private boolean continuous;
    /**
     * Told of a list replacement (event 8) by setSongs; it may stay null.
     */
    private PlayerCallback callback;

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * A null array clears the list. The position resets to -1 so no old index points into the new
     * list; only then does the callback get event 8.
     */
    public synchronized void setSongs(SongInfo[] infos) {
        songs.clear();
        if (infos != null) {
            songs.addAll(Arrays.asList(infos));
        }
        position = -1;
        if (callback != null) {
            callback.onNotify(8, 0, null);
        }
    }

    public synchronized SongInfo[] getSongs() {
        // Hands out a new array, so callers never hold the list itself outside the lock.
        return songs.toArray(new SongInfo[0]);
    }

    public synchronized void addSongs(SongInfo[] infos, int at) {
        if (infos != null) {
            // The insert point is clamped into 0..size, so a negative or too large value prepends
            // or appends instead of throwing.
            int index = Math.max(0, Math.min(at, songs.size()));
            songs.addAll(index, Arrays.asList(infos));
            // Shifts the index so it still names the same chapter: with position 2 and three
            // chapters inserted at 1, position becomes 5. Inserting exactly at the current index
            // also shifts it, so the new chapters land before the current one.
            if (position >= index) {
                position += infos.length;
            }
        }
    }

    public synchronized int indexOf(SongInfo song) {
        return songs.indexOf(song);
    }

    public synchronized boolean remove(int index) {
        if (index < 0 || index >= songs.size()) {
            return false;
        }
        songs.remove(index);
        // Removing before the current chapter moves the index down one. Removing the current
        // chapter leaves the index on the chapter that followed it; if that was the last chapter,
        // the index is pulled back to the new last. With one chapter at 0 removed, the size
        // becomes 0 and the position becomes -1.
        if (index < position) {
            position--;
        } else if (position >= songs.size()) {
            position = songs.size() - 1;
        }
        return true;
    }

    public synchronized void setPosition(int position) {
        // Any index at or past the end becomes -1; for example, 5 on a list of 3 gives -1.
        this.position = position < songs.size() ? position : -1;
    }

    public synchronized void updatePosition(int position) {
        setPosition(position);
    }

    public synchronized int getPosition() {
        return position;
    }

    public synchronized int getCurrentIndex() {
        return position;
    }

    public synchronized boolean hasCurrentSong() {
        return position >= 0 && position < songs.size();
    }

    public synchronized SongInfo getCurrentSong() {
        return hasCurrentSong() ? songs.get(position) : null;
    }

    public SongInfo peekCurrentSong() {
        return getCurrentSong();
    }

    /** auto: the current chapter ended by itself (continuous then keeps it) rather than the user asking for the next. */
    public synchronized void moveToNext(boolean auto) {
        // An empty list leaves the index untouched. When a chapter ended by itself in continuous
        // mode, the index stays put so the same chapter plays again; a user request still
        // advances.
        if (songs.isEmpty() || (auto && continuous && hasCurrentSong())) {
            return;
        }
        if (shuffle) {
            // Shuffle may pick the current chapter again.
            position = random.nextInt(songs.size());
        } else if (position + 1 < songs.size()) {
            position++;
        } else {
            // Past the last chapter, loop wraps to 0 and otherwise -1 ends the list; from -1 the
            // step goes to 0.
            position = loop ? 0 : -1;
        }
    }

    public synchronized void moveToPrevious() {
        if (songs.isEmpty()) {
            return;
        }
        if (shuffle) {
            position = random.nextInt(songs.size());
        } else if (position > 0) {
            position--;
        } else {
            // At the first chapter, or with none current (-1), loop goes to the last chapter;
            // otherwise the index stays on, or goes to, the first.
            position = loop ? songs.size() - 1 : 0;
        }
    }

    public boolean isShuffle() {
        return shuffle;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    /** 0 plays the list once, 1 loops the list, 2 repeats the current chapter. */
    public int getRepeatMode() {
        // Loop is tested first, so loop and continuous set together report 1.
        return loop ? 1 : continuous ? 2 : 0;
    }
}
