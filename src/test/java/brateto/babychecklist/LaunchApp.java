/*
 * Starts the catalogue stub and points EbayDriver's static URLs at it, then launches under
 * Robolectric whichever activity the package manager gives as the launcher entry. Once the main
 * looper is idle, it draws the window's decor view into a bitmap, saves it as PNG, and walks the
 * view tree to print visible texts. The stub is stopped in finally even when launch or rendering
 * throws.
 */
package brateto.babychecklist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import APIinteraction.EbayDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import stubs.ServiceStub;

/**
 * Starts the app in its host, as the launcher does, with the services' stand-in running; renders
 * the screen to target/screens/main.png and prints the texts it shows. Not part of the test run:
 * the README names the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        ServiceStub services = new ServiceStub(Paths.get("stubs/catalogue.tsv"));
        String base = services.start();
        // These are static fields, so they must be set before the activity is built for its
        // requests to reach the stub.
        EbayDriver.FINDING_URL = base + "/finding";
        EbayDriver.DEALS_URL = base + "/deals/";
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            String name = launcher.getComponent().getClassName();
            // setup() takes the activity through create, start and resume.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                    launcher).setup().get();
            // Runs work posted to the main looper so the drawing includes its results.
            ShadowLooper.idleMainLooper();

            View screen = activity.getWindow().getDecorView();
            // createBitmap throws if either size is zero, so the decor view must already be laid
            // out.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File file = new File("target/screens/main.png");
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

            System.out.println("Started " + name + "; screen " + screen.getWidth() + "x" + screen.getHeight()
                    + " rendered to " + file.getPath() + "; it shows:");
            print(screen);
        } finally {
            services.stop();
        }
    }

    private static void print(View view) {
        // getGlobalVisibleRect is false when no part is on screen; returning here skips the whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Visiting children in index order prints the texts depth-first, in tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
