/*
 * Robolectric tests that drive the account screens by typing into fields, clicking views and then
 * checking the started intent, toast, dialog or saved preferences, along with the server's record
 * of codes, sessions and hotels. The static helpers wrap these steps so each test reads as a short
 * script. Tests that open OtpActivity first call sendLogin so the server has a code to type. The
 * first group covers the successful flows; the second covers validation order, offline behaviour,
 * refusals and server failures.
 */
package sbrm.maruti.com.sbrm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.LoginRequest;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * server, MOBILE, SERVER_ERROR, signIn, waitFor and toastAfter are inherited from AppTestCase.
 */
public class AccountTest extends AppTestCase {

    /** Waits for the activity to start another one and returns that intent. */
    static Intent started(Activity activity) {
        // Peeking leaves the intent queued during the wait; getNextStartedActivity then removes
        // it, so a later assertNull sees only starts that came after.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertStarts(Activity activity, Class<?> screen) {
        // Compares names because an intent's component holds the class name as a string, not the
        // Class.
        assertEquals(screen.getName(), started(activity).getComponent().getClassName());
    }

    /** Clicks the view and returns the text of the toast it leads to. */
    static String toastAfterClick(Activity activity, int id) {
        // The click runs inside toastAfter, so the text returned is the toast caused by this
        // click.
        return toastAfter(() -> activity.findViewById(id).performClick());
    }

