/*
 * Sends JavaScript bridge calls either to a service reached through the binder pool or to the
 * local JsHandler implementation. getResult takes the remote path only when
 * SysDeviceUtils.isH5Process reports true and shouldUseRemote accepts the class and method pair;
 * in every other case it runs JsBridge.JsHandler.getResultImpl. updateWhiteList forwards a
 * whitelist through the static listener that BinderPool holds, if one is set.
 */
package web.bridge;

import android.content.Context;
import android.os.RemoteException;

import com.qq.reader.common.aidl.ICallbackHandle;
import com.qq.reader.common.multiprocess.binderpool.BinderPool;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.web.aidl.IGetResultForJSInterface;
import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class WebJsRouter {
    /**
     * Looks up the binder under a fixed class-name key and wraps it as an AIDL proxy; getResult
     * treats a null result as unavailable.
     */
    public static IGetResultForJSInterface getResultService(Context context) {
        return IGetResultForJSInterface.Stub.asInterface(BinderPool.getInstance(context)
                .queryBinder("com.qq.reader.web.multiprocess.binder.GetResultForJSInterface"));
    }

    public static void updateWhiteList(String whitelist){
        // Reads the static listener once, so the null check and the call use the same reference.
        ICallbackHandle listener = BinderPool.mListener;
        if (listener != null){
            try {
                listener.updateWebWhiteList(whitelist);
            }catch (RemoteException e){
                Log.printErrStackTrace(e,null,null);

            }

        }
    }
    public static String getResult(JsBridge.JsHandler service, Context context, String jsClassPath,String jsMethod,List<String> mList) {

        if (SysDeviceUtils.isH5Process() && shouldUseRemote(jsClassPath,jsMethod)) {
            try {
                IGetResultForJSInterface iGetResultForJSInterface = getResultService(context);
                if (iGetResultForJSInterface != null) {
                    return iGetResultForJSInterface.getResult(jsClassPath, jsMethod, mList);
                }
            }catch (RemoteException e){
                Log.printErrStackTrace(e,null,null);
            }
            // When the remote path is chosen but the service is missing or throws RemoteException,
            // the result is null; it never falls back to the local handler.
            return null;
        }
        return JsBridge.JsHandler.getResultImpl(service,jsClassPath,jsMethod,mList);
    }

    public static boolean shouldUseRemote(String jsClassPath,String jsMethod){
        // For example, JSBook with addBook returns true, JSBook with any other method returns
        // false, JSDownLoad needs exactly download, and the three other listed classes return true
        // for any method.
        if (jsClassPath.equals("com.qq.reader.common.web.js.v2.JSBook")){
            if (jsMethod.equals("getLocalBookList")
                ||jsMethod.equals("addBook")
                ||jsMethod.equals("delBook")
                ||jsMethod.equals("findBook")){
                return true;
            }
        }else if (jsClassPath.equals("com.qq.reader.common.web.js.v1.JSAddToBookShelf")){
            return true;
        }else if (jsClassPath.equals("com.qq.reader.common.web.js.v1.JSbookshelf")){
            return true;
        }else if (jsClassPath.equals("com.qq.reader.common.web.js.v2.JSCouponTree")){
            return true;
        }else if (jsClassPath.equals("com.qq.reader.common.web.js.v1.JSDownLoad")){
            if (jsMethod.equals("download")){
                return true;
            }
        }
        return false;
    }
}
