package com.lorsaro.flyingtrip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Hosts the app as the system would, on Robolectric: a stack of screens, started activities are created on top,
 * finished ones are removed and their results delivered. Steps act like a person: type, click by id or by the text
 * shown, back; the start command and the tests drive the app through it.
 */
public final class Host {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** Intents for other apps (dialler, home screen ...). */
    public final List<Intent> outside = new ArrayList<>();

    public Host(Class<? extends Activity> launcher) {
        push(new Intent(RuntimeEnvironment.getApplication(), launcher), -1);
        settle();
    }

    /** Opens a screen on top, as if something had started it (for screens nothing in the app opens). */
    public Host open(Class<? extends Activity> screen) {
        stack.get(stack.size() - 1).pause().stop();
        push(new Intent(RuntimeEnvironment.getApplication(), screen), -1);
        return settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> cls) {
        Activity a = top();
        if (a == null || a.getClass() != cls) {
            throw new AssertionError("on " + (a == null ? "no screen" : a.getClass().getSimpleName()) + ", not " + cls.getSimpleName() + ": " + texts());
        }
        return (T) a;
    }

    /** Runs what is due on the main thread, starts the screens that were asked for and removes finished ones. */
    public Host settle() {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                int code = -1;
                if (top() != null) {
                    ShadowActivity.IntentForResult r = shadowOf(top()).getNextStartedActivityForResult();
                    code = r != null && r.intent.filterEquals(next) ? r.requestCode : -1;
                }
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    if (top() != null) {
                        stack.get(stack.size() - 1).pause().stop();
                    }
                    push(next, code);
                } else {
                    outside.add(next);
                }
                continue;
            }
            Activity top = top();
            if (top != null && top.isFinishing()) {
                pop();
                continue;
            }
            return this;
        }
        return this;
    }

    private void push(Intent intent, int requestCode) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void pop() {
        ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
        int code = requestCodes.remove(requestCodes.size() - 1);
        Activity finished = done.get();
        done.pause().stop().destroy();
        if (!stack.isEmpty() && !top().isFinishing()) {
            if (code >= 0) {
                shadowOf(top()).callOnActivityResult(code, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** Waits (running the main thread) until the condition holds; replies come on other threads. At most 15 s. */
    public Host waitFor(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited for " + what + "; on " + name() + ": " + texts() + " toast: " + toast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            settle();
        }
        return this;
    }

    /** Waits until the text shows on the screen or in a toast. */
    public Host waitFor(String text) {
        return waitFor(() -> text.equals(toast()) || texts().stream().anyMatch(t -> t.contains(text)), "\"" + text + "\"");
    }

    public <T extends Activity> T waitFor(Class<T> screen) {
        waitFor(() -> top() != null && top().getClass() == screen, screen.getSimpleName());
        return top(screen);
    }

    /** Lets replies that are on their way arrive: settles for the given milliseconds. */
    public Host pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return this;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public String name() {
        return top() == null ? "no screen" : top().getClass().getSimpleName();
    }

    /** The windows a person sees, topmost first: a popup, a dialog, the screen. */
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && activity(popup.getContentView().getContext()) == top()) {
            out.add(popup.getContentView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && activity(dialog.getContext()) == top()) {
            out.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            out.add(top().getWindow().getDecorView());
        }
        return out;
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        for (View w : windows()) {
            View v = w.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no view " + idName + " shown on " + name() + ": " + texts());
    }

    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    public Host type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        return settle();
    }

    public Host click(String idName) {
        find(idName).performClick();
        return settle();
    }

    /** Clicks what shows this text: the view itself, its clickable parent, or the list row that holds it. */
    public Host clickText(String text) {
        for (View w : windows()) {
            View v = findText(w, text);
            if (v != null) {
                for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                    ViewParent p = c.getParent();
                    if (c.hasOnClickListeners()) {
                        c.performClick();
                        return settle();
                    }
                    if (p instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) p;
                        int pos = list.getPositionForView(c);
                        list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                        return settle();
                    }
                }
                v.performClick();
                return settle();
            }
        }
        throw new AssertionError("no \"" + text + "\" shown on " + name() + ": " + texts());
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The person goes to another app (the payment app) and comes back: the top screen pauses and resumes. */
    public Host away() {
        stack.get(stack.size() - 1).pause().stop().restart().resume();
        return settle();
    }

    /** The back key, pressed and released on the top screen. */
    public Host back() {
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return settle();
    }

    /** The texts shown, topmost window first, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View w : windows()) {
            collect(w, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the screen, and a dialog over it behind a dim, into a PNG (needs Robolectric's native graphics). */
    public void screenshot(File file) throws Exception {
        View screen = top().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        screen.draw(canvas);
        List<View> windows = windows();
        for (int i = windows.size() - 2; i >= 0; i--) {
            View w = windows.get(i);
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((screen.getWidth() - w.getWidth()) / 2f, (screen.getHeight() - w.getHeight()) / 2f);
            w.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
