/*
 * Persists two independent long values, each in its own small file, as a single 8-byte big-endian
 * long at offset 0, and reads them back. Each setter is paired with the getter that names the same
 * AccountConstant file, so the value written by setCloudVersion is what getCloudVersion returns,
 * and likewise for the Big pair. Every method logs I/O failures and swallows them, except
 * Throwables that are not Exceptions, so callers never see a checked exception and a failed read
 * yields 0.
 */
package com.qq.reader.cservice.cloud;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;

public class CloudVersionFileUtil {

    /**
     * Stores the value without truncating the file, so any bytes past the first eight stay
     * untouched; errors are logged and dropped, so the caller cannot tell whether the write
     * happened.
     */
    public static void setCloudVersion(long cloudversion) {
        File file = FileUtils.getAccessFileOrCreate(AccountConstant.CLOUD_VERSION_FILE);
        RandomAccessFile raf = null;
        try {
            try {
                raf = new RandomAccessFile(file, "rw");
                // writeLong writes eight bytes high byte first at position 0, so 5 becomes 00 00
                // 00 00 00 00 00 05, the layout readLong in getCloudVersion expects.
                raf.writeLong(cloudversion);
            } catch (UnsupportedEncodingException e) {
                Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);

                e.printStackTrace();
            } catch (FileNotFoundException e3) {
                Log.printErrStackTrace("CloudVersionFileUtil", e3, null, null);

                e3.printStackTrace();
            } catch (Exception e5) {
                Log.printErrStackTrace("CloudVersionFileUtil", e5, null, null);

                e5.printStackTrace();
            }
        } finally {
            // The finally block closes the handle on success and after each caught exception; raf
            // stays null when the constructor itself failed.
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e8) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e8, null, null);

                }
            }
        }
    }

    /**
     * Returns the stored long, or 0 when the file lookup yields null or when any Exception occurs
     * during opening or reading.
     */
    public static long getCloudVersion() {
        // The 0 default is kept whenever readLong does not complete, so a missing or unreadable
        // value is indistinguishable from a stored 0.
        long cloudversion = 0;
        File file = FileUtils.getAccessFileOrNull(AccountConstant.CLOUD_VERSION_FILE);
        if (file == null) {
            return cloudversion;
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            // A file shorter than eight bytes makes readLong throw EOFException, which lands in
            // the Exception branch below and leaves the result at 0.
            cloudversion = raf.readLong();
            // Close is repeated in every branch instead of a finally block; each copy must stay in
            // step if the handling changes.
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);

                }
            }
        } catch (UnsupportedEncodingException e2) {
            Log.printErrStackTrace("CloudVersionFileUtil", e2, null, null);

            e2.printStackTrace();
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e3) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e3, null, null);

                }
            }
        } catch (FileNotFoundException e4) {
            Log.printErrStackTrace("CloudVersionFileUtil", e4, null, null);

            e4.printStackTrace();
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e5) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e5, null, null);

                }
            }
        } catch (Exception e6) {
            Log.printErrStackTrace("CloudVersionFileUtil", e6, null, null);

            e6.printStackTrace();
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e7) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e7, null, null);

                }
            }
        } catch (Throwable th) {
            // Only Throwables that are not Exceptions, such as Errors, reach this branch; the
            // handle is closed before rethrowing so no descriptor stays open.
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e8) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e8, null, null);

                }
            }
            // Rethrowing compiles without a throws clause because only unchecked throwables can
            // reach this catch.
            throw th;
        }
        return cloudversion;
    }

    /**
     * Same write as setCloudVersion but against CLOUD_VERSION_FILE_BIG, so the two stored values
     * never overwrite each other.
     */
    public static void setCloudVersionBig(long cloudversion)
    {
        File file = FileUtils.getAccessFileOrCreate(AccountConstant.CLOUD_VERSION_FILE_BIG);
        RandomAccessFile raf = null;
        try {
            // In "rw" mode an existing file keeps its length, so only the first eight bytes are
            // replaced.
            raf = new RandomAccessFile(file, "rw");
            raf.writeLong(cloudversion);
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e1) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e1, null, null);
                }
            }
        } catch (UnsupportedEncodingException e) {
            Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);

            e.printStackTrace();
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e2) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e2, null, null);
                }
            }
        } catch (FileNotFoundException e3) {
            Log.printErrStackTrace("CloudVersionFileUtil", e3, null, null);

            e3.printStackTrace();
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e4) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e4, null, null);
                }
            }
        } catch (Exception e5) {
            Log.printErrStackTrace("CloudVersionFileUtil", e5, null, null);

            e5.printStackTrace();
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e6) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e6, null, null);

                }
            }
        } catch (Throwable th) {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e7) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e7, null, null);

                }
            }
            // Errors propagate to the caller after closing; all other failures end the method
            // silently.
            throw th;
        }

    }


    /**
     * Reads the eight-byte value from CLOUD_VERSION_FILE_BIG with the same fallback to 0 as
     * getCloudVersion.
     */
    public static long getCloudVersionBig() {
        long cloudversion = 0;
        File file = FileUtils.getAccessFileOrNull(AccountConstant.CLOUD_VERSION_FILE_BIG);
        if (file == null) {
            return cloudversion;
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            // Reads bytes 0 through 7 as a big-endian long; for example 00 00 00 00 00 00 01 00
            // gives 256.
            cloudversion = raf.readLong();
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e, null, null);

                }
            }
        } catch (UnsupportedEncodingException e2) {
            Log.printErrStackTrace("CloudVersionFileUtil", e2, null, null);

            e2.printStackTrace();
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e3) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e3, null, null);

                }
            }
        } catch (FileNotFoundException e4) {
            Log.printErrStackTrace("CloudVersionFileUtil", e4, null, null);

            e4.printStackTrace();
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e5) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e5, null, null);

                }
            }
        } catch (Exception e6) {
            Log.printErrStackTrace("CloudVersionFileUtil", e6, null, null);

            e6.printStackTrace();
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e7) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e7, null, null);

                }
            }
        } catch (Throwable th) {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e8) {
                    Log.printErrStackTrace("CloudVersionFileUtil", e8, null, null);

                }
            }
            throw th;
        }
        // Reached on success and after every caught Exception, in the latter case still holding
        // the initial 0.
        return cloudversion;
    }

}
