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
 * Steps: start | open CLASS_OR_URI | click ID_NAME_OR_TEXT | type ID_NAME=TEXT | back | shot NAME.
 * The server stand-in is started on a free loopback port and the app pointed at it. After each step the visible texts
 * are printed. Without -Dsteps it runs "start; shot start".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        if (System.getProperty("log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        String steps = System.getProperty("steps", "start; shot start");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (!step.isEmpty()) {
                List<String> texts = step(step);
                System.out.println("== " + step + " -> " + (top() == null ? "(no screen)" : top().getClass().getSimpleName())
                        + "\n" + String.join(" | ", texts));
            }
        }
    }

    /** Runs one step and returns the visible texts afterwards. */
    public List<String> step(String step) throws Exception {
        String verb = step.split("\\s+", 2)[0], arg = step.contains(" ") ? step.split("\\s+", 2)[1].trim() : "";
        switch (verb) {
            case "start":
                launch(RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
                break;
            case "open":
                launch(arg.contains(":") ? new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(arg))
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
            case "type": {
                View v = find(arg.substring(0, arg.indexOf('=')));
                ((EditText) v).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            }
            case "back":
                if (topDialog() != null) topDialog().onBackPressed(); else top().onBackPressed();
                break;
            case "shot":
                shot(arg);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
        return texts();
    }

    /** A row of a list that answers taps on its rows. */
    private static boolean isListRow(View v) {
        return v.getParent() instanceof android.widget.AdapterView
                && ((android.widget.AdapterView<?>) v.getParent()).getOnItemClickListener() != null;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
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
            stack.push(Robolectric.buildActivity(cls, resolved).setup());
        } catch (ClassNotFoundException e) {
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
                if (next != null && next.getComponent() != null) {
                    ShadowActivity.IntentForResult forResult = sa.getNextStartedActivityForResult();
                    launch(next);
                    if (forResult != null) pending.put(stack.peek(), new Object[]{c, forResult.intent});
                    changed = true;
                    break;
                }
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    stack.remove(c);
                    Object[] parent = pending.remove(c);
                    ShadowActivity sa = shadowOf(c.get());
                    c.pause().stop().destroy();
                    if (parent != null && stack.contains(parent[0])) {
                        ActivityController<?> p = (ActivityController<?>) parent[0];
                        shadowOf(p.get()).receiveResult((Intent) parent[1], sa.getResultCode(), sa.getResultIntent());
                    }
                    if (!stack.isEmpty() && stack.peek().get() != null) stack.peek().resume();
                    changed = true;
                }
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

    private final java.util.Map<Object, Object[]> pending = new java.util.HashMap<>();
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

    private View find(String key) {
        View root = root();
        int id = root.getResources().getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
        View v = id != 0 ? root.findViewById(id) : null;
        return v != null ? v : findText(root, key);
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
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

    private void shot(String name) throws Exception {
        View v = root();
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