    /**
     * The cast requires an EditText; OtpView qualifies because it extends AppCompatEditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static boolean isNewTask(Intent intent) {
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Both bits must be set: an intent with only FLAG_ACTIVITY_NEW_TASK masks to that bit
        // alone, which is not equal to flags, so the result is false.
        return (intent.getFlags() & flags) == flags;
    }

    static Intent withExtra(Class<?> screen, String key, String value) {
        // An explicit intent against the test application, ready for Robolectric.buildActivity;
        // the value is always a string extra.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    static void offline(Activity activity) {
        // Active but disconnected Wi-Fi info, so a check like Utils.isNetworkAvailable finds
        // non-null info whose isConnected is false.
        NetworkInfo none = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(none);
    }

    void sendLogin() throws IOException {
        // Sends the login request synchronously through ApiClient and Webservice, so the server
        // holds a code for MOBILE before the OTP screen opens.
        ApiClient.getRetrofitClient(Constants.BASE_URL).create(Webservice.class).login(new LoginRequest(MOBILE)).execute();
    }

    static PrefsUtil prefs() {
        // A fresh PrefsUtil over the application context on each call, reading what the activities
        // saved.
        return new PrefsUtil(RuntimeEnvironment.getApplication());
    }

    // ---- the account flows ----

    @Test
    public void registerOpensOtpScreenWithTheNumber() {
        // setup drives the activity through its lifecycle until it is visible, so its click
        // listeners are in place.
        MobileActivity screen = Robolectric.buildActivity(MobileActivity.class).setup().get();
        // A six-character code and a ten-digit number pass both local checks, so the click reaches
        // the server.
        type(screen, R.id.et_code, "EMP102");
        type(screen, R.id.et_mobile, "9876500002");
        screen.findViewById(R.id.login).performClick();
        Intent otp = started(screen);
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("9876500002", otp.getStringExtra("mobile"));
        // Registering must make the server issue a code for the new number.
        assertTrue(server.otpFor("9876500002") != null);
    }

    @Test
    public void loginFromTheMobileScreenLinkOpensOtpScreen() {
        MobileActivity mobile = Robolectric.buildActivity(MobileActivity.class).setup().get();
        mobile.findViewById(R.id.login_tv).performClick();
        // Building from the intent the link started gives LoginActivity the same extras the app
        // passed.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, started(mobile)).setup().get();
        type(screen, R.id.et_mobile_or_empcode, MOBILE);
        screen.findViewById(R.id.login).performClick();
        Intent otp = started(screen);
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals(MOBILE, otp.getStringExtra("mobile"));
        assertTrue(server.otpFor(MOBILE) != null);
    }

    @Test
    public void verifyOtpSavesSessionAndOpensVideoAsNewTask() throws IOException {
        sendLogin();
        // The mobile extra matches the one the register and login screens pass to the OTP screen.
        OtpActivity screen = Robolectric.buildActivity(OtpActivity.class, withExtra(OtpActivity.class, "mobile", MOBILE)).setup().get();
        type(screen, R.id.otp_view, server.otpFor(MOBILE));
        screen.findViewById(R.id.btn_continue).performClick();
        Intent video = started(screen);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The source value otp is the one that sends VideoActivity on to hotel selection.
        assertEquals("otp", video.getStringExtra("source"));
        assertTrue(isNewTask(video));
        PrefsUtil prefs = prefs();
        assertTrue(prefs.getBoolean("login"));
        // The saved token must name a live session on the server, not just be non-null.
        assertTrue(server.hasSession(prefs.getString("token")));
        assertEquals("Ravi Kumar", prefs.getString("name"));
        assertEquals(MOBILE, prefs.getString("mobile"));
        assertEquals("ravi.kumar@example.com", prefs.getString("email"));
        assertEquals("101", prefs.getString("id"));
    }

    @Test
    public void resendOtpShowsMessageAndOldCodeNoLongerVerifies() throws IOException {
        sendLogin();
        String old = server.otpFor(MOBILE);
        OtpActivity screen = Robolectric.buildActivity(OtpActivity.class, withExtra(OtpActivity.class, "mobile", MOBILE)).setup().get();
        assertEquals("A new OTP has been sent", toastAfterClick(screen, R.id.tv_new_code));
        // After a resend, the code issued before it must be rejected.
        type(screen, R.id.otp_view, old);
        assertEquals("Invalid OTP, please try again", toastAfterClick(screen, R.id.btn_continue));
    }

    @Test
    public void welcomeVideoPlaysBundledVideoThenGoesToSelectHotel() {
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, withExtra(VideoActivity.class, "source", "otp")).setup().get();
        VideoView video = screen.findViewById(R.id.vv_welcome);
        // Pins the resource id so the URI string below can be compared literally; if the id
        // shifts, this line fails first.
        assertEquals(2131492864, R.raw.welcome_video);
        assertEquals("android.resource://sbrm.maruti.com.sbrm/2131492864", shadowOf(video).getVideoURIString());
        // Robolectric does not play the video, so the completion listener is called directly, with
        // no MediaPlayer.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertStarts(screen, SelectHotel.class);
        // Finishing shows the video screen removes itself after starting SelectHotel.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void selectHotelSavesItAndOpensTheHub() throws IOException {
        signIn();
        SelectHotel screen = Robolectric.buildActivity(SelectHotel.class).setup().get();
        screen.findViewById(R.id.amari_tv).performClick();
        assertStarts(screen, SelectedOptions.class);
        // Both the local is_hotel flag and the server's record for MOBILE must reflect the choice.
        assertTrue(prefs().getBoolean("is_hotel"));
        assertEquals("Amari Watergate", server.hotelOf(MOBILE));
    }

    @Test
    public void unknownHotelShowsTheServersMessageAndStays() throws IOException {
        signIn();
        SelectHotel screen = Robolectric.buildActivity(SelectHotel.class).setup().get();
        ((TextView) screen.findViewById(R.id.centara_tv)).setText("Hotel Nowhere");
        assertEquals("Unknown hotel: Hotel Nowhere", toastAfterClick(screen, R.id.centara_tv));
        assertFalse(prefs().getBoolean("is_hotel"));
        // Null means no screen was started after the refusal.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void hubOpensTheThreeSectionsWhichSendLoggedOutUsersToRegister() throws IOException {
        signIn();
        SelectedOptions hub = Robolectric.buildActivity(SelectedOptions.class).setup().get();
        // Parallel arrays: tile i must open sections[i], so both must keep the same order.
        int[] tiles = {R.id.conference_iv, R.id.travel_iv, R.id.key_iv};
        Class<?>[] sections = {HomeActivity.class, SecondScreen.class, ThirdScreen.class};
        for (int i = 0; i < tiles.length; i++) {
            hub.findViewById(tiles[i]).performClick();
            assertStarts(hub, sections[i]);
        }
        // Clearing the preferences logs the user out; each section must then redirect to
        // MobileActivity and finish.
        prefs().clear();
        for (Class<?> section : sections) {
            Activity screen = Robolectric.buildActivity(section.asSubclass(Activity.class), withExtra(section, "source", "feedback")).setup().get();
            assertStarts(screen, MobileActivity.class);
            assertTrue(screen.isFinishing());
            // assertStarts already took the redirect, so null here means nothing else was started.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void logoutFromHomeAndTravelClearsSessionAndNotifications() throws IOException {
        Class<?>[] screens = {HomeActivity.class, SecondScreen.class};
        for (Class<?> screenClass : screens) {
            // Signs in again on each pass because the previous pass logged out.
            String token = signIn().getString("token");
            // Receives pushes first, so the final isEmpty check shows logout cleared them.
            PushTest.receive("4", "6");
            Activity screen = Robolectric.buildActivity(screenClass.asSubclass(Activity.class)).setup().get();
            screen.findViewById(R.id.logout).performClick();
            // Only the travel screen asks for confirmation in a dialog before logging out.
            if (screen instanceof SecondScreen) {
                ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            }
            Intent next = started(screen);
            assertEquals(MobileActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(isNewTask(next));
            assertFalse(server.hasSession(token));
            // The login flag is awaited rather than asserted at once, so the check still passes if
            // it is cleared after the next screen starts.
            waitFor(() -> !prefs().getBoolean("login"));
            assertNull(prefs().getString("token"));
            assertTrue(PushTest.notifications().isEmpty());
        }
    }

    @Test
    public void sessionExpiryOnHomeClearsPrefsAndOpensRegisterAsNewTask() {
        PrefsUtil prefs = prefs();
        // A token the server has no session for, with login set, so HomeActivity opens normally
        // and the failure only comes from the next request.
        prefs.saveString("token", "expired");
        prefs.saveBoolean("login", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.grid_view);
        // The first grid item triggers a request, which fails as an expired session.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Session Expired", ((TextView) dialog.findViewById(R.id.tv1)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        Intent next = started(home);
        assertEquals(MobileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(isNewTask(next));
        waitFor(() -> !prefs.getBoolean("login"));
        assertNull(prefs.getString("token"));
    }

    // ---- rules and error paths ----

    @Test
    public void registerChecksCodeThenNumberThenNetworkThenServer() {
        // Starts with fully valid input that the server refuses, then breaks one earlier step at a
        // time. Since a bad number shows its own message while offline, local validation runs
        // before the network check, and the code check runs before the number check.
        MobileActivity screen = Robolectric.buildActivity(MobileActivity.class).setup().get();
        type(screen, R.id.et_code, "EMP102");
        type(screen, R.id.et_mobile, "9876500003");
        // This number belongs to another employee on the server, so only the server can refuse it.
        assertEquals("This mobile number is registered to another employee", toastAfterClick(screen, R.id.login));
        offline(screen);
        assertEquals("Internet connection unavailable!", toastAfterClick(screen, R.id.login));
        type(screen, R.id.et_mobile, "98765");
        assertEquals("Please enter valid mobile number", toastAfterClick(screen, R.id.login));
        type(screen, R.id.et_code, "EMP10");
        assertEquals("Please enter valid employee code", toastAfterClick(screen, R.id.login));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void loginAcceptsOnlyTenDigitsOrSixCharacterCode() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Eight digits is neither a ten-digit number nor a six-character code.
        type(screen, R.id.et_mobile_or_empcode, "98765432");
        assertEquals("Please enter valid contact no or employee code", toastAfterClick(screen, R.id.login));
        type(screen, R.id.et_mobile_or_empcode, "EMP101");
        screen.findViewById(R.id.login).performClick();
        // A six-character code is passed on unchanged under the mobile extra.
        assertEquals("EMP101", started(screen).getStringExtra("mobile"));
    }

    @Test
    public void otpRejectsIncompleteAndWrongCodes() throws IOException {
        sendLogin();
        OtpActivity screen = Robolectric.buildActivity(OtpActivity.class, withExtra(OtpActivity.class, "mobile", MOBILE)).setup().get();
        type(screen, R.id.otp_view, "12");
        assertEquals("Please enter a valid otp", toastAfterClick(screen, R.id.btn_continue));
        // Adds one modulo 10000 and pads to four digits, for example 0412 gives 0413 and 9999
        // gives 0000, so the code always differs yet still passes the local format check and
        // reaches the server.
        String wrong = String.format("%04d", (Integer.parseInt(server.otpFor(MOBILE)) + 1) % 10000);
        type(screen, R.id.otp_view, wrong);
        assertEquals("Invalid OTP, please try again", toastAfterClick(screen, R.id.btn_continue));
        assertFalse(prefs().getBoolean("login"));
    }

    @Test
    public void withoutNetworkLoginVerifyAndResendSendNothing() throws IOException {
        sendLogin();
        String code = server.otpFor(MOBILE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        offline(login);
        type(login, R.id.et_mobile_or_empcode, MOBILE);
        assertEquals("Internet connection unavailable!", toastAfterClick(login, R.id.login));
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, withExtra(OtpActivity.class, "mobile", MOBILE)).setup().get();
        offline(otp);
        type(otp, R.id.otp_view, code);
        assertEquals("Internet connection unavailable!", toastAfterClick(otp, R.id.btn_continue));
        assertEquals("Internet connection unavailable!", toastAfterClick(otp, R.id.tv_new_code));
        // An unchanged code shows the offline resend never reached the server.
        assertEquals(code, server.otpFor(MOBILE));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void videoFromAnyOtherSourceJustCloses() {
        // A source other than otp, with a url extra: the screen plays that URL instead of the
        // bundled video.
        Intent intent = withExtra(VideoActivity.class, "source", "welcome").putExtra("url", server.url() + "/videos/highlights.mp4");
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoView video = screen.findViewById(R.id.vv_welcome);
        assertEquals(server.url() + "/videos/highlights.mp4", shadowOf(video).getVideoURIString());
        screen.findViewById(R.id.cancel_action).performClick();
        assertTrue(screen.isFinishing());
        // Cancelling closes the screen without opening another one.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void refusedLogoutKeepsTheSession() throws IOException {
        PrefsUtil prefs = signIn();
        // Changing the stored id to one that does not own the token makes the server refuse the
        // logout.
        prefs.saveString("id", "102");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("This session does not belong to the user", toastAfterClick(home, R.id.logout));
        server.failWith(500);
        // Once the server is set to fail with 500, both the home and travel logouts must show the
        // generic error.
        assertEquals(SERVER_ERROR, toastAfterClick(home, R.id.logout));
        SecondScreen travel = Robolectric.buildActivity(SecondScreen.class).setup().get();
        travel.findViewById(R.id.logout).performClick();
        assertEquals(SERVER_ERROR, toastAfter(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick()));
        // After every refused logout, the local login flag and the server session both stay in
        // place.
        assertTrue(prefs.getBoolean("login"));
        assertTrue(server.hasSession(prefs.getString("token")));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(shadowOf(travel).getNextStartedActivity());
    }

    @Test
    public void serverErrorsOnRegisterLoginAndOtpShowAMessage() throws IOException {
        // sendLogin runs before failWith so a real code exists to type on the OTP screen.
        sendLogin();
        server.failWith(500);
        MobileActivity register = Robolectric.buildActivity(MobileActivity.class).setup().get();
        type(register, R.id.et_code, "EMP102");
        type(register, R.id.et_mobile, "9876500002");
        assertEquals(SERVER_ERROR, toastAfterClick(register, R.id.login));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_mobile_or_empcode, MOBILE);
        assertEquals(SERVER_ERROR, toastAfterClick(login, R.id.login));
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, withExtra(OtpActivity.class, "mobile", MOBILE)).setup().get();
        type(otp, R.id.otp_view, server.otpFor(MOBILE));
        assertEquals(SERVER_ERROR, toastAfterClick(otp, R.id.btn_continue));
        assertEquals(SERVER_ERROR, toastAfterClick(otp, R.id.tv_new_code));
        // None of the failed calls may save a session or start another screen.
        assertFalse(prefs().getBoolean("login"));
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(shadowOf(otp).getNextStartedActivity());
    }
}
