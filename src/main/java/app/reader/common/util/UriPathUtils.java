/*
 * Resolves an Android Uri to a file-system path. file: URIs give their path directly. content:
 * URIs are resolved by querying the provider's _data column, using a method chosen by API level.
 * On N and later, content with no readable file behind it is copied into localBookTemp under the
 * app's external files directory, and ensureFile and ensureDir create the directory and file that
 * copy writes to.
 */
package app.reader.common.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.qq.reader.core.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.WeakHashMap;

public class UriPathUtils {
    static {
        new WeakHashMap<>();
    }

    /**
     * True when the file already exists or was created. False when its parent cannot be made,
     * including a null parent, or when createNewFile throws.
     */
    public static boolean ensureFile(File file) {
        boolean isOK = false;
        if (!ensureDir(file.getParentFile())) {
            return false;
        }
        if (!file.exists()) {
            try {
                isOK = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            isOK = true;
        }
        return isOK;
    }

    /**
     * Null gives false, and an existing path gives true without taking the lock. Otherwise the
     * mkdirs result is returned, with calls serialized on the class monitor.
     */
    public static boolean ensureDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.exists()) {
            return true;
        }
        boolean mkdirs;
        synchronized (UriPathUtils.class) {
            mkdirs = dir.mkdirs();
        }
        return mkdirs;
    }

    /**
     * Reads the _data column of the first row matching the selection. Gives null when there is no
     * cursor or row, or on any exception, such as getColumnIndexOrThrow on a provider without that
     * column. The cursor is closed on both paths.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String dataPath = null;
        Cursor cursor = null;
        String[] columns = new String[]{"_data"};
        try {
            cursor = context.getContentResolver().query(uri, columns, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                dataPath = cursor.getString(cursor.getColumnIndexOrThrow(columns[0]));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataPath;
    }

    /**
     * A null uri or context, or a scheme other than content or file, gives "". An exception is
     * caught and gives whatever was assigned so far, and the KITKAT and older routes can also give
     * null.
     */
    public static String getPath2(Context context, Uri uri) {
        String pathResult = "";
        if (uri == null || context == null) {
            return pathResult;
        }
        try {
            if (!"content".equalsIgnoreCase(uri.getScheme())) {
                return "file".equalsIgnoreCase(uri.getScheme()) ? uri.getPath() : pathResult;
            } else {
                // API 24 and up uses query-then-copy, API 19 to 23 resolves document URIs, and
                // older versions query the URI directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    pathResult = getPathFromContentUri(uri, context);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    pathResult = getPathFromDocumentUri(context, uri);
                } else {
                    pathResult = getPathFromUri(context, uri);
                }
                return pathResult;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return pathResult;
        }
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    /**
     * For a media document id such as "image:42", the part after the colon becomes _id=42 in the
     * external images table; this branch always queries that table. A downloads id is parsed whole
     * as a long and appended to the public downloads URI, so a non-numeric id throws to the
     * caller.
     */
    public static String getPathFromDocumentUri(Context context, Uri uri) {
        String dataPath = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                dataPath = queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{docId.split(":")[1]});
            } else if (isDownloadsDocument(uri)) {
                dataPath = queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId).longValue()), null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            dataPath = queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            dataPath = uri.getPath();
        }
        return dataPath;
    }

    /**
     * Queries _data and _display_name and uses the _data path when it names an existing non-empty
     * file. Otherwise the content is copied to a temp file named by _display_name, and that path
     * is returned. Gives "" when the query returns no cursor or nothing yields a path.
     */
    public static String getPathFromContentUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        String realPath = "";
        File srcFile = null;
        File file = null;
        String[] proj = new String[]{"_data", "_display_name"};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        String displayName;
        if (cursor != null) {
            cursor.moveToFirst();
            int displayNameIndex = cursor.getColumnIndex(proj[0]);
            if (displayNameIndex >= 0) {
                realPath = cursor.getString(displayNameIndex);
            }
            displayNameIndex = cursor.getColumnIndex(proj[1]);
            if (displayNameIndex >= 0) {
                displayName = cursor.getString(displayNameIndex);
            } else {
                displayName = "";
            }
            cursor.close();
            if (!TextUtils.isEmpty(realPath)) {
                srcFile = new File(realPath);
            }
            // no readable file behind the data column: copy the content into a temp file
            if (!(srcFile != null && srcFile.exists() && srcFile.length() > 0)) {
                realPath = copyUriToTempFile(context, uri, displayName);
            }
            if (!TextUtils.isEmpty(realPath)) {
                srcFile = new File(realPath);
            }
            file = srcFile;
        }
        if (file != null) {
            return file.getPath();
        }
        return "";
    }

    /**
     * Only URIs with an authority are copied; others give null. The input stream is closed on
     * every path. Ordinary exceptions, including a null stream, are printed and give null, or the
     * path if the write already finished. Other throwables are rethrown after closing.
     */
    public static String copyUriToTempFile(Context context, Uri inUri, String fileName) {
        InputStream inputStream = null;
        String outPath = null;
        if (inUri.getAuthority() != null) {
            try {
                inputStream = context.getContentResolver().openInputStream(inUri);
                outPath = writeStreamToFile(inputStream, fileName).getPath();
                if (inputStream == null) {
                    return outPath;
                }
                try {
                    inputStream.close();
                    return outPath;
                } catch (Exception e) {
                    e.printStackTrace();
                    return outPath;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (inputStream == null) {
                    return outPath;
                }
                try {
                    inputStream.close();
                    return outPath;
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                    return outPath;
                }
            } catch (Throwable t) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception closeError) {
                        closeError.printStackTrace();
                    }
                }
                throw t;
            }
        }
        return outPath;
    }

    /**
     * Copies the stream in 8 KB chunks into localBookTemp/fileName and replaces any existing file.
     * Returns null for a null stream.
     */
    public static File writeStreamToFile(InputStream inputStream, String fileName) throws IOException {
        File outFile = null;
        if (inputStream != null) {
            byte[] buffer = new byte[8192];
            int bytesRead = 0;
            File tempDir = new File(BaseApplication.getInstance().getExternalFilesDir("") + "/localBookTemp");
            File tempFile = new File(tempDir, fileName);
            // The canonical-path check rejects names that resolve outside the temp directory, such
            // as "../x", by throwing IOException.
            if (!tempFile.getCanonicalPath().startsWith(tempDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            if (tempFile.exists()) {
                tempFile.delete();
            }
            // Creates localBookTemp if needed before FileOutputStream opens the file.
            ensureFile(tempFile);
            OutputStream outputStream = new FileOutputStream(tempFile);
            while (true) {
                int read = inputStream.read(buffer);
                bytesRead = read;
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            try {
                outputStream.close();
                outFile = tempFile;
            } catch (IOException e) {
                e.printStackTrace();
                outFile = tempFile;
            }
        }
        return outFile;
    }

    /**
     * Matches the authority of the system media documents provider; isDownloadsDocument does the
     * same for the downloads provider.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
}
