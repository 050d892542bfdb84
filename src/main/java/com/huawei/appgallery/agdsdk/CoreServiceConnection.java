/*
 * Binds to the market core service, tracks the binder, and fans connection events out to the
 * registered callbacks. connect2 checks the platform level, resolves and verifies the market
 * package, checks version support, then binds. If binding fails, a background handler launches a
 * transparent activity in the market package after 200 ms and retries the bind 200 ms later,
 * reporting failure if that retry also fails. A reference count shared by connect2 and disconnect2
 * decides when the service is unbound and the handler thread is stopped.
 */
package com.huawei.appgallery.agdsdk;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.appgallery.agd.api.AgdApiClient;
import com.huawei.appgallery.agd.api.ConnectionResult;
import com.huawei.appgallery.agd.internal.service.installhiapp.GuideInstallAppGallery;
import com.huawei.appgallery.serviceverifykit.api.ServiceVerifyKit;
import com.huawei.appmarket.framework.coreservice.ICallback;
import com.huawei.appmarket.framework.coreservice.ITransportService;
import com.huawei.appmarket.framework.coreservice.Request;
import com.huawei.appmarket.framework.coreservice.Status;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 应用市场 core service 封装处
 */
public class CoreServiceConnection implements CoreServiceCaller, ServiceConnection {

    /**
     * Set in onServiceConnected and cleared on disconnect or unbind. callAsync fails fast while it
     * is null.
     */
    public ITransportService transportService;

    public final Context context;

    /**
     * Collects callbacks from every connect2 call and is never cleared in this class, so a
     * callback registered once keeps receiving events. The HashSet drops duplicates and gives no
     * order.
     */
    public final Set<AgdApiClient.ConnectionCallbacks> callbacks;

    /**
     * Runs the retry steps on handlerThread. unbindService quits that thread and nulls it, and
     * connect2 builds a new thread and handler when it finds handlerThread null.
     */
    public CoreServiceHandler handler;

    public HandlerThread handlerThread;

    /**
     * True from connect2 until the service connects, disconnects, fails or is unbound.
     */
    public boolean connecting;

    public String packageName;

    /**
     * Records whether bindService succeeded, so unbindService only unbinds a live binding.
     */
    private boolean serviceBound;

    /**
     * Raised by each connect2 and lowered by each disconnect2. At zero or below the service is
     * unbound, including when the bind completes after all clients have already disconnected.
     */
    public final AtomicInteger refCount;

    /**
     * Static so identifiers stay distinct across all instances in the process.
     */
    public static AtomicInteger identifierSeq = new AtomicInteger(0);


    /**
     * Invoked on the main thread for bind events, on the caller's thread for failures found in
     * checkPackageSupported, and on the handler thread for failures in the retry path.
     */
    public final AgdApiClient.ConnectionCallbacks dispatchCallbacks = new AgdApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected() {
            AgdLog.debug("InnerAgdApiClientImpl", "ConnectionCallbacks : onConnected()");
            for (AgdApiClient.ConnectionCallbacks callback : getCallbacks(CoreServiceConnection.this)) {
                callback.onConnected();
            }
        }

