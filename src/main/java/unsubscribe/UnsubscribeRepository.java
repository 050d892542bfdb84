/*
 * Data side of account deletion. Both network calls are queued as tasks on the shared
 * ReaderTaskHandler and answer through the listener they are given. The two clearing methods work
 * locally or sync terms state.
 */
package unsubscribe;

import app.terms.TermsManager;
import com.qq.reader.ReaderApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderResponseTaskListener;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.module.unsubscribe.data.QueryUserAssetsTask;
import com.qq.reader.module.unsubscribe.data.UnsubscribeTask;
import com.qq.reader.module.unsubscribe.data.UserAssetsResponse;
import unsubscribe.response.UnsubscribeResponse;

public class UnsubscribeRepository implements UnsubscribeModel {


    public void loadUserAssets(ReaderResponseTaskListener readerResponseTaskListener) {
        // The response is parsed into UserAssetsResponse, the type the presenter's listener
        // expects.
        ReaderTaskHandler.getInstance().addTask(new QueryUserAssetsTask(UserAssetsResponse.class, readerResponseTaskListener));
    }

    public void clearSubscriptionCache(){
        // Despite the cache wording, this only asks TermsManager to sync the revoked sign record
        // to the cloud.
        TermsManager.getInstance().syncRevokedSignRecordToCloud();
    }

    public void unsubscribe(String token, ReaderResponseTaskListener readerResponseTaskListener) {
        ReaderTaskHandler.getInstance().addTask(new UnsubscribeTask(UnsubscribeResponse.class, readerResponseTaskListener, token));
    }

    public void clearAppCache() {
        //清除所有本地数据
        FileUtils.deleteDir(ReaderApplication.getInstance().getCacheDir(), true);
        // The four directories are the internal cache and files directories, then the external
        // files and cache directories. On Android, getExternalFilesDir and getExternalCacheDir can
        // return null when external storage is unavailable.
        FileUtils.deleteDir(ReaderApplication.getInstance().getFilesDir(), true);
        FileUtils.deleteDir(ReaderApplication.getInstance().getExternalFilesDir(null), true);
        FileUtils.deleteDir(ReaderApplication.getInstance().getExternalCacheDir(), true);

    }


}
