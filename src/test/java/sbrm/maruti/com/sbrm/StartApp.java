/*
 * Runs the app's launcher screen once against a local BackendServer, for a manual look rather than
 * an assertion. The launcher class is found through the package manager rather than named in code,
 * so a manifest change is followed. Visible texts are printed depth-first and the laid-out window
 * is drawn into a PNG. The server is stopped in finally, even when launching or drawing fails.
 */
package sbrm.maruti.com.sbrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import sbrm.stub.BackendServer;

/**
 * The start: brings the backend stand-in up, points the app's sbrm.server setting at it and
 * launches the activity that the manifest names MAIN/LAUNCHER under Robolectric, the app's host
 * here. Prints the texts the screen shows and writes target/screen.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port; url() then carries the port it actually got.
        BackendServer server = BackendServer.start(0);
        // The property is set before the activity is built, so the app sees the address from its
        // first request.
        System.setProperty("sbrm.server", server.url());
        System.out.println("backend stand-in at " + server.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // asSubclass throws ClassCastException if the launcher class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            View root = activity.getWindow().getDecorView();
            System.out.println("launched " + launcher.getSimpleName() + ", the screen shows:");
            printTexts(root);
            // The bitmap takes the decor view's laid-out size, fixed by the qualifiers above, and
            // NATIVE graphics mode makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file is closed by try-with-resources; if the target directory is missing,
            // opening the stream throws FileNotFoundException.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture of the screen: target/screen.png");
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped entirely.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are visited in index order, so texts print in layout order,
                // depth-first.
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
