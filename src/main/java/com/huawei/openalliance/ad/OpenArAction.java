/*
 * Decides whether an ad's AR content can be shown and, if so, launches it through HMS; otherwise
 * it hands the request to the next action in the chain. handle first requires a record.
 * checkArContent then runs a fixed sequence of gates: content id, EMUI version, metadata, XR info
 * list, AR engine, unpacked model files for every XRInfo, and the XR kit. It sends one reason code
 * to the reporter at the first failure. After that, isHmsVersionValid must pass before openArInHms
 * records the destination, tags the params map and launches.
 */
package com.huawei.openalliance.ad;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ad.beans.metadata.ImageInfo;
import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.beans.metadata.XRInfo;
import com.huawei.openalliance.ad.beans.metadata.XRKitInfo;
import com.huawei.openalliance.ad.constant.ArContentFormat;
import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.utils.AppUtils;
import com.huawei.openalliance.ad.utils.BlankUtils;
import com.huawei.openalliance.ad.utils.CollectionUtils;
import com.huawei.openalliance.ad.utils.DateFormatUtils;
import com.huawei.openalliance.ad.utils.FileCacheUtils;
import com.huawei.openalliance.ad.utils.FileUtils2;
import com.huawei.openalliance.ad.utils.MapUtils;
import com.huawei.openalliance.ad.utils.PackageUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class OpenArAction extends ContentAction {

    /**
     * Launch parameters passed to ArHmsLauncher; openArInHms puts two entries into this same map,
     * so the caller's map is changed too.
     */
    public Map<String, String> params;

    /**
     * Receives a short reason code for each failed readiness check in checkArContent and for a
     * null record in handle.
     */
    public ArReporter reporter;

    public OpenArAction(Context context, ContentRecord record, Map<String, String> params) {
        super(context, record);
        this.params = params;
        reporter = new ArFailureReporter(context);
    }

    /**
     * Returns a canonical path. With a blank file name it picks the first listed entry whose name
     * is a supported AR format; otherwise it picks the entry whose name equals the trimmed file
     * name. It returns null when nothing matches. The loops iterate listFiles directly, so callers
     * confirm the directory exists and is non-empty first, as isArContentReady does.
     */
    private String findArModelFile(XRInfo info, String arModelDir) throws IOException {
        String filename = BlankUtils.trim(info.getFileName());
        File folder = new File(arModelDir);
        File[] files = folder.listFiles();
        if (BlankUtils.isBlank(filename)) {
            for (File f : files) {
                String curFileName = f.getName();
                if (ArContentFormat.isArFormatSupported(curFileName)) {
                    return f.getCanonicalPath();
                }
            }
        } else {
            for (File f : files) {
                String curFileName = f.getName();
                if (curFileName.equals(filename)) {
                    return f.getCanonicalPath();
                }
            }
        }
        AdLogger.info("OpenArAction", "checkArModelFileValid failed");
        return null;
    }

    /**
     * An XRInfo is ready only when its image URL maps to an existing, non-empty directory under
     * the "ar" storage dir that holds a matching model file. A missing image info or any exception
     * counts as not ready.
     */
    private boolean isArContentReady(Context context, XRInfo info) {
        ImageInfo imageInfo = info.getImageInfo();
        if (imageInfo == null) {
            return false;
        }
        File unzipFileDir = FileStorage.getDir(context, "ar");
        try {
            String filename = imageInfo.getUrl();
            // The folder name is "arzip" joined directly to the file name derived from the URL,
            // e.g. <ar dir>/arzipNAME, with no separator between them.
            String fileFolder =  unzipFileDir.getCanonicalPath() + File.separator
                    + "arzip" + FileUtils2.toFileName(filename);
            File unzipFile = new File(fileFolder);
            if (!unzipFile.exists() || !unzipFile.isDirectory()) {
                AdLogger.info("OpenArAction", "unzip file not exist or is not directory");
                return false;
            }
            if (CollectionUtils.isEmpty(unzipFile.listFiles())) {
                AdLogger.info("OpenArAction", "unzip file dir is empty");
                return false;
            }
            String arModelFilePath = findArModelFile(info, fileFolder);
            if (TextUtils.isEmpty(arModelFilePath)) {
                return false;
            }
        } catch (IOException e) {
            AdLogger.info("OpenArAction", "IOException ar content is not prepared:"
                    + e.getClass().getSimpleName());
            return false;
        } catch (Exception e) {
            AdLogger.info("OpenArAction", "Exception ar content is not prepared:"
                    + e.getClass().getSimpleName());
            return false;
        }
        return true;

    }

    /**
     * Gates run in order and stop at the first failure, so each call reports at most one reason.
     * The AR engine is checked before any files are read, and the XR kit is checked last.
     */
    private boolean checkArContent(ContentRecord record) {
        if (BlankUtils.isBlank(record.getContentId())) {
            reporter.onArFailed(record, "contentNull");
            return false;
        }
        // Versions below 10 are rejected: 9 fails with EmuiUnsupport, while 10 passes.
        if (DateFormatUtils.getEmuiVersion() < 10) {
            reporter.onArFailed(record, "EmuiUnsupport");
            AdLogger.info("OpenArAction", "Emui is not support");
            return false;
        }
        MetaData meta = record.getMetaData();
        if (meta == null) {
            reporter.onArFailed(record, "metaDataNull");
            AdLogger.info("OpenArAction", "metaData is not exist");
            return false;
        }
        List<XRInfo> xrInfoList = meta.getXrInfos();
        if (CollectionUtils.isEmpty(xrInfoList)) {
            reporter.onArFailed(record, "xrInfosNull");
            AdLogger.info("OpenArAction", "xrInfoList is not exist");
            return false;
        }
        String arEngineVersion = AppUtils.getArEngineVersion(context);
        if (BlankUtils.isBlank(arEngineVersion)) {
            String failedReason = "arEngineNoExist";
            AdLogger.info("OpenArAction", "arEngine not exist");
            reporter.onArFailed(record, failedReason);
            return false;
        }
        // Every XRInfo must be ready; one unready entry fails the whole record.
        for (XRInfo info : xrInfoList) {
            if (!isArContentReady(context, info)) {
                AdLogger.info("OpenArAction", "ar Content is not prepared");
                reporter.onArFailed(record, "arContentNoPrepared");
                return false;
            }
        }
        if (!isXRKitReady()) {
            reporter.onArFailed(record, "xrKitNoInstall");
            return false;
        }
        // For ad types other than 1, the checked XR info list is stored on the record and
        // persisted through AppUtils.updateContentRecord.
        if (record.getAdType() != 1) {
            record.setXrInfos(xrInfoList);
            AppUtils.updateContentRecord(context, record);
        }
        AdLogger.info("OpenArAction", "ar content is ready");
        return true;
    }

    /**
     * Records "arHmsDetail" as the destination and launches. The always-true result means handle
     * never calls handleNext after a launch.
     */
    private boolean openArInHms(ContentRecord record) {
        recordDestination("arHmsDetail");
        // The two flags are added only when params already has entries; an empty map is passed to
        // the launcher unchanged.
        if (!MapUtils.isEmpty(params)) {
            params.put("linked_custom_linked_video_mode", "10");
            params.put("fatsdk_open_ar", "1");
        }
        ArHmsLauncher.launch(context, record, params);
        return true;
    }

    /**
     * The HMS version name must convert to an integer of at least 50200000. For example,
     * "50200000" passes and "50199999" fails. A name that toInteger turns into null also fails.
     */
    private boolean isHmsVersionValid() {
        String hmsVersion = AppUtils.getVersionName(context, PackageUtils.getHmsPackageName(context));
        Integer versionValue = BlankUtils.toInteger(hmsVersion);
        if (versionValue == null || versionValue < 50200000) {
            AdLogger.info("OpenArAction", "hms is not installed or hms version is too low, version is: " + hmsVersion);
            return false;
        }
        return true;
    }

    /**
     * Returns true at once if the XR kit app is installed. Otherwise the metadata must give an XR
     * kit URL, and the file path derived from it must pass FileUtils2.checkFilePath for "ar".
     * FileCacheUtils.saveFileContent must also return true for that path and the XRKitInfo's
     * SHA-256. Exceptions are logged and give false.
     */
    private boolean isXRKitReady() {
        //xrKit apk is installed
        if (AppUtils.isXrKitInstalled(context)) {
            return true;
        }
        //check the apk is exist and valid
        if (getXRKitInfo() != null && getXRKitInfo().getUrl() != null) {
            File xrKitFileDir = FileStorage.getDir(context, "ar");
            String filename = getXRKitInfo().getUrl();
            try {
                // Unlike the AR model folder, this path has no "arzip" prefix before the derived
                // file name.
                String fileFolder =  xrKitFileDir.getCanonicalPath() + File.separator + FileUtils2.toFileName(filename);
                if (FileUtils2.checkFilePath(context, fileFolder, "ar") && FileCacheUtils.saveFileContent(context, fileFolder, getXRKitInfo().getSha256())) {
                    return true;
                }
                AdLogger.info("OpenArAction", "xrKit apk path or sha256 is invalid");
            } catch (IOException e) {
                AdLogger.info("OpenArAction", "IOException ar content is not prepared:" + e.getClass().getSimpleName());
            } catch (Exception e) {
                AdLogger.info("OpenArAction", "Exception ar content is not prepared:" + e.getClass().getSimpleName());
            }
        } else {
            AdLogger.info("OpenArAction", "xrkit not exist, but XRKit Info is vaild");
        }
        return false;
    }

    /**
     * Returns null when the record or its metadata is missing. isXRKitReady calls this up to three
     * times, and each call repeats the lookup.
     */
    private XRKitInfo getXRKitInfo() {
        if (record == null) {
            AdLogger.warn("OpenArAction", "there is no ar contentRecord");
            return null;
        }
        MetaData metaData = record.getMetaData();
        if (metaData == null) {
            AdLogger.warn("OpenArAction", "there is no metaData");
            return null;
        }
        return metaData.getXrKitInfo();
    }

    /**
     * Each failure path returns handleNext so a later action can serve the request; only an HMS
     * launch returns true directly.
     */
    @Override
    public boolean handle() {
        if (record == null) {
            reporter.onArFailed(record, "contentNull");
            AdLogger.warn("OpenArAction", "contentRecord is null");
            return this.handleNext();
        }
        if (!checkArContent(record)) {
            AdLogger.info("OpenArAction", "ar content is not prepared");
            return this.handleNext();
        }
        AdLogger.info("OpenArAction", "handle AR Activity action");
        // The HMS version is checked only after the content checks pass, and its failure is logged
        // but not sent to the reporter.
        if (!isHmsVersionValid()) {
            AdLogger.info("OpenArAction", "hms not avaiable");
            return this.handleNext();
        }
        AdLogger.info("OpenArAction", "handle AR Activity in HMS");
        return openArInHms(record);
    }
}
