// Stand-in for the xUtils3 "faq edition" entry class bundled with the Huawei FAQ/feedback SDK:
// x.app() gives the application the SDK was started in.
package org.xutilsfaqedition;

import android.app.Application;

public final class x {
    private static Application app;

    private x() {
    }

    public static class Ext {
        public static void init(Application application) {
            if (app == null) {
                app = application;
            }
        }
    }

    public static Application app() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new RuntimeException("please invoke x.Ext.init(app) on Application#onCreate()", e);
            }
        }
        return app;
    }
}
