/*
 * Checks whether the update package for the configured version is already in the install cache
 * folder. When it is not, the folder is cleared of other files. A single lazily created instance
 * holds the path.
 */
package app.update.cache;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.imageloader.cache.disc.DisCacheDispatch;

import java.io.File;

public class ApkCacheManager {
	
	public interface Listener{}
	
	public static ApkCacheManager instance = null;
	public String apkPath = null;

	public static synchronized ApkCacheManager getInstance(){
		if(instance == null){
			instance = new ApkCacheManager();
		}
		return instance;
	}
	
	public boolean prepareUpdateApk(){
		// The path is built once, so later changes to the update version are not picked up.
		if(apkPath == null){
			apkPath = DisCacheDispatch.UNLOGIN_PATH_OF_INSTALL + CommonConfig.update_version + ".apk";
		}
		
		File file = new File(apkPath);
		if(file.exists()){
			return true;
		}else{
			File filedir = new File(DisCacheDispatch.UNLOGIN_PATH_OF_INSTALL);
			String wantNotDeletedFilename = CommonConfig.update_version + ".apk";
			String tmpFileName = wantNotDeletedFilename + ".temp";
			File[] files = filedir.listFiles();
			// A null listing, as for a missing folder, means no package.
			if(files == null)return false;
			// Keeps only the expected package and its .temp file and deletes every other entry.
			for(File f :files){
				if(f.getName().equals(wantNotDeletedFilename)||f.getName().equals(tmpFileName))continue;
				else f.delete();
			}
		}
		
		return false;
	}
}
