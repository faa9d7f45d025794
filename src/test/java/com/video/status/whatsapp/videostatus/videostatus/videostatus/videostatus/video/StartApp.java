package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): `mvn -q test -Dtest=StartApp`. It starts the API stand-in, points
 * the app's settings at it and has Robolectric, the host, launch the manifest's launcher activity
 * with the manifest's Application. When the screen has settled it prints the screen's visible
 * texts and writes its picture to target/start-screen.png. The normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View screen = activity.getWindow().getDecorView();

        // Settled: the same texts for a second, or fifteen seconds at the most. The clock runs as
        // on a device, so timers and the image loaders' batches run too.
        List<String> texts = new ArrayList<>();
        long end = System.currentTimeMillis() + 15000;
        long stableSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1000) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            layOut(screen);
            List<String> now = new ArrayList<>();
            collectTexts(screen, now);
            if (!now.equals(texts)) {
                texts = now;
                stableSince = System.currentTimeMillis();
            }
        }

        System.out.println("Launched " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + "), visible texts:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
