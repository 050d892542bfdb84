/*
 * Checks whether the current device may open a protected book and recovers the book's archive
 * password into the static zipkey. identifyLocal reads a per-book key file whose name comes from
 * the hash of the book path and which is encrypted with a key derived from the logged-in uin.
 * identifyBook and identifyNet instead queue a network IdentifyTask; its response is decrypted the
 * same way, saved as that key file on success, and reported through IdentifyListener. Both paths
 * decode a JSON object whose pwd field becomes zipkey, so getZipKey returns null until one of them
 * succeeds.
 */
package com.qq.reader.common.drm;

import android.content.Context;

import app.login.service.LoginHelper;

import com.qq.reader.common.drm.teb.TeaTool;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.readertask.protocol.IdentifyTask;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.tencent.mars.xlog.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Drm
{
  public static final String CODE = "code";
  /**
   * Result codes returned by identifyLocal and passed to IdentifyListener.onIdentifyError; a
   * non-zero server code is forwarded unchanged.
   */
  public static final int IDENTIFY_ERROR = -1;
  public static final int IDENTIFY_IMEI_EMPTY = 1;
  public static final int IDENTIFY_IMEI_FULL = -3;
  public static final int IDENTIFY_IMEI_OK = 0;
  public static final int IDENTIFY_NET_ERROR = 3;
  public static final int IDENTIFY_NO_LOGIN = 2;
  public static final int IDENTIFY_UIN_NO_BUY = -2;
  public static final String JSON_MAX = "max";
  public static final String JSON_PWD = "pwd";
  public static final String JSON_READID = "readid";
  public static final String KEY_NEW_SUFFIX = ".ks";
  public static final String KEY_OLD_SUFFIX = ".key";
  /**
   * These statics are shared by every Drm instance, so the last identification to run decides what
   * getZipKey and fakeKeyPath return.
   */
  public static String fakeKeyPath;
  public static boolean needUseFakePath;
  public static String zipkey;
  /**
   * May be null; every callback site checks it first, so results are dropped silently when no
   * listener is set.
   */
  public IdentifyListener identifyListener;
  public Context mContext;
  public String mBookPath;

  public Drm(Context context, String bookPath)
  {
    this.mContext = context;
    this.mBookPath = bookPath;
  }

  /**
   * Runs TeaTool.decrypt over whole 8-byte blocks and writes each block back in place. The array
   * is grown by the remainder, not padded to a multiple of 8: 16 bytes give two blocks, while 13
   * bytes give an 18-byte array of which only the first 16 bytes pass through the cipher.
   */
  private byte[] decryptBytes(byte[] data, int[] key)
  {
    int remainder = data.length % 8;
    byte[] result;
    if (remainder != 0)
      result = new byte[data.length + remainder];
    else
      result = new byte[data.length];
    System.arraycopy(data, 0, result, 0, data.length);
    byte[] block = new byte[8];
    int blockCount = result.length / 8;
    for (int index = 0; index < blockCount; index++)
    {
      System.arraycopy(result, index * 8, block, 0, 8);
      byte[] decryptedBlock = TeaTool.decrypt(block, key);
      System.arraycopy(decryptedBlock, 0, result, index * 8, 8);
    }
    return result;
  }

  private int decryptKeyFile(byte[] keyBytes)
    throws JSONException, UnsupportedEncodingException
  {
    byte[] decrypted = decryptBytes(keyBytes, TeaTool.initIdentifyFileKey(getLoginUin(this.mContext)));
    // Only the first keyBytes.length bytes are decoded, so any bytes added by decryptBytes are
    // ignored before the JSON is parsed.
    String json = new String(decrypted, 0, keyBytes.length, "utf-8").trim();
    JSONObject jsonObject = new JSONObject(json);
    JSONArray readIdArray = jsonObject.getJSONArray("readid");
    List<String> readIds = new ArrayList<>();
    int length = readIdArray.length();
    for (int index = 0; index < length; index++)
      readIds.add(readIdArray.getString(index));
    // An IMEI already listed in readid means this device is registered, so the password is cached
    // at once and 0 (IDENTIFY_IMEI_OK) is returned. Otherwise max <= 0 gives -3
    // (IDENTIFY_IMEI_FULL) and any positive max gives 1 (IDENTIFY_IMEI_EMPTY).
    if (readIds.contains(SysDeviceUtils.getIMEI()))
    {
      zipkey = jsonObject.getString("pwd");
      return 0;
    }
    if (jsonObject.getInt("max") <= 0)
      return -3;
    return 1;
  }

  /**
   * Precondition: bookPath must be non-blank, otherwise getKeyFilePath returns null and replace
   * throws. The app's files directory is swapped for a fixed directory name before hashing, so the
   * key name comes from that substituted path. The swap is then reversed so the file itself is
   * looked up under the app's files directory. When bookPath lacks that directory, the result
   * usually equals getKeyFilePath(bookPath).
   */
  private String fakeIdentifyAfterMoveDataAsNeed(String bookPath)
  {
    String dataDir = "Android/data/" + this.mContext.getPackageName() + "/files";
    String keyPath = getKeyFilePath(bookPath.replace(dataDir, "OppoBook"));
    fakeKeyPath = keyPath.replace("OppoBook", "Android/data/" + this.mContext.getPackageName() + "/files");
    return fakeKeyPath;
  }

  public static String getKeyFilePath(String bookPath)
  {
    if ((bookPath == null) || (bookPath.trim().length() == 0))
      return null;
    int slashIndex = bookPath.lastIndexOf('/');
    if (slashIndex != -1)
      return bookPath.substring(0, slashIndex) + "/" + bookPath.hashCode() + ".ks";
    return bookPath + ".ks";
  }

  private String getLoginUin(Context context)
  {
    if (context == null)
      return null;
    return LoginHelper.getLoginUin(context);
  }

  public static String getOldKeyFilePath(String bookPath)
  {
    if ((bookPath == null) || (bookPath.trim().length() == 0))
      return null;
    int dotIndex = bookPath.lastIndexOf('.');
    // Replaces the text after the last dot, so "/s/x.epub" becomes "/s/x.key". The dot is searched
    // across the whole path, not only the file name.
    if (dotIndex != -1)
      return bookPath.substring(0, dotIndex) + ".key";
    return bookPath + ".key";
  }

  public static String getZipKey()
  {
    return zipkey;
  }

  private void handleIdentifyTask(ReaderProtocolTask task, InputStream inputStream)
  {
    try
    {
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      byte[] buffer = new byte[128];
      // The entire response is buffered in 128-byte reads, because decryption needs every byte at
      // once.
      while (true)
      {
        int count = inputStream.read(buffer);
        if (count == -1)
          break;
        outputStream.write(buffer, 0, count);
      }
      byte[] responseBytes = outputStream.toByteArray();
      // The login state is checked only after the stream has been drained, because the decryption
      // key comes from the logged-in uin.
      if (!BaseLoginManager.Companion.isLogin())
      {
        if (this.identifyListener != null)
          this.identifyListener.onIdentifyError(2);
        return;
      }
      byte[] decrypted = decryptBytes(responseBytes, TeaTool.initIdentifyFileKey(getLoginUin(this.mContext)));
      JSONObject jsonObject = new JSONObject(new String(decrypted, 0, responseBytes.length, "utf-8").trim());
      int code = jsonObject.getInt("code");
      if (code == 0)
      {
        // The raw encrypted response is stored rather than the decrypted JSON, because
        // identifyLocal later decrypts the file with the same uin key. If saving throws, zipkey
        // stays unset and the IOException is reported as 3.
        saveTeaXml(responseBytes);
        zipkey = jsonObject.getString("pwd");
        if (this.identifyListener != null)
          this.identifyListener.onIdentifySuccess();
        return;
      }
      if (this.identifyListener != null)
        this.identifyListener.onIdentifyError(code);
    }
    catch (IOException ioException)
    {
      Log.printErrStackTrace("Drm", ioException, null, null);
      if (this.identifyListener != null)
        this.identifyListener.onIdentifyError(3);
    }
    catch (Exception exception)
    {
      Log.printErrStackTrace("Drm", exception, null, null);
      if (this.identifyListener != null)
        this.identifyListener.onIdentifyError(-1);
    }
  }

  /**
   * Replaces any existing key file for mBookPath. A blank book path or null bytes raise
   * IOException, which handleIdentifyTask reports as a network error.
   */
  private void saveTeaXml(byte[] teaXmlBytes)
    throws IOException
  {
    String keyFilePath = getKeyFilePath(this.mBookPath);
    if (keyFilePath == null)
      throw new IOException("keyFilePath fatal!!");
    if (teaXmlBytes == null)
      throw new IOException("teaXmlBytes fatal!!");
    File keyFile = new File(keyFilePath);
    if (keyFile.exists())
      keyFile.delete();
    keyFile.createNewFile();
    FileOutputStream outputStream = null;
    try
    {
      outputStream = new FileOutputStream(keyFile);
      outputStream.write(teaXmlBytes);
    }
    finally
    {
      outputStream.close();
    }
  }

  public IdentifyListener getIdentifyListener()
  {
    return this.identifyListener;
  }

  /**
   * Runs asynchronously: the task is queued on the shared ReaderTaskHandler, and the outcome
   * arrives only through identifyListener, so set the listener before calling. identifyNet builds
   * the same task.
   */
  public void identifyBook(String bookId, boolean trial)
  {
    IdentifyTask identifyTask = new IdentifyTask(new ReaderNetTaskListener()
    {
      @Override
      public void onConnectionError(ReaderProtocolTask task, Exception exception)
      {
        if (Drm.this.identifyListener != null)
          Drm.this.identifyListener.onIdentifyError(3);
      }

      @Override
      public void onConnectionRecieveData(ReaderProtocolTask task, InputStream inputStream, long length)
      {
        Drm.this.handleIdentifyTask(task, inputStream);
      }
    }
    , bookId);
    identifyTask.setTrial(trial);
    ReaderTaskHandler.getInstance().addTask(identifyTask);
  }

  public int identifyLocal()
  {
    String keyFilePath = getKeyFilePath(this.mBookPath);
    // Stays -1 when an exception other than JSONException occurs, for example while reading the
    // file.
    int result = -1;
    if (keyFilePath == null)
      return -1;
    File keyFile = new File(keyFilePath);
    File fakeKeyFile = new File(fakeIdentifyAfterMoveDataAsNeed(this.mBookPath));
    // 1 (IDENTIFY_IMEI_EMPTY) here means that no key has been saved yet for this book.
    if ((!keyFile.exists()) && (!fakeKeyFile.exists()))
      return 1;
    // prefer the key file at the moved data location, fall back to the original one
    if (!fakeKeyFile.exists())
      fakeKeyFile = keyFile;
    // The whole file is read at once, so its length must fit in an int.
    byte[] keyBytes = new byte[(int)fakeKeyFile.length()];
    DataInputStream inputStream = null;
    try
    {
      inputStream = new DataInputStream(new FileInputStream(fakeKeyFile));
      inputStream.readFully(keyBytes);
      result = decryptKeyFile(keyBytes);
    }
    catch (JSONException jsonException)
    {
      Log.printErrStackTrace("Drm", jsonException, null, null);
      // A key file that cannot be parsed is blamed on no login (2) if the user is logged out,
      // otherwise on the uin not owning the book (-2).
      if (!BaseLoginManager.Companion.isLogin())
        result = 2;
      else
        result = -2;
      Log.printErrStackTrace(jsonException, null, null);
    }
    catch (Exception exception)
    {
      Log.printErrStackTrace("Drm", exception, null, null);
    }
    finally
    {
      if (inputStream != null)
      {
        try
        {
          inputStream.close();
        }
        catch (Exception closeException)
        {
          Log.printErrStackTrace("Drm", closeException, null, null);
        }
      }
    }
    return result;
  }

  public void identifyNet(String bookId, boolean trial)
  {
    IdentifyTask identifyTask = new IdentifyTask(new ReaderNetTaskListener()
    {
      @Override
      public void onConnectionError(ReaderProtocolTask task, Exception exception)
      {
        if (Drm.this.identifyListener != null)
          Drm.this.identifyListener.onIdentifyError(3);
      }

      @Override
      public void onConnectionRecieveData(ReaderProtocolTask task, InputStream inputStream, long length)
      {
        Drm.this.handleIdentifyTask(task, inputStream);
      }
    }
    , bookId);
    identifyTask.setTrial(trial);
    ReaderTaskHandler.getInstance().addTask(identifyTask);
  }

  public void setIdentifyListener(IdentifyListener identifyListener)
  {
    this.identifyListener = identifyListener;
  }

  public static abstract interface IdentifyListener
  {
    /**
     * code is one of the IDENTIFY_* constants or a non-zero code returned by the server.
     */
    public abstract void onIdentifyError(int code);

    public abstract void onIdentifySuccess();
  }
}
