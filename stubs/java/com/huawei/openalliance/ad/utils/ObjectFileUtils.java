package com.huawei.openalliance.ad.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

// Stand-in for the Huawei PPS ads SDK object file helper: Java serialization to a file.
public final class ObjectFileUtils {
    private ObjectFileUtils() {
    }

    /** The object stored in the file, or null when it is missing or unreadable. */
    public static Serializable read(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            Object object = in.readObject();
            return object instanceof Serializable ? (Serializable) object : null;
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static boolean write(Serializable object, String path) {
        if (object == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
