/*
 * Keeps one process-wide connection to BinderPoolService and hands out service-side binders by
 * class name. getInstance or initOfActivity builds the singleton. Its constructor binds the
 * service and blocks on a latch for up to two seconds, until onServiceConnected stores the
 * IBinderPool proxy, links a death recipient and notifies the optional handler. When the service
 * dies or disconnects, the proxy is cleared and the service is bound again, once, guarded by
 * isServiceConnected. BinderPoolImpl is the service-side stub: it creates and caches binders
 * reflectively and stores the caller's ICallbackHandle in the static mListener, which
 * BinderPoolUtil reads to route UI requests.
 */
package com.qq.reader.common.multiprocess.binderpool;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.qq.reader.common.aidl.IBinderPool;
import com.qq.reader.common.aidl.ICallbackHandle;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BinderPool {

	public static final String TAG = "BinderPool";
	/**
	 * Application context set by the constructor and used for every bind and unbind.
	 */
	public static Context mContext;

	public static volatile BinderPool sInstance = null;

	/**
	 * Proxy for the bound pool. It is null until onServiceConnected runs and again after a death
	 * or disconnection, and getInstance treats null as the signal to bind again.
	 */
	public static IBinderPool mBinderPool = null;

	/**
	 * Set through BinderPoolImpl.registerListener in the process that hosts the stub, so
	 * BinderPoolUtil there can send dialogs, toasts and login requests back to the side that
	 * registered it.
	 */
	public static ICallbackHandle mListener = null;

	public static WeakReferenceHandler mHandler;

	public static final int MESSAGE_BINDER_CONNECTED = 0x10006000;

	/**
	 * Replaced with a fresh latch with a count of one on every connect; onServiceConnected
	 * releases it.
	 */
	public CountDownLatch mConnectBinderPoolCountDownLatch;

	/**
	 * True only between onServiceConnected and the first death or disconnect callback, so those
	 * two callbacks together start a single rebind.
	 */
	public static boolean isServiceConnected = false;

    public static class BinderPoolImpl extends IBinderPool.Stub {
        /**
         * Created binders keyed by class name; the map is synchronized because incoming binder
         * calls can run on several binder threads.
         */
        public Map<String, IBinder> binderMap = Collections.synchronizedMap(new HashMap<>());
		@Override
		public IBinder queryBinder(String className) throws RemoteException {
			// A cached binder is reused, so each class is instantiated once until
			// unregisterListener clears the map.
			if (null != binderMap.get(className)){
				return binderMap.get(className);
			}
			IBinder binder = null;
			try {
				// The named class needs a public no-argument constructor. On any of the caught
				// failures nothing is cached and null goes back to the caller.
				binder = (IBinder) Class.forName(className).newInstance();
				binderMap.put(className, binder);
			} catch (IllegalAccessException e) {
				Log.printErrStackTrace(e, null, null);
			} catch (InstantiationException e) {
				Log.printErrStackTrace(e, null, null);
			} catch (ClassNotFoundException e) {
				Log.printErrStackTrace(e, null, null);
			}
			return binder;
		}

		@Override
		public void registerListener(ICallbackHandle listener) throws RemoteException {
			Log.i(TAG, "registerListener");
			mListener = listener;
		}

		@Override
		public void unregisterListener() throws RemoteException {
			Log.i(TAG, "unregisterListener");
			mListener = null;
			// After clearing, the next queryBinder for each class builds a new instance.
			binderMap.clear();
		}
	}

    public ServiceConnection mBinderPoolConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.i(TAG, "onServiceConnected");
			mBinderPool = IBinderPool.Stub.asInterface(service);
			try {
				// Linking to death lets a crash of the service process reach binderDied and start
				// a rebind.
				if (mBinderPool != null && mBinderPool.asBinder() != null) {
					mBinderPool.asBinder().linkToDeath(mBinderPoolDeathRecipient, 0);
				}
			} catch (RemoteException exception) {				Log.e(TAG, exception.getMessage());
				Log.printErrStackTrace(exception, null, null);
			} catch (Exception exception) {
				Log.e(TAG, exception.getMessage());
			}
			// Releases the thread waiting in connectWebBinderPoolService, even when linking
			// failed.
			mConnectBinderPoolCountDownLatch.countDown();
			Log.i(TAG, "onServiceConnected release countDown");
			isServiceConnected = true;
			// The handler is optional and is only set by initOfActivity.
			if (null != mHandler){
				mHandler.sendEmptyMessage(MESSAGE_BINDER_CONNECTED);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.i(TAG, "onServiceDisconnected");
			onDeathOperation();
		}
	};

	/**
	 * UI层通过此方法获取binder
	 */
	public IBinder queryBinder(String binderCode) {
		// Returns null without making a call when there is no proxy or when pingBinder reports the
		// remote process gone; a null result is logged as an error.
		Log.i(TAG, "queryBinder outerclass");
		IBinder binder = null;
		try {
			if (mBinderPool != null && mBinderPool.asBinder() != null){
	    		if (!mBinderPool.asBinder().pingBinder()) {
					Log.i(TAG, "queryBinder outerclass pingBinder 连接已断开");
					return null;
				}else {
					binder = mBinderPool.queryBinder(binderCode);
				}
			}
		} catch (RemoteException e) {
			Log.printErrStackTrace(e, null, null);
			Log.e(TAG, "queryBinder outerclass "+e.getMessage());
		}catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
			Log.e(TAG, "queryBinder outerclass "+e.getMessage());
		}
		if (null == binder) {
			Log.e(TAG, "请注意：queryBinder获取结果为null，后续操作会受到影响。");
		}
		return binder;
    }

	/**
	 * 子进程注册callback监听器
	 */
	public static void registerCallBackListener(ICallbackHandle listener) {
		// With no proxy the listener is silently dropped. initOfActivity connects before it calls
		// initCallBack.
		try {
			if (mBinderPool != null && mBinderPool.asBinder() != null){
	    		if (!mBinderPool.asBinder().pingBinder()) {
					Log.i(TAG, "queryBinder outerclass pingBinder 连接已断开");
					return;
				}else {
					mBinderPool.registerListener(listener);
				}
			}
		} catch (RemoteException e) {
			Log.printErrStackTrace(e, null, null);
			Log.e(TAG, "registerListener outerclass "+e.getMessage());
		}catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
			Log.e(TAG, "registerListener outerclass "+e.getMessage());
		}
    }


	/**
	 * 子进程解册callback监听器
	 */
	public static void unregisterCallBackListener() {
		try {
			if (mBinderPool != null && mBinderPool.asBinder() != null){
	    		if (!mBinderPool.asBinder().pingBinder()) {
					Log.i(TAG, "queryBinder outerclass pingBinder 连接已断开");
					return;
				}else {
					// The service side clears both the listener and its binder cache.
					mBinderPool.unregisterListener();
				}
			}
		} catch (RemoteException e) {
			Log.printErrStackTrace(e, null, null);
			Log.e(TAG, "unregisterListener outerclass "+e.getMessage());
		}catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
			Log.e(TAG, "unregisterListener outerclass "+e.getMessage());
		}
    }

	public static BinderPool getInstance(Context context){
		Log.i(TAG, "getInstance");
		// A null pool means there is no live connection, so the existing instance binds again with
		// its own connection, or a new instance is built when there is none.
		if(sInstance == null || mBinderPool == null) {

			Log.i(TAG, "getInstance mBinderPool == NULL");
			synchronized (BinderPool.class) {
				// Checked again under the class lock, so concurrent callers build only one
				// instance or start only one rebind.
				if(sInstance == null) {
					sInstance = new BinderPool(context);
				} else if (mBinderPool == null) {
					sInstance.connectWebBinderPoolService();
				}
			}
		}
		// The connect call waits at most two seconds. If the connection has not arrived by then,
		// callers get null rather than an unconnected pool.
		if(sInstance == null || mBinderPool == null) {
			Log.e(TAG, "getInstance 获取BinderPool单例失败。");
			return null;
		}
		return sInstance;
	}

	//处理UI类
	public static void initOfActivity(Activity context, WeakReferenceHandler handler){
		Log.i(TAG, "initOfActivity");
		// Stored before the task runs, so onServiceConnected can post MESSAGE_BINDER_CONNECTED to
		// it.
		mHandler = handler;
		// Runs the same connect-or-rebind steps as getInstance inside a ReaderShortTask queued on
		// ReaderTaskHandler, then registers the callback handle.
		ReaderShortTask task = new ReaderShortTask(){
			@Override
			public void run() {
				super.run();
				if (sInstance == null || mBinderPool == null){
					synchronized (BinderPool.class){
						if (sInstance == null){
							sInstance = new BinderPool(context);
						} else if (mBinderPool == null){
							sInstance.connectWebBinderPoolService();
						}
					}
				}
				initCallBack(context);
			}
		};
		ReaderTaskHandler.getInstance().addTask(task);
	}

	public static void initCallBack(Activity context){
		Log.i(TAG, "initCallBack");
		Class<?> classCallbackHandle = null;
		try {
			// CallbackHandle is loaded by name and must have a public constructor taking an
			// Activity. Any failure is logged and no listener is registered.
			classCallbackHandle = Class.forName("com.qq.reader.common.multiprocess.binderpool.binder.CallbackHandle");
			Constructor<?> ctor = classCallbackHandle.getConstructor(new Class<?>[]{Activity.class});
			ICallbackHandle handler = (ICallbackHandle)ctor.newInstance(context);
			registerCallBackListener(handler);
		} catch (IllegalAccessException exception) {
			Log.e(TAG, exception.getMessage());
			Log.printErrStackTrace(exception, null, null);
		} catch (InstantiationException exception) {
			Log.e(TAG, exception.getMessage());
			Log.printErrStackTrace(exception, null, null);
		} catch (ClassNotFoundException exception) {
			Log.e(TAG, exception.getMessage());
			Log.printErrStackTrace(exception, null, null);
		} catch (NoSuchMethodException exception) {
			Log.e(TAG, exception.getMessage());
			Log.printErrStackTrace(exception, null, null);
		} catch (InvocationTargetException exception) {
			Log.e(TAG, exception.getMessage());
			Log.printErrStackTrace(exception, null, null);
		} catch (Exception exception) {
			Log.e(TAG, exception.getMessage());
			Log.printErrStackTrace(exception, null, null);
		}
	}


    private BinderPool(Context context) {
		// Keeps the application context, so the static field does not hold the Activity that was
		// passed in.
		mContext = context.getApplicationContext();
		connectWebBinderPoolService();
	}


	/**
	 * Synchronized, so two connects on the same instance run one after the other instead of
	 * replacing each other's latch during a wait.
	 */
	private synchronized void connectWebBinderPoolService() {
		Log.i(TAG, "connectWebBinderPoolService");
		mConnectBinderPoolCountDownLatch = new CountDownLatch(1);
		Intent service = new Intent(mContext, BinderPoolService.class);
		service.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.bindService(service, mBinderPoolConnection, Context.BIND_AUTO_CREATE);
		try {
			// The result of await is ignored. After the two-second timeout the method returns with
			// mBinderPool still null, which getInstance reports as failure.
			mConnectBinderPoolCountDownLatch.await(2, TimeUnit.SECONDS);
		} catch (InterruptedException exception) {
			Log.printErrStackTrace(exception, null, null);
		} catch (Exception exception) {
			Log.e(TAG, exception.getMessage());
		}
	}

	private void onDeathOperation() {
		Log.w(TAG, "binder died.");
		// Both binderDied and onServiceDisconnected lead here; the flag lets only the first of
		// them clear the proxy and bind again.
		if (!isServiceConnected){
			return;
		}
		isServiceConnected = false;
		mBinderPool = null;
		connectWebBinderPoolService();
	}

	public IBinder.DeathRecipient mBinderPoolDeathRecipient = new IBinder.DeathRecipient() {
		@Override
		public void binderDied() {
			try {
				if (mBinderPool != null && mBinderPool.asBinder() != null){
					// Unlinks the dead binder; the next onServiceConnected links the new one.
					mBinderPool.asBinder().unlinkToDeath(mBinderPoolDeathRecipient, 0);
				}
				onDeathOperation();
			} catch (Exception exception) {
				Log.e(TAG, exception.getMessage());
			}
		}
	};

	public void unbindService(){
		// Passes the same connection object that was bound, which unbindService needs in order to
		// match the binding.
		mContext.unbindService(mBinderPoolConnection);
	}
}
