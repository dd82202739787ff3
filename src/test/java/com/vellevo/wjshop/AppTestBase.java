package com.vellevo.wjshop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.library.http.Http;
import com.library.http.JsonResult;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.Obj;
import stubserver.ShopServer;

/**
 * Runs the app under Robolectric against stubs/server, started in-process on the port of the
 * app's base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ShopServer(Integer.getInteger("server.port", 8089));
            server.start();
        }
    }

    /** With -Dserver.port=N (builds side by side) the app is pointed at that port instead. */
    @Before
    public void pointAppAtServer() {
        if (System.getProperty("server.port") != null) {
            Http.baseUrl = "http://127.0.0.1:" + server.port();
            Http.hostH5 = Http.baseUrl + "/h5";
        }
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the screen that the given one started next, as the system would; system requests
     * without a component (such as a permission request) are passed over.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowActivity shadow = shadowOf(from);
        waitUntil(() -> {
            Intent intent;
            while ((intent = shadow.peekNextStartedActivity()) != null && intent.getComponent() == null) {
                shadow.getNextStartedActivity();
            }
            return intent != null;
        });
        Intent intent = shadow.getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** All texts that the view tree shows, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A small PNG file, as a picture picker hands back. */
    protected static File photo() throws IOException {
        File f = File.createTempFile("photo", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return f;
    }

    private static final AtomicInteger NEW_USERS = new AtomicInteger();

    /**
     * Registers a fresh user (unique phone 166xxxxxxxx, password 123456) through the server's
     * getCode/register and logs the app in with it as LoginActivity does (AppApplaction.login).
     */
    protected static LoginDto loginNewUser() {
        String mobile = String.format("166%08d", NEW_USERS.incrementAndGet());
        try {
            Api.AUTH_API.getCode(mobile, 1).execute();
            JsonResult<LoginDto> r = Api.AUTH_API
                    .register(mobile, "123456", 2, null, null, server.lastCode(mobile), null).execute().body();
            if (r == null || r.code != 200) {
                fail("register failed: " + (r == null ? null : r.message));
            }
            AppApplaction.login(r.data);
            return r.data;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * ButterKnife's @OnClick listeners ignore clicks until a runnable they post to the main looper has
     * run; a test that ends before that leaves every later click ignored. Clicks are enabled again
     * before each test (idle the looper between two clicks within a test).
     */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Replies still on their way when a test ends would be delivered into the next test. Main screens
     * opened with openMain() are closed first.
     */
    @After
    public void settleReplies() throws Exception {
        for (ActivityController<MainActivity> main : mains) {
            main.pause().stop().destroy();
        }
        Field client = Http.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    /** Opens the main screen; it is closed after the test so its frames don't run into the next one. */
    protected MainActivity openMain() {
        mains.add(Robolectric.buildActivity(MainActivity.class).setup());
        return mains.get(mains.size() - 1).get();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A click as a user makes it: ButterKnife ignores a click until the looper has run after the last one.
     * Returns whether a click listener took it.
     */
    protected static boolean click(View view) {
        assertNotNull("no view to click", view);
        idle();
        boolean handled = view.performClick();
        idle();
        return handled;
    }

    /** Clicks the view with that id in the tree under root. */
    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        click(view);
    }

    /** Clicks the activity's view with that id. */
    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** Clicks the shown view whose text is exactly the given one (in a list row: its clickable item view). */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view showing " + text + " in\n" + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The first shown TextView under root whose text is exactly the given one, or null. */
    protected static View find(View root, String text) {
        return search(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first shown view under root (root included, depth first) that passes the test, or null. */
    protected static View search(View root, Predicate<View> test) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = search(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the text into the activity's EditText with that id. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text a TextView shows. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the TextView with that id in the tree under root. */
    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** The text of the activity's TextView with that id. */
    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The server's record of the logged-in user. */
    protected static Obj user(LoginDto me) {
        for (Obj u : server.state().users) {
            if (me.mobile.equals(u.s("mobile"))) {
                return u;
            }
        }
        throw new AssertionError("no user " + me.mobile);
    }
}
