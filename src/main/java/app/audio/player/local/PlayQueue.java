/*
 * Keeps an ordered array of songs and a play position, and turns next, previous, shuffle and loop
 * requests into a new position. When shuffle is on, position indexes the shuffleOrder permutation
 * and getActualIndex maps it back to an index in songs. When shuffle is off, position indexes
 * songs directly. insertSongs, removeSong and setSongs change the contents and rebuild the
 * permutation; removeSong and setSongs then call checkAfterRemove to find the song that was
 * playing and send REMOVE_SONG to the listener. A position of -1 means nothing is selected, and
 * hasValidPosition guards every read of the current song.
 */
package app.audio.player.local;

import com.qq.reader.entity.audio.player.core.SongInfo;

/**
 * 此类封装了播放队列及播放模式的逻辑
 *
 */
public class PlayQueue {
    // 队列的歌曲数
    public int size = 0;

    // entity.SongInfo 数组
    public SongInfo[] songs = null;

    // 播放位置
    public int position = -1; // 当前正在播放的歌在数组中的索引，没有则返回-1
    /**
     * Holds a permutation of 0..size-1 built by reshuffle; it is only read while shuffle is true
     * and is rebuilt after each change of size.
     */
    public int[] shuffleOrder = null; // 随机播放序列

    public boolean shuffle = false;// 是否随机播放
    public boolean loop = true; // 是否循环播放
    public boolean singleLoop = false; // 单曲循环

    // 回调监听器，用于状态映射
    public PlayQueueListener listener = null;

    /**
     * select指定位置的歌曲，可用于手动设置播放位置
     *
     * @param index
     */
    public void selectIndex(int index) {
        // Out-of-range indexes are ignored and leave position unchanged.
        if (index < 0 || index >= size) { // 在播放队列中的索引无效
            return;
        }

        // In shuffle mode the song index is looked up in shuffleOrder, and position becomes the
        // slot that maps to it; e.g. with shuffleOrder {2,0,1}, selectIndex(0) sets position 1.
        if (shuffle) { // 随机播放模式，应该操作shuffleOrder的值
            for (int i = 0; i < size; i++) {
                if (shuffleOrder[i] == index) {
                    setPosition(i);
                    break;
                }
            }
        } else { // 非随机播放时，position就是操作对象
            setPosition(index);
        }
    }

    /**
     * 获得当前正在播放的播放项，如果未设置，则返回前播放列表中最后一项
     *
     * @return
     */
    public SongInfo getCurrentOrLastSong() {
        SongInfo song = null;
        // Reads through getActualIndex, so in shuffle mode it returns the song the permutation
        // points at, not songs[position].
        if (hasValidPosition()) {
            song = songs[getActualIndex()];

        } else if (songs != null && size > 0) {
            // With no selection the last filled slot (size - 1) is returned; a null or empty queue
            // gives null.
            song = songs[size - 1];

        }
        return song;
    }

    /**
     * 获得当前的播放列表
     *
     * @return
     */
    public SongInfo[] getSongs() {
        synchronized (this) {
            return songs;
        }
    }

    /**
     * 获得当前队列的歌曲数
     *
     * @return
     */
    public int getSize() {
        return size;
    }

    /**
     * 获得当前的随机标志
     *
     * @return
     */
    public boolean isShuffle() {
        return shuffle;
    }

    // 播放上一首，随机和非随机是有区别的
    public void movePrevious() {
        // Does nothing while no song is selected.
        if (!hasValidPosition()) {
            return;
        }
        int p = position;
        // In single-loop mode with loop on, position steps back one slot and wraps to the end
        // without reshuffling; with loop off, the selection is cleared to -1.
        if (singleLoop) {
            if (loop) {
                p--;
                position = p;
                if (position < 0) {
                    position = size - 1; // 如果到了列表头，则跳到尾
                }
            } else {
                position = -1;
            }
        } else {
            p--;
            position = p;
            if (position < 0) {
                // Passing the head with loop on first builds a fresh shuffle order, then lands on
                // the last slot; e.g. size 3 and position 0 give position 2.
                if (loop) {
                    if (shuffle) {
                        this.reshuffle();
                    }
                    position = size - 1;
                } else {
                    position = -1;
                }
            }
        }
    }

    /**
     * 播放下一首
     *
     * @param forceNext 为true时单曲循环模式下保持当前位置
     */
    public void moveNext(boolean forceNext) {
        if (!hasValidPosition()) {
            return;
        }
        int p = position;
        if (singleLoop) {
            if (loop) {
                // With forceNext in single-loop-with-loop mode the method returns before changing
                // position, so the same song stays selected.
                if (forceNext) { // 单曲循环时保持当前位置
                    return;
                }
                p++;
                position = p;
                // Wraps past the end to slot 0 without reshuffling, unlike the branch below.
                if (position >= size) {
                    position = 0; // 单曲循环模式下到了列表尾，则跳到首
                }
            } else {
                position = -1;
            }
        } else {
            p++;
            position = p;
            if (position >= size) {
                // Running off the end with loop on reshuffles in shuffle mode and restarts at slot
                // 0. With loop off, position becomes -1, so later moves and getCurrentSong see no
                // selection.
                if (loop) {
                    if (shuffle) {
                        this.reshuffle();
                    }
                    position = 0;
                } else {
                    position = -1;
                }
            }
        }
    }

