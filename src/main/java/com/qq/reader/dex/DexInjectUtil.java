/*
 * Loads a dex or jar patch into the running app by splicing a separately loaded copy of it into
 * the application's PathClassLoader, using reflection on the loaders' private fields. inject picks
 * one of three strategies by probing which loader classes exist on the device. Each strategy
 * builds a loader for the patch, then replaces the app loader's internal arrays with merged copies
 * that put the patch's entries first. getField, setField, combineArray and appendArray are the
 * helpers all three strategies share.
 */
package com.qq.reader.dex;

import android.content.Context;

import com.qq.reader.ReaderApplication;
import com.tencent.mars.xlog.Log;

import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class DexInjectUtil {

    public static final String TAG = "HOTFIX";

    /**
     * Throws IllegalArgumentException when the file is null or absent; any reflection failure from
     * the chosen strategy propagates to the caller.
     */
    public static void inject(File _dexFile) throws Exception {
        if (_dexFile == null || !_dexFile.exists()) {
            throw new IllegalArgumentException("inject file is null");
        }

        Log.e(TAG, "inject:" + _dexFile.getAbsolutePath());

        // The application's loader must be a PathClassLoader, or this cast throws
        // ClassCastException.
        PathClassLoader pathLoader = (PathClassLoader) ReaderApplication
                .getInstance().getClassLoader();

        // LexClassLoader is probed first, so a device that has it takes that path even if
        // BaseDexClassLoader also exists.
        if (hasLexClassLoader()) {
            injectInAliyunOs(pathLoader, _dexFile);
        } else if (hasBaseDexClassLoader()) {
            injectAboveEqualApiLevel14(pathLoader, _dexFile);
        } else {
            injectBelowApiLevel14(pathLoader, _dexFile);
        }
    }

    /**
     * Creates a loader for the patch whose optimized output goes to the app-private dex_class
     * directory and whose parent is the app loader; returns null when the file is null or missing.
     */
    private static DexClassLoader newDexClassLoader(Context context,
                                                    File dexOrJar) {

        if (dexOrJar == null || !dexOrJar.exists())
            return null;

        File appDir = context.getDir("dex_class", Context.MODE_PRIVATE);
        DexClassLoader dexLoader = new DexClassLoader(
                dexOrJar.getAbsolutePath(), appDir.getAbsolutePath(), null,
                context.getClassLoader());

        return dexLoader;
    }

    /**
     * Probes for the class by name; a ClassNotFoundException is logged and turned into false.
     */
    private static boolean hasLexClassLoader() {
        try {
            Class.forName("dalvik.system.LexClassLoader");
            return true;
        } catch (ClassNotFoundException e) {
            Log.printErrStackTrace("DexInjectUtil", e, null,
                    null);
        }
        return false;
    }

    private static boolean hasBaseDexClassLoader() {
        try {
            Class.forName("dalvik.system.BaseDexClassLoader");
            return true;
        } catch (ClassNotFoundException e) {
            Log.printErrStackTrace("DexInjectUtil", e, null,
                    null);
        }
        return false;
    }

    private static void injectInAliyunOs(PathClassLoader pathLoader,
                                         File dexOrJar) throws ClassNotFoundException,
            NoSuchMethodException, IllegalAccessException,
            InvocationTargetException, InstantiationException,
            NoSuchFieldException {
        Class classLexClassLoader = Class
                .forName("dalvik.system.LexClassLoader");

        // Replaces each dot followed by letters or digits with .lex, so patch_3.jar becomes
        // patch_3.lex and a.b.jar becomes a.lex.lex.
        String tmpName = dexOrJar.getName().replaceAll("\\.[a-zA-Z0-9]+", ".lex");
        Constructor constructorLexClassLoader = classLexClassLoader
                .getConstructor(String.class, String.class, String.class,
                        ClassLoader.class);
        // Arguments are a target path in the patch data dir, the dex_class dir, the original file
        // path and the app loader as parent.
        Object objLexClassLoader = constructorLexClassLoader.newInstance(
                HotFixPath.getPatchDataPath() + File.separator + tmpName, ReaderApplication.getInstance().getDir("dex_class",
                        Context.MODE_PRIVATE).getAbsolutePath(), dexOrJar.getAbsolutePath(), pathLoader);
        // Each field is read, merged with the patch loader's matching field and written back. The
        // path array gains one leading entry; the file, zip and dex arrays are concatenated with
        // the patch's items first.
        setField(pathLoader, PathClassLoader.class, "mPaths",
                appendArray(getField(pathLoader, PathClassLoader.class, "mPaths"), getField(objLexClassLoader, classLexClassLoader, "mRawDexPath")));
        setField(pathLoader, PathClassLoader.class, "mFiles",
                combineArray(getField(pathLoader, PathClassLoader.class, "mFiles"), getField(objLexClassLoader, classLexClassLoader, "mFiles")));
        setField(pathLoader, PathClassLoader.class, "mZips",
                combineArray(getField(pathLoader, PathClassLoader.class, "mZips"), getField(objLexClassLoader, classLexClassLoader, "mZips")));
        // The app loader's mLexs array is merged with the patch loader's mDexs field.
        setField(pathLoader, PathClassLoader.class, "mLexs",
                combineArray(getField(pathLoader, PathClassLoader.class, "mLexs"), getField(objLexClassLoader, classLexClassLoader, "mDexs")));
    }

    /**
     * Same four-field merge as the LexClassLoader path, but the patch is loaded by a
     * DexClassLoader and merged into the app loader's mDexs field.
     */
    private static void injectBelowApiLevel14(PathClassLoader pathLoader,
                                              File dexOrJar) throws NoSuchFieldException, IllegalAccessException {
        DexClassLoader dexLoader = newDexClassLoader(
                ReaderApplication.getInstance(), dexOrJar);
        setField(pathLoader, PathClassLoader.class, "mPaths",
                appendArray(getField(pathLoader, PathClassLoader.class, "mPaths"), getField(dexLoader, DexClassLoader.class, "mRawDexPath")));
        setField(pathLoader, PathClassLoader.class, "mFiles",
                combineArray(getField(pathLoader, PathClassLoader.class, "mFiles"), getField(dexLoader, DexClassLoader.class, "mFiles")));
        setField(pathLoader, PathClassLoader.class, "mZips",
                combineArray(getField(pathLoader, PathClassLoader.class, "mZips"), getField(dexLoader, DexClassLoader.class, "mZips")));
        setField(pathLoader, PathClassLoader.class, "mDexs",
                combineArray(getField(pathLoader, PathClassLoader.class, "mDexs"), getField(dexLoader, DexClassLoader.class, "mDexs")));
    }

    /**
     * Merges the dexElements arrays of both loaders' pathList objects, patch elements first, so
     * lookups through the app loader reach the patch's classes before the app's own.
     */
    private static void injectAboveEqualApiLevel14(PathClassLoader pathLoader,
                                                   File dexOrJar) throws IllegalAccessException, NoSuchFieldException, ClassNotFoundException {
        DexClassLoader dexLoader = newDexClassLoader(ReaderApplication.getInstance(), dexOrJar);
        Object combineDexElements = combineArray(getDexElements(getPathList(pathLoader)), getDexElements(getPathList(dexLoader)));
        // The app loader keeps its own pathList object; only that object's dexElements field is
        // swapped for the merged array.
        Object pathList = getPathList(pathLoader);
        setField(pathList, pathList.getClass(), "dexElements",
                combineDexElements);
    }

    private static Object getPathList(Object baseDexClassLoader)
            throws IllegalArgumentException, NoSuchFieldException,
            IllegalAccessException, ClassNotFoundException {
        // Reads the field declared on BaseDexClassLoader, so the same call works for both
        // PathClassLoader and DexClassLoader.
        return getField(baseDexClassLoader, Class.forName("dalvik.system.BaseDexClassLoader"), "pathList");
    }

    private static Object getDexElements(Object pathList)
            throws IllegalArgumentException, NoSuchFieldException,
            IllegalAccessException {
        // The lookup uses the runtime class of pathList, so the field must be declared on that
        // exact class.
        return getField(pathList, pathList.getClass(), "dexElements");
    }

    /**
     * getDeclaredField sees only fields declared directly on cl, so cl must be the declaring class
     * rather than a subclass; setAccessible opens private fields.
     */
    private static Object getField(Object target, Class<?> cl, String field)
            throws NoSuchFieldException, IllegalArgumentException,
            IllegalAccessException {
        Field declaredField = cl.getDeclaredField(field);
        declaredField.setAccessible(true);
        return declaredField.get(target);
    }

    private static void setField(Object target, Class<?> cl, String field,
                                 Object value) throws NoSuchFieldException, IllegalArgumentException,
            IllegalAccessException {

        Field declaredField = cl.getDeclaredField(field);
        declaredField.setAccessible(true);
        declaredField.set(target, value);
    }

    // Elements of arrayRhs come first, followed by those of arrayLhs
    private static Object combineArray(Object arrayLhs, Object arrayRhs) {
        // The result takes the left array's component type; for lhs [l0, l1] and rhs [r0], the
        // result is [r0, l0, l1].
        Class<?> componentType = arrayLhs.getClass().getComponentType();
        int rhsLength = Array.getLength(arrayRhs);
        int totalLength = rhsLength + Array.getLength(arrayLhs);
        Object result = Array.newInstance(componentType, totalLength);
        for (int i = 0; i < totalLength; ++i) {
            if (i < rhsLength) {
                Array.set(result, i, Array.get(arrayRhs, i));
            } else {
                Array.set(result, i, Array.get(arrayLhs, i - rhsLength));
            }
        }
        return result;
    }

    // Puts value at index 0, shifting the old elements back by one
    private static Object appendArray(Object oldArray, Object value) {
        Class<?> componentType = oldArray.getClass().getComponentType();
        int oldLength = Array.getLength(oldArray);
        int newLength = oldLength + 1;
        Object newArray = Array.newInstance(componentType, newLength);
        // For old [a, b] and value v the result is [v, a, b]; an empty old array yields [v].
        Array.set(newArray, 0, value);
        for (int i = 1; i < newLength; ++i) {
            Array.set(newArray, i, Array.get(oldArray, i - 1));
        }
        return newArray;
    }


}
