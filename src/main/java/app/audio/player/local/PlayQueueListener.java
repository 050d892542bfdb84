package app.audio.player.local;

/**
 * 播放队列监听接口，用于队列的状态映射
 *
 */
public interface PlayQueueListener {

    // 删除播放项事件，用于映射队列删除播放项后的操作
    int REMOVE_SONG = 8;

    /**
     * 当队列事件产生时，回调此方法
     *
     * @param event 事件ID
     * @param arg1  额外整型参数，目前未用
     * @param arg2  额外对象参数，目前未用
     */
    void onEvent(int event, int arg1, Object arg2);
}