    /**
     * 获得当前正在播放的歌曲，可能为null
     *
     * @return
     */
    public SongInfo getCurrentSong() {
        if (hasValidPosition()) { // 当前有播放项的情况
            return songs[getActualIndex()];
        }
        return null;
    }

    /**
     * 设置随机标志
     *
     * @param shuffle
     */
    public void setShuffle(boolean shuffle) {
        // The guard checks the current shuffle flag. While single loop is on, shuffle can be
        // turned off but not on.
        if (this.singleLoop && !this.shuffle) {
            // 当前处于单曲循环播放模式而又非随机播放模式，则不允许设置随机播放
            return;
        }
        if (shuffle == this.shuffle) {
            return;
        }

        if (shuffle) {
            boolean validPosition = hasValidPosition();
            // The real index must be read before this.shuffle changes; otherwise getActualIndex
            // would send position through the permutation.
            int index = getActualIndex(); // 当前播放的歌曲在全局歌曲数中的索引
            this.shuffle = shuffle;
            reshuffle(); // 使用随机序列，
            // Finds where the playing song landed in the new permutation so it stays current; e.g.
            // song 4 found at shuffleOrder[1] gives position 1.
            if (validPosition) { // 原来已有播放歌曲时，
                for (int i = 0; i < size; i++) {
                    if (shuffleOrder[i] == index) {
                        setPosition(i);
                        break;
                    }
                }
            }

        } else { // 取消随机时，把position换回真实索引
            if (hasValidPosition()) {
                // Turns the shuffle slot back into the real song index before the flag is cleared.
                position = shuffleOrder[position];
            }
        }
        this.shuffle = shuffle;
    }

    /**
     * 获得指定歌曲在播放队列中的索引
     *
     * @param info
     * @return -1 if not found
     */
    public int indexOf(SongInfo info) {
        // Uses info.equals and checks only the first size slots; the first match wins.
        synchronized (this) {
            if (songs != null && songs.length > 0) {
                for (int i = 0; i < size; i++) {
                    if (info.equals(songs[i])) {
                        return i;
                    }
                }
            }
            return -1;
        }
    }

    /**
     * 设置循环标志
     *
     * @param loop
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * 判断当前的position是否正确
     *
     * @return true 如果position有效
     */
    public boolean hasValidPosition() {
        // In shuffle mode this also bounds the shuffleOrder index, which holds as long as
        // reshuffle ran after the last change of size.
        return position >= 0 && position < size;
    }

    /**
     * 设置播放位置，仅起到状态关联一致的作用
     *
     * @param index -1 表示还未设置过或无播放项
     */
    public void setPosition(int index) {
        this.position = index;
    }

    /**
     * 删除队列中指定的歌曲项，最终的删除会通知监听器进行相应处理
     *
     * @param index
     */
    public boolean removeSong(int index) {
        // An invalid index returns false and does not notify the listener.
        if (index < 0 || index >= size) {
            return false;
        }

        synchronized (this) {
            // 用一个数组程序逐个删除，并调整position和listener使一致
            SongInfo current = getCurrentSongOrNull();
            // Shifts the tail left by one; e.g. size 5 and index 1 give count 3, moving slots 2, 3
            // and 4 into 1, 2 and 3.
            for (int i = 0, count = size - index - 1; i < count; i++) {
                songs[index + i] = songs[(index + i) + 1];
            }
            size--;
            if (shuffle) {
                reshuffle();
            }
            // 处理当前播放歌曲
            boolean needPause = checkAfterRemove(current);

            // The listener is told only after position has been re-located, so it sees the final
            // state.
            notifyListener(PlayQueueListener.REMOVE_SONG);
            return needPause;
        }

    }

    /**
     * 获得当前的播放歌曲，如果当前无播放，则返回null
     *
     * @return
     */
    public final SongInfo getCurrentSongOrNull() {
        return hasValidPosition() ? getCurrentSong() : null;
    }

    /**
     * 添加歌曲调用
     *
     * @param selectSong
     * @return
     */
    public boolean setSongs(SongInfo[] selectSong) {
        // The songs are changed that need to presave the current song.
        boolean needPause = false;
        // A null array empties the queue and reports true, whatever was playing.
        if (null == selectSong) {
            this.size = 0;
            this.songs = null;
            notifyListener(PlayQueueListener.REMOVE_SONG);
            return true;
        }
        boolean isSame = true;
        int n = selectSong.length;
        // Equality is by reference and order. The same objects in the same order count as
        // unchanged: nothing is notified and false is returned.
        if (size == n) {
            for (int i = 0; i < n; i++) {
                if (selectSong[i] != songs[i]) {
                    isSame = false;
                    break;
                }
            }
        } else {
            isSame = false;
        }
        if (!isSame) {
            SongInfo selectedSong = getCurrentSongOrNull();
            // Index -1 makes insertSongs replace the whole contents instead of inserting.
            insertSongs(selectSong, -1);
            if (shuffle) {
                reshuffle();
            }
            // 处理当前播放歌曲
            needPause = checkAfterRemove(selectedSong);
            notifyListener(PlayQueueListener.REMOVE_SONG);
        }
        return needPause;
    }

