/*
 * Registered as an ARouter service at the given path; init does nothing, and each reset call sends
 * or prunes locally stored listening time through AudioTimeReporter.reportLocalTime.
 */
package reader.audiobook.listentime;

import android.content.Context;

import app.player.service.ReaderService;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(
    name = "ListenTimeManager",
    path = "/audioBookModule/player/reporttime/"
)
public class ListenTimeModule extends ReaderService {
    @Override
    public void init(Context context) {
    }

    /**
     * 上报本地累计的听书时长
     */
    @Override
    public void reset() {
        AudioTimeReporter.reportLocalTime();
    }
}
