/*
 * Reports the version of the JavaScript bridge and builds a help listing of the methods that the
 * bridge modules expose. help() goes through a fixed list of module classes. For each class it
 * appends the class name and then every declared method that is neither private nor protected,
 * skipping access$super. The text is logged and also returned.
 */
package com.qq.reader.common.web.js;

import com.qq.reader.common.web.js.v2.JSBook;
import com.qq.reader.common.web.js.v2.JSInteract;
import com.qq.reader.common.web.js.v2.JSUser;
import com.qq.reader.common.web.js.v2.JSUtils;
import com.qq.reader.web.js.JSOfflineInterface;
import com.qq.reader.web.js.JSVersion;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JSInterfaceVersion extends JSVersion {
    public static final String NAME = "JSHelp";
    /**
     * Code 20 pairs with the name 2.0, and both are returned through the JSVersion overrides.
     */
    public final int VERSION_CODE = 20;
    public final String VERSION_NAME = "2.0";

    @Override
    public int getJSVersionCode() {
        return VERSION_CODE;
    }

    @Override
    public String getJSVersionName() {
        return VERSION_NAME;
    }

    private void appendHelpInfo(StringBuilder sb, Class beListFun) {
        // getDeclaredMethods lists only the methods declared on the class itself, so inherited
        // methods are left out; package-private and static methods are included, since only
        // private and protected ones are filtered.
        Method[] methods = beListFun.getDeclaredMethods();
        String methodName;
        sb.append(beListFun.getName() + "---------\n");
        //Proguard 自动生成的方法 access$super 也可能被下面的循环打印出来，将其屏蔽
        for (Method method : methods) {
            methodName = method.getName();
            //过滤私有方法和protected方法
            if (!Modifier.isPrivate(method.getModifiers())
                    && !Modifier.isProtected(method.getModifiers())
                    && !methodName.equalsIgnoreCase("access$super")) {
                sb.append(method.getName() + "\n");
            }
        }
    }

    public String help() {
        StringBuilder sb = new StringBuilder();
        Class[] modules = {JSBook.class, JSInteract.class, JSUser.class, JSUtils.class,
                JSOfflineInterface.class, JSInterfaceVersion.class};
        // An exception stops the listing, but the partial text built so far is still logged and
        // returned.
        try {
            for (Class beListFun : modules) {
                appendHelpInfo(sb, beListFun);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        Log.d(NAME, sb.toString());
        return sb.toString();
    }
}
