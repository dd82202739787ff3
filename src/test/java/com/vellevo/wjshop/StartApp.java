/*
 * Opens the app the way a launcher would and records the screen the user ends up on. It resolves
 * the launcher activity through the package manager and builds it. It runs the main looper five
 * virtual seconds ahead. If that screen started another activity, it builds that one instead. It
 * pumps the looper for three real seconds so server replies can land. It then prints the screen's
 * class and texts, and renders its decor view at 1080×1920 into target/screen.png.
 */
package com.vellevo.wjshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program's start (not a test; surefire leaves it out unless named): starts stubs/server,
 * launches the manifest's launcher activity, follows it to the screen it opens, prints the texts
 * that screen shows and saves a picture of it as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // get(0) throws when nothing matches the launcher intent; when several match, the first
        // one is used.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity screen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(launcher.activityInfo.name), main).setup().get();
        // idleFor advances the main looper's clock, so messages posted with delays up to five
        // seconds run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // Only one hop is followed; a screen started by this second activity is not followed.
        if (opened != null) {
            screen = Robolectric.buildActivity(
                    (Class<Activity>) Class.forName(opened.getComponent().getClassName()), opened)
                    .setup().get();
        }
        // Let the screen's first requests come back from the server.
        long end = System.currentTimeMillis() + 3000;
        // Plain idle() returns at once when the queue is empty, so replies handed to the main
        // looper by other threads later would be missed; the real-time loop keeps draining for the
        // full three seconds.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getName());
        System.out.print(texts(root));

        // EXACTLY specs force a 1080×1920 layout whatever size the window already had, so the
        // drawing matches the bitmap below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist, so this runs from the
        // module root after a build.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/screen.png");
    }
}