    /**
     * 删除歌曲时根据情况处理position，
     *
     * @param selectedSong
     * @return True需要暂停播放
     */
    public final boolean checkAfterRemove(SongInfo selectedSong) {
        boolean isNeedPause = false;
        // 重置正在播放的位置（在删除之前的）
        this.setPosition(0);// 更新队列后正在播放的位置
        if (selectedSong != null) {
            // 需要在新队列里找到正在播放的位置
            boolean foundPlayingSong = true;
            // The loop does not break, so with duplicate entries the last equal song wins;
            // selectIndex turns it into a shuffle slot when needed.
            for (int i = 0; i < size; i++) {
                if (selectedSong.equals(songs[i])) {
                    selectIndex(i);
                    foundPlayingSong = false;
                }
            }
            // The flag stays true only when no entry matched. A pause is then requested unless
            // single loop is on.
            if (foundPlayingSong) {
                // 原音频已经被删除了
                if (foundPlayingSong && !singleLoop) {
                    isNeedPause = true;
                }
            }
        }
        return isNeedPause;
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setListener(PlayQueueListener listener) {
        this.listener = listener;
    }

    /**
     * 将SongInfo插入队列的index位置，index小于0时先清空队列
     */
    public void insertSongs(SongInfo[] bInfo, int index) {
        int len = bInfo.length;

        // A negative index empties the logical contents before writing from slot 0; old references
        // past the new size are nulled below.
        if (index < 0) {
            size = 0; // 清空队列后再添加
            index = 0;
        }

        // 重新计算容量
        ensureCapacity(size + len);

        // 插入前应该调整歌曲的队列
        int intPoint = (index > size) ? size : index; // 待插入位置
        // Copies the tail back to front so no slot is overwritten before it moves; e.g. size 3
        // with 2 songs inserted at 1 moves slot 2 to 4, then slot 1 to 3, and the new songs fill 1
        // and 2.
        for (int i = size - intPoint; i > 0; i--) {
            songs[(intPoint + i - 1) + len] = songs[intPoint + i - 1];
        }
        // 复制数据
        for (int i = 0; i < len; i++) {
            songs[intPoint + i] = bInfo[i];
        }
        // 记录元素数
        size += len;

        // 清空多余的位置
        for (int k = size; k < songs.length; k++) {
            // Nulls the leftover slots, which matters when a replace through index -1 leaves fewer
            // songs than before.
            songs[k] = null;
        }
        // position为正数时，表示播放队列有效，此时调整position
        if (position >= intPoint) {
            // A selection at or after the insert point moves with its song; e.g. position 2 with
            // three songs inserted at 1 gives 5.
            position += len;
        }

        if (shuffle) { // 随机标志
            this.reshuffle();
        }
    }

    /**
     * 随机播放时，信息操作的是随机源，这里需要计算真实的索引
     *
     * @return index in songs
     */
    public int getActualIndex() {
        // e.g. shuffleOrder {3,0,2,1} and position 1 give index 0; no selection gives -1.
        return hasValidPosition() ? (shuffle ? shuffleOrder[position] : position) : -1;
    }

    /**
     * 播放队列容量不够时，重新分配存储
     *
     * @param minCapacity
     */
    public final void ensureCapacity(int minCapacity) {
        // 队列容量不够时，会重新分配容量为minCapacity的数组
        if (songs == null || minCapacity > songs.length) {
            // Grows to exactly minCapacity with no spare room and copies only the first size
            // entries.
            SongInfo[] old = songs;
            songs = new SongInfo[minCapacity];
            for (int i = 0, len = size; i < len; i++) {
                songs[i] = old[i];
            }
        }
    }

    /**
     * 产生一个新的随机播放序列并暂存，必须在数据有效的前提下调用
     */
    public final void reshuffle() {
        // Replaces the permutation wholesale, so a shuffle-slot position held before now points
        // into a different order; setShuffle and checkAfterRemove re-locate the song after calling
        // it.
        shuffleOrder = PlayUtils.shuffledOrder(size);
    }

    /**
     * 当播放队列变化时，唤起监听器
     *
     * @param event
     */
    public final void notifyListener(int event) {
        if (listener != null) {
            // arg1 is always 0 and arg2 always null.
            listener.onEvent(event, 0, null);
        }
    }

    /**
     * 设置为纯单曲循环模式
     *
     * @param singleLoop - the singleLoop to set
     */
    public void setSingleLoop(boolean singleLoop) {
        this.singleLoop = singleLoop;
    }
}
