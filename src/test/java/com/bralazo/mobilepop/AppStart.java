package com.bralazo.mobilepop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): runs the app from its launcher under Robolectric with the server stand-in, prints
 * which activity and fragments are showing with their visible texts, and writes a picture of the screen to
 * target/start.png. It asserts nothing; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        String options = System.getProperty("pop.server.options", "").trim();
        AppHost host = new AppHost(options.isEmpty() ? new String[0] : options.split(" +"));
        try {
            Activity activity = host.launch(Long.getLong("start.millis", 15000));
            if (Boolean.getBoolean("start.confirm") && host.confirm()) {
                System.out.println("confirmed: the dialog's OK pressed");
                activity = host.runFor(Long.getLong("start.millis", 15000));
                if (host.passTutorial() != activity) {
                    System.out.println("tutorial: its push-agreement pop-up declined, its start pressed");
                    activity = host.current;
                }
            }
            System.out.println("activity: " + activity.getClass().getName());
            System.out.println("fragments: " + host.fragments());
            System.out.println("texts: " + host.texts());
            View root = activity.getWindow().getDecorView().getRootView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: target/start.png");
        } finally {
            host.stop();
        }
    }
}
