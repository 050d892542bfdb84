/*
 * Picks a decompressor for a zip entry from its compression method, reusing Deflator instances
 * from a shared pool. create takes from the pool under a lock or builds a new instance; recycle
 * puts a Deflator back; callers then pull uncompressed bytes through read, readByte and available.
 */
package app.epub.zip;

import format.epub.zip.Deflator;
import format.epub.zip.ZipException;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 解压器，负责ZIP支持的各种解压方式实现
 */
public abstract class Decompressor {

    //解压器临时对象缓冲池，避免重复创建
    public static Queue<Deflator> pool = new LinkedList<>();

    //创建Decompressor
    public static Decompressor create(ZipDataReader source, ZipEntryHeader header) throws IOException {

        switch (header.compressionMethod) {
            case 8:
                //deflate
                synchronized (pool) {
                    // The pool is a plain LinkedList shared by all threads, so every access
                    // happens inside synchronized(pool); when the pool is empty, control falls
                    // through to a new Deflator.
                    if (!pool.isEmpty()) {
                        Deflator deflator = pool.poll();
                        deflator.reset(source, header);
                        return deflator;
                    }
                }
                return new Deflator(source, header);
            case 0:
                //stored
                return new StoredDecompressor(source, header);
            default:
                // Any method other than 8 or 0 is rejected here, so the caller gets a ZipException
                // instead of a reader.
                throw new ZipException("Unsupported method of compression");
        }
    }

    //缓存
    public static void recycle(Decompressor decompressor){
        // Only Deflators go back to the pool; a StoredDecompressor is not kept.
        if (decompressor instanceof Deflator){
            synchronized (pool){
                pool.add((Deflator) decompressor);
            }
        }
    }

    //读取指定字节数
    abstract public int read(byte[] deciphered, int off, int len) throws IOException;

    //读取一个字节
    abstract public int readByte() throws IOException;

    /**
     * Returns the number of uncompressed bytes still available for reading.
     */
    abstract public int available() throws IOException;

}
