package sbrm.maruti.com.sbrm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.LoginRequest;
import sbrm.maruti.com.sbrm.request.VerifyOtpRequest;
import sbrm.maruti.com.sbrm.responsemodel.LoginData;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;
import sbrm.stub.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: a fresh backend stand-in on a free port for every test, with the app's sbrm.server
 * setting pointing at it, and a way to wait for the replies that Retrofit posts to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    static final String MOBILE = "9876543210";
    /** The toast the app shows when the server answers with an HTTP error. */
    static final String SERVER_ERROR = "Could not process your request, please try again!";

    protected BackendServer server;

    @Before
    public void startServer() throws IOException {
        server = BackendServer.start(0);
        System.setProperty("sbrm.server", server.url());
    }

    @After
    public void stopServer() {
        // Lets ButterKnife's click debouncer re-enable itself before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("sbrm.server");
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs action and returns the text of the toast it leads to. */
    static String toastAfter(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Checks that from started expected and opens it with the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Signs in, opens the grid screen and taps the tile at position; returns the screen it opened. */
    Activity tile(Class<? extends Activity> grid, int position, Class<? extends Activity> expected) throws IOException {
        signIn();
        Activity screen = Robolectric.buildActivity(grid).setup().get();
        ((GridView) screen.findViewById(R.id.grid_view)).performItemClick(null, position, position);
        return next(screen, expected);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for Picasso (which batches for 200 ms) to put an image into view. */
    static void waitForImage(ImageView view) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return view.getDrawable() != null;
        });
    }

    /** Logs MOBILE in against the stand-in and stores the session as OtpActivity does. */
    protected PrefsUtil signIn() throws IOException {
        Webservice service = ApiClient.getRetrofitClient(Constants.BASE_URL).create(Webservice.class);
        service.login(new LoginRequest(MOBILE)).execute();
        LoginData data = service.verifyOtp(new VerifyOtpRequest(MOBILE, server.otpFor(MOBILE), "device")).execute().body().getLoginData();
        PrefsUtil prefs = new PrefsUtil(RuntimeEnvironment.getApplication());
        prefs.saveString("name", data.getName());
        prefs.saveString("mobile", data.getMobile());
        prefs.saveString("token", data.getToken());
        prefs.saveString("email", data.getEmail());
        prefs.saveString("id", data.getId());
        prefs.saveBoolean("login", true);
        return prefs;
    }
}
