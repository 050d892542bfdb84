package com.qq.reader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric from its launcher intent and drives it by steps, as a user would:
 * mvn test -Dtest=Launcher -Dsteps="start; click Agree; shot main"
 * Steps: start | open CLASS_OR_URI | click ID_NAME_OR_TEXT | longclick ID_NAME_OR_TEXT | menu ID_NAME_OR_TITLE |
 * tap [ID_NAME_OR_TEXT] X Y (pixels, or fractions of the view or screen such as 0.9 0.5; a point of the screen
 * reaches the window on top that covers it) | type ID_NAME_HINT_OR_CLASS=TEXT |
 * file DEVICE_PATH=HOST_PATH | wait MS | broadcast ACTION [KEY=VALUE...] | push JSON | notification TITLE_OR_BUTTON |
 * network off|on | back | shot NAME.
 * The device is a phone on Wi-Fi with its storage mounted and a sound device, whose system creates the app's own
 * services when the app starts or binds them, and gives the screen on top window focus. The server stand-in is started
 * on a free loopback port and the app pointed at it. After each step the visible texts are printed, then the toasts
 * shown during the step and the notifications posted. Without -Dsteps it runs "start; shot start".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // the screen of a common phone
public class Launcher {
    /** Started before Robolectric creates the application, which reads the server setting when it starts. */
    @org.junit.ClassRule
    public static final org.junit.rules.ExternalResource SERVER = new org.junit.rules.ExternalResource() {
        @Override
        protected void before() throws Throwable {
            server.ReaderServer.start();
        }
    };

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "start; shot start");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (!step.isEmpty()) {
                List<String> texts = step(step);
                System.out.println("== " + step + " -> " + (top() == null ? "(no screen)" : top().getClass().getSimpleName())
                        + "\n" + String.join(" | ", texts));
                List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
                for (; toastsPrinted < toasts.size(); toastsPrinted++) System.out.println("toast: " + textOf(toasts.get(toastsPrinted)));
                for (android.service.notification.StatusBarNotification n : notifications()) {
                    System.out.println("notification: " + describe(n.getNotification()));
                }
            }
        }
    }

    /** Runs one step and returns the visible texts afterwards. */
    public List<String> step(String step) throws Exception {
        if (!deviceReady) prepareDevice();
        String verb = step.split("\\s+", 2)[0], arg = step.contains(" ") ? step.split("\\s+", 2)[1].trim() : "";
        switch (verb) {
            case "start":
                launch(RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
                break;
            case "open":
                // a file:// link names a path of the device, as the file step does
                launch(arg.contains(":") ? new Intent(Intent.ACTION_VIEW, arg.startsWith("file://")
                        ? android.net.Uri.fromFile(devicePath(android.net.Uri.parse(arg).getPath())) : android.net.Uri.parse(arg))
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                        : new Intent().setClassName(RuntimeEnvironment.getApplication(), arg));
                break;
            case "click": {
                View v = find(arg);
                if (v == null) throw new AssertionError("nothing to click: " + arg);
                // a tap lands on the nearest clickable view around the text, or on the list row holding it
                while (!v.isClickable() && v.getParent() instanceof View && !isListRow(v)) v = (View) v.getParent();
                if (!v.isClickable() && isListRow(v)) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                    int pos = list.getPositionForView(v);
                    list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                } else {
                    v.performClick();
                }
                break;
            }
            case "longclick": {
                View v = null;
                // of the views that show the text, the first that a long press reaches
                for (View f : findAll(arg)) {
                    v = f;
                    while (!v.isLongClickable() && v.getParent() instanceof View && !isListRow(v)) v = (View) v.getParent();
                    if (v.isLongClickable() || isListRow(v)) break;
                }
                if (v == null) throw new AssertionError("nothing to press: " + arg);
                if (!v.isLongClickable() && isListRow(v)) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                    int pos = list.getPositionForView(v);
                    if (list.getOnItemLongClickListener() != null) {
                        list.getOnItemLongClickListener().onItemLongClick(list, v, pos, list.getItemIdAtPosition(pos));
                    }
                } else {
                    v.performLongClick();
                }
                break;
            }
            case "menu":
                menu(arg);
                break;
            case "tap":
                tap(arg.split("\\s+"));
                break;
            case "type": {
                String key = arg.substring(0, arg.indexOf('='));
                View v = find(key);
                if (!(v instanceof EditText)) v = findEditor(root(), key);
                if (v == null) throw new AssertionError("nothing to type into: " + key);
                v.requestFocus();
                ((EditText) v).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            }
            case "file": {
                File to = devicePath(arg.substring(0, arg.indexOf('=')));
                to.getParentFile().mkdirs();
                java.nio.file.Files.copy(new File(arg.substring(arg.indexOf('=') + 1)).toPath(), to.toPath(),
                        java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                break;
            }
            case "wait":
                for (long end = System.currentTimeMillis() + Long.parseLong(arg); System.currentTimeMillis() < end; ) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                }
                break;
            case "push": {
                // the vendor's push host: the message reaches the app's service declared for its messaging action
                Intent message = new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
                android.content.pm.ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveService(message, 0);
                if (to == null || services.get(to.serviceInfo.name) == null) throw new AssertionError("no push service");
                message.setClassName(to.serviceInfo.packageName, to.serviceInfo.name)
                        .putExtra("message_type", "received_message").putExtra("data", arg);
                services.get(to.serviceInfo.name).onStartCommand(message, 0, ++startId);
                break;
            }
            case "broadcast": {
                String[] words = arg.split("\\s+");
                Intent intent = new Intent(words[0]).setPackage(RuntimeEnvironment.getApplication().getPackageName());
                for (int i = 1; i < words.length; i++) {
                    intent.putExtra(words[i].substring(0, words[i].indexOf('=')), words[i].substring(words[i].indexOf('=') + 1));
                }
                RuntimeEnvironment.getApplication().sendBroadcast(intent);
                break;
            }
            case "notification":
                tapNotification(arg);
                break;
            case "network":
                network(arg.equals("on"));
                break;
            case "back": {
                // the phone's back key, down and up, to the dialog or screen on top: its own key handling first
                // (onKeyDown), then the default back when the key is let up (onKeyUp of a tracked key)
                android.view.KeyEvent.Callback screen = topDialog() != null ? topDialog() : top();
                android.view.KeyEvent.DispatcherState state = new android.view.KeyEvent.DispatcherState();
                long now = android.os.SystemClock.uptimeMillis();
                new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0).dispatch(screen, state, screen);
                new android.view.KeyEvent(now, now + 50, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0).dispatch(screen, state, screen);
                break;
            }
            case "shot":
                shot(arg);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
        // the phone draws the screen before the user sees or touches it: views that place their parts when drawn
        draw();
        shadowOf(Looper.getMainLooper()).idle();
        return texts();
    }

    private boolean deviceReady;
    private final java.util.Map<String, android.app.Service> services = new java.util.HashMap<>();
    private int startId;

    /**
     * The phone: storage mounted, on Wi-Fi, and the system's side of the app's own services (each declared service
     * is created, so that a bind reaches its binder and a start its onStartCommand).
     */
    private void prepareDevice() throws Exception {
        deviceReady = true;
        if (System.getProperty("log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000);
        org.robolectric.shadows.ShadowStatFs.registerStats(com.qq.reader.core.config.AppConstant.ROOT_PATH, 100_000, 50_000, 50_000);
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // the sound device plays what the app hands its player. An episode's length is the one the online player
        // expects of its download (it takes the file's size as seconds), as the tests' AudioHost gives it: a source
        // handed as an open file is known by its size, a path by its file's size, anything else lasts a minute.
        org.robolectric.shadows.util.DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                return "bytes:" + new java.io.FileInputStream(fd).getChannel().size();
            } catch (java.io.IOException e) {
                return "bytes:0";
            }
        });
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String name = org.robolectric.util.ReflectionHelpers.getField(source, "dataSource");
            long bytes = name.startsWith("bytes:") ? Long.parseLong(name.substring(6)) : new File(name).length();
            return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo((int) Math.min(Integer.MAX_VALUE, bytes > 0 ? bytes * 1000 : 60_000), 0);
        });
        android.content.pm.ServiceInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_SERVICES).services;
        for (android.content.pm.ServiceInfo info : declared == null ? new android.content.pm.ServiceInfo[0] : declared) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(info.name);
                android.app.Service service = Robolectric.buildService(cls).create().get();
                services.put(info.name, service);
                android.os.IBinder binder = service.onBind(new Intent().setClassName(app, info.name));
                if (binder != null) {
                    android.content.ComponentName name = new android.content.ComponentName(app, info.name);
                    // a bind naming the service reaches its own binder; other binds the last one's, as before
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name, binder);
                    shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
                }
            } catch (Throwable e) {
                System.out.println("service not created: " + info.name + ": " + e);
            }
        }
    }

    /** A file of the device: paths under /sdcard or /storage/emulated/0 are on its external storage. */
    private static File devicePath(String path) {
        String rest = path.replaceFirst("^(/sdcard|/storage/emulated/0)/?", "");
        return rest.equals(path) && path.startsWith("/") ? new File(path)
                : new File(android.os.Environment.getExternalStorageDirectory(), rest);
    }

    /**
     * A tap at a point of a view, or of the screen (pixels, or fractions of its size when below 1), sent as a finger
     * through the window it lands in: a point of the screen reaches the dialog on top where the dialog's window covers
     * it or holds every touch (touch modal), else the screen beneath.
     */
    private void tap(String[] words) {
        String key = String.join(" ", java.util.Arrays.copyOf(words, words.length - 2));
        View v = words.length == 2 ? top().getWindow().getDecorView() : find(key);
        if (v == null) throw new AssertionError("nothing to tap: " + key);
        float x = Float.parseFloat(words[words.length - 2]), y = Float.parseFloat(words[words.length - 1]);
        if (x < 1 && y < 1) {
            x *= v.getWidth();
            y *= v.getHeight();
        }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        x += at[0];
        y += at[1];
        View window = v.getRootView();
        Dialog d = topDialog();
        if (words.length == 2 && d != null) {
            View decor = d.getWindow().getDecorView();
            decor.getLocationOnScreen(at);
            boolean inside = x >= at[0] && y >= at[1] && x < at[0] + decor.getWidth() && y < at[1] + decor.getHeight();
            int passing = android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            if (inside || (d.getWindow().getAttributes().flags & passing) == 0) window = decor;
        }
        window.getLocationOnScreen(at);
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x - at[0], y - at[1], 0);
        window.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** An item of the screen's options menu, by its id name or its title: the menu is made and shown as the overflow does. */
    private void menu(String key) {
        Activity a = top();
        android.view.Menu m = new android.widget.PopupMenu(a, root()).getMenu();
        a.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, m);
        a.onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, m);
        List<Integer> ids = idsOf(key);
        for (int i = 0; i < m.size(); i++) {
            android.view.MenuItem item = m.getItem(i);
            if (item.isVisible() && (ids.contains(item.getItemId()) || key.contentEquals(String.valueOf(item.getTitle())))) {
                a.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
                return;
            }
        }
        throw new AssertionError("no menu item " + key);
    }

    /** A row of a list that answers taps on its rows. */
    private static boolean isListRow(View v) {
        return v.getParent() instanceof android.widget.AdapterView
                && ((android.widget.AdapterView<?>) v.getParent()).getOnItemClickListener() != null;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * Steps until done holds, 300 steps at most, each of which lets the worker threads run at least 0.6 s and the
     * device's clock at least 5 s; tells whether it holds.
     */
    public boolean waitFor(java.util.function.BooleanSupplier done) throws Exception {
        boolean held = done.getAsBoolean();
        for (int step = 0; step < 300 && !held; step++) {
            step("wait 100");
            held = done.getAsBoolean();
        }
        return held;
    }

    /**
     * Lets the worker threads and the main looper run until done holds, for waits that no step may take part in (a
     * step starts the screens asked for) or that have no launcher: 3600 rounds at most, the worker threads' time of
     * the 300 steps that {@link #waitFor} gives (a loaded machine's threads are slow).
     */
    public static void idleUntil(java.util.function.BooleanSupplier done, String what) throws InterruptedException {
        boolean held = done.getAsBoolean();
        for (int round = 0; round < 3600 && !held; round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            held = done.getAsBoolean();
        }
        org.junit.Assert.assertTrue(what, held);
    }

    private void launch(Intent intent) {
        Intent resolved = intent;
        if (intent.getComponent() == null) {
            resolved = new Intent(intent);
            android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            resolved.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(resolved.getComponent().getClassName());
            int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(resolved.getComponent(), 0).launchMode;
            for (ActivityController<? extends Activity> c : stack) {
                // the manifest's launch modes: a singleTop screen on top takes the intent itself; a singleTask or
                // singleInstance one in the stack takes it after the screens above it close
                if (mode == android.content.pm.ActivityInfo.LAUNCH_MULTIPLE
                        || (mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP && c != stack.peek())) break;
                if (c.get().getClass() != cls || c.get().isFinishing()) continue;
                for (ActivityController<? extends Activity> above : stack) {
                    if (above == c) break;
                    above.get().finish();
                }
                c.newIntent(resolved);
                return;
            }
            // the screen below pauses, and stops once the new one shows, as on the phone
            ActivityController<? extends Activity> below = stack.peek();
            if (below != null && !below.get().isFinishing()) below.pause();
            stack.push(Robolectric.buildActivity(cls, resolved).setup());
            if (below != null && !below.get().isFinishing()) {
                below.stop();
                stopped.add(below);
            }
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run, then starts what the activities asked for and delivers results, as the system would. */
    private void settle() throws InterruptedException {
        int quiet = 0;
        for (int round = 0; round < 60 && quiet < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                ShadowActivity.PermissionsRequest asked = shadowOf(c.get()).getLastRequestedPermission();
                if (asked != null && asked != answered.get(c)) {
                    // the system's permission dialog, answered "allow"
                    answered.put(c, asked);
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                    int[] granted = new int[asked.requestedPermissions.length];
                    c.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                    changed = true;
                }
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                ShadowActivity sa = shadowOf(c.get());
                Intent next = sa.getNextStartedActivity();
                // an intent without a class opens what the device has for it (the app's own filters, its stand-ins)
                if (next != null && (next.getComponent() != null
                        || RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0) != null)) {
                    ShadowActivity.IntentForResult forResult = sa.getNextStartedActivityForResult();
                    launch(next);
                    if (forResult != null) pending.put(stack.peek(), new Object[]{c, forResult.intent});
                    changed = true;
                    break;
                }
            }
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                // the system's side of startService: the service takes the command
                android.app.Service service = started.getComponent() == null ? null : services.get(started.getComponent().getClassName());
                if (service != null) {
                    service.onStartCommand(started, 0, ++startId);
                    changed = true;
                }
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    boolean wasTop = stack.peek() == c;
                    stack.remove(c);
                    Object[] parent = pending.remove(c);
                    ShadowActivity sa = shadowOf(c.get());
                    if (stopped.remove(c)) c.destroy(); else c.pause().stop().destroy();
                    if (parent != null && stack.contains(parent[0])) {
                        ActivityController<?> p = (ActivityController<?>) parent[0];
                        shadowOf(p.get()).receiveResult((Intent) parent[1], sa.getResultCode(), sa.getResultIntent());
                    }
                    if (wasTop && !stack.isEmpty() && stack.peek().get() != null && !stack.peek().get().isFinishing()) {
                        // the screen below comes back: restarted when it had stopped, then resumed
                        if (stopped.remove(stack.peek())) stack.peek().restart();
                        stack.peek().resume();
                    }
                    changed = true;
                }
            }
            if (!stack.isEmpty() && stack.peek() != focused) {
                // the phone gives the screen on top window focus, and takes it from the one it covers
                if (focused != null && stack.contains(focused)) focused.windowFocusChanged(false);
                focused = stack.peek();
                focused.windowFocusChanged(true);
                changed = true;
            }
            if (changed) {
                quiet = 0;
            } else {
                // nothing to do now: let time pass as a user waiting would, and the app's worker threads answer
                quiet++;
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            }
        }
    }

    private ActivityController<? extends Activity> focused;
    private int toastsPrinted;

    /** A toast's words: its text, or the texts of its own view. */
    private static String textOf(android.widget.Toast toast) {
        if (toast.getView() == null) {
            Object text = org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(toast), "text");
            return String.valueOf(text);
        }
        List<String> words = new ArrayList<>();
        collect(toast.getView(), words);
        return String.join(" ", words);
    }

    private static List<android.service.notification.StatusBarNotification> notifications() {
        android.app.NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        return java.util.Arrays.asList(nm.getActiveNotifications());
    }

    /** A notification as the shade shows it: title, text and its buttons. */
    private static String describe(android.app.Notification n) {
        StringBuilder out = new StringBuilder().append(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE))
                .append(" - ").append(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        if (n.actions != null) for (android.app.Notification.Action a : n.actions) out.append(" [").append(a.title).append(']');
        return out.toString();
    }

    /** A finger on the shade: a button of a notification by its text, else a notification by its title or text. */
    private void tapNotification(String key) throws Exception {
        for (android.service.notification.StatusBarNotification s : notifications()) {
            android.app.Notification n = s.getNotification();
            if (n.actions != null) {
                for (android.app.Notification.Action a : n.actions) {
                    if (key.contentEquals(String.valueOf(a.title))) {
                        a.actionIntent.send();
                        return;
                    }
                }
            }
        }
        for (android.service.notification.StatusBarNotification s : notifications()) {
            android.app.Notification n = s.getNotification();
            if (key.contentEquals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))
                    || key.contentEquals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)))) {
                if ((n.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
                    RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class).cancel(s.getTag(), s.getId());
                }
                if (n.contentIntent != null) n.contentIntent.send();
                return;
            }
        }
        throw new AssertionError("no notification " + key);
    }

    /** Wi-Fi off or on: the active network, the app's network callbacks and the system's connectivity broadcast. */
    private void network(boolean on) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) : null);
        shadowOf(cm).setDefaultNetworkActive(on);
        android.net.Network wifi = org.robolectric.shadows.ShadowNetwork.newInstance(1);
        for (android.net.ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (on) callback.onAvailable(wifi); else callback.onLost(wifi);
        }
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on));
    }

    private final java.util.Map<Object, Object[]> pending = new java.util.HashMap<>();
    private final java.util.Set<Object> stopped = new java.util.HashSet<>();
    private final java.util.Map<Object, Object> answered = new java.util.HashMap<>();

    /** The latest dialog that shows over the top screen. */
    private Dialog topDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return !(c instanceof Activity) || c == top() ? d : null;
    }

    private View root() {
        Dialog d = topDialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    public View find(String key) {
        List<View> found = findAll(key);
        // of the views that show the text (a dialog's title and its button, say), the one that takes taps
        for (View v : found) if (v.isClickable()) return v;
        return found.isEmpty() ? null : found.get(0);
    }

    /** The view of that id name, else the visible views that show that text. */
    private List<View> findAll(String key) {
        View root = root();
        List<View> found = new ArrayList<>();
        for (int id : idsOf(key)) {
            View v = root.findViewById(id);
            if (v != null) {
                found.add(v);
                return found;
            }
        }
        findText(root, key, found);
        return found;
    }

    private static java.util.Map<String, List<Integer>> rIds;

    /** The ids of that name in the resource table and in the app's R classes, whose numbers the views carry. */
    private static List<Integer> idsOf(String name) {
        if (rIds == null) {
            rIds = new java.util.HashMap<>();
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(new File("target/classes").toPath())) {
                for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files::iterator) {
                    String rel = new File("target/classes").toPath().relativize(f).toString();
                    if (!rel.endsWith("/R$id.class")) continue;
                    for (java.lang.reflect.Field field : Class.forName(rel.replace('/', '.').replace(".class", "")).getFields()) {
                        if (field.getType() == int.class) rIds.computeIfAbsent(field.getName(), k -> new ArrayList<>()).add(field.getInt(null));
                    }
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        List<Integer> ids = new ArrayList<>(rIds.getOrDefault(name, new ArrayList<>()));
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id != 0 && !ids.contains(id)) ids.add(0, id);
        return ids;
    }

    private static void findText(View v, String text, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findText(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    /** A visible text field by its hint or its class's simple name (a field made in code has no id). */
    private static View findEditor(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText && (key.contentEquals(String.valueOf(((EditText) v).getHint())) || key.equals(v.getClass().getSimpleName()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findEditor(((ViewGroup) v).getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The texts a person sees now: the top dialog's, else the top activity's. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (top() == null && topDialog() == null) return out;
        collect(root(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The window on top drawn as the phone draws a frame. */
    private Bitmap draw() {
        if (top() == null) return null;
        View v = root();
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private void shot(String name) throws Exception {
        Bitmap b = draw();
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