        @Override
        public void onConnectionSuspended(int cause) {
            AgdLog.debug("InnerAgdApiClientImpl", "ConnectionCallbacks : onConnectionSuspended()");
            for (AgdApiClient.ConnectionCallbacks callback : getCallbacks(CoreServiceConnection.this)) {
                callback.onConnectionSuspended(cause);
            }
        }

        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            AgdLog.debug("InnerAgdApiClientImpl", "OnConnectionFailedListener : onConnectionFailed()");
            for (AgdApiClient.ConnectionCallbacks callback : getCallbacks(CoreServiceConnection.this)) {
                callback.onConnectionFailed(connectionResult);
            }
        }
    };

    public CoreServiceConnection(Context context) {
        callbacks = new HashSet<>();
        connecting = false;
        refCount = new AtomicInteger();
        this.context = context;
        // The thread is started before its looper is read, because getLooper returns null for a
        // thread that has not been started.
        handlerThread = new HandlerThread("InnerAgdApiClientImplHandler");
        handlerThread.start();
        handler = new CoreServiceHandler(this, handlerThread.getLooper());
    }

    public static String getMarketPackageName(Context context) {
        String str;
        try {
            Intent intent = new Intent("com.huawei.appmarket.service.intent.ACTION_CORE_SERVICE");
            // ServiceVerifyKit resolves the package serving the core service action and accepts it
            // only against the listed legacy package entries. Any exception yields an empty name,
            // which checkPackageSupported treats as not installed.
            return new ServiceVerifyKit.Builder().setContext(context).setTargetComponent(intent, ServiceVerifyKit.Builder.ComponentType.SERVICE).addLegacyInfo("com.huawei.appmarket", "FFE391E0EA186D0734ED601E4E70E3224B7309D48E2075BAC46D8C667EAE7212").addLegacyInfo("com.huawei.appmarket", "3BAF59A2E5331C30675FAB35FF5FFF0D116142D3D4664F1C3CB804068B40614F").genVerifiedPackageName();
        } catch (RuntimeException e) {
            str = "get market pkg RuntimeException!";
            AgdLog.error("InnerAgdApiClientImpl", str);
            return "";
        } catch (Exception e) {
            str = "get market pkg Exception!";
            AgdLog.error("InnerAgdApiClientImpl", str);
            return "";
        }
    }

    public void disconnect2() {
        AgdLog.info("InnerAgdApiClientImpl", "disconnect()");
        // Example: two connect2 calls bring the count to 2. The first disconnect2 leaves 1 and
        // keeps the binding; the second reaches 0 and unbinds.
        if (refCount.decrementAndGet() <= 0) {
            unbindService();
        }
    }

    @Override
    public void callAsync(Request request, ICallback.Stub callback) {
        try {
            // With a null callback this branch does nothing, so a request made before connecting
            // is dropped without notice.
            if (transportService == null) {
                if (callback != null) {
                    callFailed(callback, "mTransportService is null");
                }
            } else {
                transportService.asyncCall(request, callback);
            }
        } catch (RemoteException e) {
            callFailed(callback, "asyncCall RemoteExecption");
        }
    }

    public void connect2(Set<AgdApiClient.ConnectionCallbacks> connectionCallbacks) {
        AgdLog.info("InnerAgdApiClientImpl", "connect()");
        // Recreates the thread that an earlier unbindService quit, so a client can reconnect after
        // a full disconnect.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("InnerAgdApiClientImplHandler");
            handlerThread.start();
            handler = new CoreServiceHandler(this, handlerThread.getLooper());
        }
        // The count is raised before the checks below, so it counts this call even when the checks
        // fail.
        refCount.incrementAndGet();
        connecting = true;
        callbacks.addAll(connectionCallbacks);
        // On failure, checkPackageSupported has already reported the error to the callbacks.
        if (!checkPackageSupported()) {
            return;
        }
        boolean bound = false;
        try {
            bound = bindService();
        } catch (SecurityException e) {
            AgdLog.error("InnerAgdApiClientImpl", "bind Execption", e);
        }
        if (!bound) {
            // Message 2 makes the handler start the transparent activity after 200 ms, and that
            // step schedules one more bind attempt.
            handler.sendEmptyMessageDelayed(2, 200);
        }
    }

    public boolean isServiceConnected() {
        // A non-null proxy alone is not enough, because the remote process may die before
        // onServiceDisconnected runs, so the binder must also be alive.
        return transportService != null && transportService.asBinder() != null && transportService.asBinder().isBinderAlive();
    }

    public boolean isConnecting() {
        return connecting;
    }

    private boolean bindService() {
        // packageName is filled by checkPackageSupported, and an empty value means no verified
        // market package was found.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = new Intent("com.huawei.appmarket.service.intent.ACTION_CORE_SERVICE");
        intent.setPackage(packageName);
        intent.putExtra("mediaPkg", context.getPackageName());
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 each bind gets its own identifier, such as the own package name followed
            // by -0, then -1, so a new bind intent does not compare equal to earlier ones.
            intent.setIdentifier(context.getPackageName() + "-" + identifierSeq.getAndIncrement());
        }
        // The result is kept so that unbindService knows whether there is a binding to release.
        serviceBound = context.bindService(intent, this, 1);
        return serviceBound;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        AgdLog.info("InnerAgdApiClientImpl", "Enter onServiceConnected.");
        transportService = ITransportService.Stub.asInterface(iBinder);
        // Callbacks are notified before connecting is cleared, so isConnecting still returns true
        // inside onConnected.
        dispatchCallbacks.onConnected();
        connecting = false;
        // disconnect2 may have dropped the count to zero while the bind was pending. In that case
        // the connection is released right after the callbacks were told it connected.
        if (refCount.get() <= 0) {
            AgdLog.info("InnerAgdApiClientImpl", "service expect to unbind");
            unbindService();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        AgdLog.info("InnerAgdApiClientImpl", "Enter onServiceDisconnected.");
        this.transportService = null;
        this.connecting = false;
        // Unlike unbindService, this keeps serviceBound and the handler thread.
        this.dispatchCallbacks.onConnectionSuspended(1);
    }

    private void callFailed(ICallback.Stub callback, String what) {
        AgdLog.error("InnerAgdApiClientImpl", "call Failed:" + what);
        try {
            // Failures reach the caller as a Status result rather than as an exception.
            callback.call(new Status<>(4));
        } catch (RemoteException e) {
            AgdLog.error("InnerAgdApiClientImpl", what);
        }
    }

    private void notifyConnectionFailed() {
        this.connecting = false;
        ConnectionResult connectionResult = new ConnectionResult(2);
        this.dispatchCallbacks.onConnectionFailed(connectionResult);
    }

    private void startTransparentActivity() {
        try {
            AgdLog.info("InnerAgdApiClientImpl", "start transparent activity");
            Intent intent = new Intent();
            intent.setAction("com.huawei.appmarket.intent.coreservice.LAUNCH_APP");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage(this.packageName);
            intent.setFlags(268435456);
            this.context.startActivity(intent);
            // Message 1 retries the bind 200 ms after the activity is launched, and a second
            // failure reports the connection as failed.
            this.handler.sendEmptyMessageDelayed(1, 200);
        } catch (ActivityNotFoundException e) {
            AgdLog.error("InnerAgdApiClientImpl", "transparent activity not found!");
            // When the activity is missing, no further bind is attempted.
            notifyConnectionFailed();
        }
    }

    public static ConnectionResult createInstallResult(Context context) {
        return new ConnectionResult(4, GuideInstallAppGallery.createGuideIntent(context));
    }

    /**
     * These static accessors let the nested handler reach the private steps through its weak
     * reference.
     */
    public static boolean bindServiceSafely(CoreServiceConnection coreServiceConnection) {
        return coreServiceConnection.bindService();
    }

    public static void notifyConnectFailed(CoreServiceConnection coreServiceConnection) {
        coreServiceConnection.notifyConnectionFailed();
    }

    public static void startTransparentActivityStatic(CoreServiceConnection coreServiceConnection) {
        coreServiceConnection.startTransparentActivity();
    }

    private void unbindService() {
        this.connecting = false;
        try {
            if (this.handler != null) {
                // Drops pending retry messages, so no bind or activity launch runs after release.
                this.handler.removeCallbacksAndMessages(null);
            }
            if (this.handlerThread != null) {
                // The thread is nulled so that the next connect2 starts a new one.
                this.handlerThread.quit();
                this.handlerThread = null;
            }
            // Unbinding a connection that is not bound throws IllegalArgumentException, so only a
            // bound connection is unbound.
            if (this.serviceBound) {
                this.serviceBound = false;
                this.context.unbindService(this);
            } else {
                AgdLog.info("InnerAgdApiClientImpl", "service does not connected");
            }
            // Cleared even when nothing was bound, so isServiceConnected reports false afterwards.
            this.transportService = null;
        } catch (IllegalArgumentException e) {
            AgdLog.error("InnerAgdApiClientImpl", e.toString());
        }
    }

    public static Set<AgdApiClient.ConnectionCallbacks> getCallbacks(CoreServiceConnection coreServiceConnection) {
        return coreServiceConnection.callbacks;
    }

    private boolean checkPackageSupported() {
        PackageInfo packageInfo;
        // Below API 21 the connection fails at once, without resolving the market package.
        if (Build.VERSION.SDK_INT < 21) {
            this.connecting = false;
            this.dispatchCallbacks.onConnectionFailed(new ConnectionResult(5));
            return false;
        }
        this.packageName = getMarketPackageName(this.context);
        if (TextUtils.isEmpty(this.packageName)) {
            AgdLog.error("InnerAgdApiClientImpl", "can not found AppGallery or invalid sign");
            this.connecting = false;
            this.dispatchCallbacks.onConnectionFailed(createInstallResult(this.context));
            return false;
        }
        try {
            // Reads the installed package info that AgdVersionChecker uses to decide support.
            packageInfo = this.context.getPackageManager().getPackageInfo(this.packageName, 128);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            AgdLog.error("InnerAgdApiClientImpl", "can not found AppGallery");
            this.connecting = false;
            this.dispatchCallbacks.onConnectionFailed(createInstallResult(this.context));
            return false;
        }
        if (AgdVersionChecker.isAgdSupported(packageInfo)) {
            return true;
        }
        AgdLog.error("InnerAgdApiClientImpl", "unsupport agd");
        this.connecting = false;
        // An installed but unsupported market gets a distinct failure result, which still carries
        // the guide intent from GuideInstallAppGallery.
        this.dispatchCallbacks.onConnectionFailed(new ConnectionResult(7, GuideInstallAppGallery.createGuideIntent(this.context)));
        return false;
    }

    /**
     * Handles the delayed retry messages on handlerThread: message 2 launches the transparent
     * activity, and message 1 rebinds and reports failure if that bind fails. The connection is
     * held weakly, so a pending message does not keep it reachable and is ignored once the
     * connection has been collected.
     */
    public static class CoreServiceHandler extends Handler {
        public WeakReference<CoreServiceConnection> clientRef;

        public CoreServiceHandler(CoreServiceConnection coreServiceConnection, Looper looper) {
            super(looper);
            this.clientRef = new WeakReference<>(coreServiceConnection);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            CoreServiceConnection client = null;
            if (this.clientRef != null) {
                CoreServiceConnection coreServiceConnection = this.clientRef.get();
                if (coreServiceConnection != null) {
                    client = coreServiceConnection;
                }
            }
            if (client == null) {
                AgdLog.info("InnerAgdApiClientImpl", "innerAgdApiClient already null");
            } else if (message.what == 1) {
                AgdLog.info("InnerAgdApiClientImpl", "delay bind core service");
                boolean bound = false;
                try {
                    bound = CoreServiceConnection.bindServiceSafely(client);
                } catch (SecurityException e) {
                    AgdLog.error("InnerAgdApiClientImpl", "bindCoreService Execption", e);
                }
                if (!bound) {
                    CoreServiceConnection.notifyConnectFailed(client);
                }
            } else if (message.what == 2) {
                CoreServiceConnection.startTransparentActivityStatic(client);
            }
        }
    }

}
