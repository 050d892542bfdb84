/*
 * Caches two identifiers in static fields backed by small files: a numeric SID stored as one
 * 8-byte long in the CONFIG_ACCOUNT file, and a tid string stored with writeUTF in the
 * CONFIG_USER_TID file. Getters read the file only while the cached field is still empty (0 or an
 * empty string). A file that fails to read is deleted. A tid that is missing or unreadable is
 * generated from device identifiers and written back. The class also keeps one encrypted value in
 * the inherited string settings store.
 */
package com.qq.reader.common.account;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.utils.BaseConfig;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.core.utils.crypto.MD5Coding;
import com.tencent.mars.xlog.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class AccountConfig extends BaseConfig {
    /**
     * Cached SID, where 0 means not loaded and not set, so a stored SID of 0 cannot be told apart
     * from no SID at all.
     */
    public static long SID = 0;
    public static String USER_ERROR_TID = "androidCreateTidError";
    /**
     * Cached tid, empty until getUserTid fills it.
     */
    public static String USER_TID = "";
    public static final String SETTING = "SETTING";
    public static final String SERVER_MIX_QQ_NUM = "SERVER_MIX_QQ_NUM_NEW";

    public static long getSID() {
        // A file that yields 0 leaves SID at 0, so the next call reads the file again.
        if (SID == 0) {
            SID = getLocalSID();
        }
        return SID;
    }

    public static void setSID(long rsp) {
        // Only the first value set while SID is 0 is kept and written; once getSID has loaded a
        // nonzero SID from disk, this call does nothing until reSetSID runs.
        if (SID == 0) {
            SID = rsp;
            saveLocalSID(rsp);
        }
    }

    public static long getLocalSID() {
        File file = FileUtils.getAccessFileOrCreate(AccountConstant.CONFIG_ACCOUNT);
        if (file != null) {
            DataInputStream in = null;
            try {
                // A missing or zero-length file skips reading and returns 0 without deleting
                // anything.
                if (file.exists() && file.length() > 0) {
                    in = new DataInputStream(new FileInputStream(file));
                    // readLong needs exactly 8 bytes, so a shorter file throws EOFException, which
                    // the catch below handles.
                    long id = in.readLong();
                    return id;
                }
            } catch (Exception e) {
                Log.printErrStackTrace("AccountConfig", e, null, null);
                Log.e("getUserID e:", e.toString());
                if (file != null) {
                    // Deleting the unreadable file makes later calls return 0 instead of failing
                    // again.
                    file.delete();
                }
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Log.printErrStackTrace("AccountConfig", e, null, null);
                        Log.e("getUserID finally e:", e.toString());
                    }
                }
            }
        }
        return 0;
    }

    public static boolean saveLocalSID(long id) {
        DataOutputStream outputStream = null;
        File destFile = FileUtils.getAccessFileOrCreate(AccountConstant.CONFIG_ACCOUNT);
        try {
            // FileOutputStream truncates the file first, so it always holds just this one long;
            // for example, id 5 becomes seven zero bytes followed by 05.
            outputStream = new DataOutputStream(new FileOutputStream(destFile));
            outputStream.writeLong(id);
            outputStream.flush();
            return true;
        } catch (Exception e) {
            Log.printErrStackTrace("AccountConfig", e, null, null);
            Log.e("writeAccount Exception:", e.toString());
            if (destFile != null) {
                // Removing a partly written file means a later getLocalSID finds no file rather
                // than a truncated value.
                destFile.delete();
            }
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.printErrStackTrace("AccountConfig", e, null, null);
                }
            }
        }
    }

    public static String getUserTid() {
        if (USER_TID == null || USER_TID.length() == 0) {
            USER_TID = getLocalUserTid();
        }
        return USER_TID;
    }

    /**
     * Synchronized on the class, so callers of this method run one at a time and two threads that
     * find no file do not both generate and write a tid through this path.
     */
    public static synchronized String getLocalUserTid() {
        File file = FileUtils.getAccessFileOrCreate(AccountConstant.CONFIG_USER_TID);
        String tid = null;
        DataInputStream in = null;
        if (file != null) {
            try {
                if (file.exists() && file.length() > 0) {
                    in = new DataInputStream(new FileInputStream(file));
                    // Expects a 2-byte length followed by modified UTF-8, which is the layout
                    // writeUTF produces in saveLocalUserTid.
                    tid = in.readUTF();
                }
            } catch (Exception e) {
                Log.printErrStackTrace("AccountConfig", e, null, null);
                Log.e("getUserTid e:", e.toString());
                if (file != null) {
                    file.delete();
                }
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Log.printErrStackTrace("AccountConfig", e, null, null);
                        Log.e("getUserTid f e:", e.toString());
                    }
                }
            }
        }
        // tid is still null here when the file was absent, empty or unreadable (and then deleted),
        // so a new tid is generated and saved.
        if (tid == null) {
            tid = saveLocalUserTid();
        }
        return tid;
    }

    public static String saveLocalUserTid() {
        String tid = SysDeviceUtils.getIMEI() + SysDeviceUtils.getDeviceId();
        try {
            tid = MD5Coding.encode2HexStr(tid.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.printErrStackTrace("AccountConfig", e, null, null);
            tid = MD5Coding.encode2HexStr(tid.getBytes());
        }
        // MD5 of the device identifiers followed by the current time
        String tidWithTime = tid + System.currentTimeMillis();
        File destFile = FileUtils.getAccessFileOrCreate(AccountConstant.CONFIG_USER_TID);
        DataOutputStream outputStream = null;
        try {
            outputStream = new DataOutputStream(new FileOutputStream(destFile));
            // The same trimmed string is written and returned, so the cached value matches what a
            // later read of the file gives back.
            outputStream.writeUTF(tidWithTime.trim());
            outputStream.flush();
            return tidWithTime.trim();
        } catch (Exception e) {
            Log.printErrStackTrace("AccountConfig", e, null, null);
            Log.e("saveLocalUserTid E:", e.toString());
            if (destFile != null) {
                destFile.delete();
            }
            // A failed write returns the error prefix plus the hash without a timestamp and saves
            // nothing, so the next load from the file generates a new timestamped tid.
            return USER_ERROR_TID + tid.trim();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.printErrStackTrace("AccountConfig", e, null, null);
                }
            }
        }
    }

    public static void reSetSID() {
        // Only the cached value is cleared and the file stays as it is, so the next getSID reloads
        // it from disk and setSID accepts a value again.
        SID = 0;
    }

    public static String getMixQQNum() {
        // An unset key gives "" to the decoding helper, because the value is only ever stored in
        // encrypted form by setMixQQNum.
        String ret = getString(SETTING, SERVER_MIX_QQ_NUM, "");
        return CommonUtility.deEncryptTeaCoding(ret);
    }

    public static void setMixQQNum(final String mixQQNum) {
        putString(SETTING, SERVER_MIX_QQ_NUM, CommonUtility.encryptTeaCoding(mixQQNum));
    }
}
