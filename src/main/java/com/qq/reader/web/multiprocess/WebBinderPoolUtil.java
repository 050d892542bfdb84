/*
 * Routes a JavaScript bridge call either to a local handler or to a handler in another process
 * reached through BinderPool. getResult uses isHandleInMainProcess to check a fixed list of module
 * and function pairs. Only listed calls made while SysDeviceUtils.isH5Process() is true go over
 * the binder, and all other calls run in place. updateWebWhiteList separately forwards data
 * through BinderPool's shared static listener.
 */
package com.qq.reader.web.multiprocess;

import android.content.Context;
import android.os.RemoteException;

import com.qq.reader.common.multiprocess.binderpool.BinderPool;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.web.aidl.IGetResultForJSInterface;
import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.web.multiprocess.binder.GetResultForJSInterface;

import java.util.List;

public class WebBinderPoolUtil {
    /**
     * Class name given to BinderPool.queryBinder as the key for the binder that getResult calls
     * through.
     */
    private static final String JS_GETRESULT_CLAZZ = "com.qq.reader.web.multiprocess.binder.GetResultForJSInterface";

    public static IGetResultForJSInterface getGetResultForJSInterface(Context context) {
        return GetResultForJSInterface.asInterface(BinderPool.getInstance(context).queryBinder(JS_GETRESULT_CLAZZ));
    }

    /**
     * Does nothing when no listener is set, and a RemoteException is printed and dropped, so the
     * caller gets no sign of failure.
     */
    public static void updateWebWhiteList(String data) {
        if (null != BinderPool.mListener) {
            try {
                BinderPool.mListener.updateWebWhiteList(data);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Returns null when the binder lookup gives null or the remote call throws RemoteException. A
     * local handler's result is returned unchanged.
     */
    public static String getResult(JsBridge.JsHandler jsHandler, Context context, String module, String func, List<String> params) {

        if (!SysDeviceUtils.isH5Process() || !isHandleInMainProcess(module, func)) {
            return JsBridge.JsHandler.getResultImpl(jsHandler, module, func, params);
        } else {
            IGetResultForJSInterface binder = null;
            try {
                binder = getGetResultForJSInterface(context);
                if (binder != null) {
                    return binder.getResult(module, func, params);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        return null;
    }
    /**
     * For example, JSBook with addBook gives true, but JSBook with any unlisted func gives false,
     * and JSDownLoad gives true only for download. A null module throws NullPointerException, and
     * so does a null func for JSBook or JSDownLoad.
     */
    public static boolean isHandleInMainProcess(String module, String func) {
        if (module.equals("com.qq.reader.common.web.js.v2.JSBook")) {
            if (func.equals("getLocalBookList")) {
                return true;
            } else if (func.equals("addBook")) {
                return true;
            }else if(func.equals("delBook")){
                return true;
            }else if(func.equals("findBook")){
                return true;
            }
        } else{
            if(module.equals("com.qq.reader.common.web.js.v1.JSAddToBookShelf")){
                return true;
            }else if(module.equals("com.qq.reader.common.web.js.v1.JSbookshelf")){
                return true;
            }else if(module.equals("com.qq.reader.common.web.js.v2.JSCouponTree")){
                return true;
            }else if(module.equals("com.qq.reader.common.web.js.v1.JSDownLoad")){
                return func.equals("download");
            }
        }
        return false;
    }
}
