/*
 * Drives the conference screens under Robolectric against the BackendServer that AppTestCase
 * starts for each test, checking both what each screen shows and what reaches the server. Most
 * tests call signIn first so the stored token goes with the screen's requests, build an activity
 * with setup, and then use waitFor to run the main looper until Retrofit's reply has reached a
 * view. Server behaviour is changed through setPageOpen and failWith before the action under test,
 * and submissions are read back through ratingsOf, questionsOf and isCheckedIn. The private
 * helpers wrap grid taps, polling for started intents and image waits.
 */
package sbrm.maruti.com.sbrm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import sbrm.maruti.com.sbrm.adapter.QuestionsAdapter;
import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.LoginRequest;
import sbrm.maruti.com.sbrm.request.VerifyOtpRequest;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The conference grid on HomeActivity and the screens its tiles open. */
public class ConferenceTest extends AppTestCase {

    /** Runs the looper until the activity has started another one, and returns that intent. */
    private static Intent nextStarted(Activity activity) {
        // A lambda can only capture effectively final locals, so the one-element array carries the
        // polled intent out. getNextStartedActivity removes the intent it returns from
        // Robolectric's queue, so the first non-null read has to be kept rather than read again.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the looper (Picasso batches for 200 ms) until the view shows a drawable other than before. */
    private static void waitForImage(ImageView view, Drawable before) {
        // Each pass moves the looper clock on by 50 ms, so Picasso's 200 ms batch delay has passed
        // after about four passes.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Comparing with before stops a drawable that was already set from counting as the new
            // image; with before null this is just a non-null check.
            return view.getDrawable() != null && view.getDrawable() != before;
        });
    }

    /**
     * Takes a View rather than an Activity so it works on list rows, tab custom views and a
     * window's decor view alike.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private void tap(HomeActivity home, int position) {
        GridView grid = home.findViewById(R.id.grid_view);
        // Passes a null view and uses the position as the id, so the grid's item listener only
        // gets a position and an id to choose a screen from.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void everyTileOpensItsScreen() throws IOException {
        signIn();
        HomeActivity home = home();
        // Positions 0 to 8 map in order onto these classes; positions 7 and 8 both open
        // QuestionsActivity.
        Class<?>[] screens = {WelcomeActivity.class, SeatActivity.class, DressCodeDetailsActivity.class,
                AgendaActivity.class, CheckInActivity.class, LampLighting.class, FeedbackActivity.class,
                QuestionsActivity.class, QuestionsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tap(home, i);
            // nextStarted consumes each intent, so after the loop the queue is empty and the next
            // intent read comes from the tap below.
            assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
        }
        tap(home, 8);
        // The "source" extra is what tells the two QuestionsActivity tiles apart; position 8 sends
        // "thank".
        assertEquals("thank", nextStarted(home).getStringExtra("source"));
    }

    @Test
    public void closedTileOpensComingSoon() throws IOException {
        signIn();
        // Runs after signIn but before the home screen is built. Tile 1 opens SeatActivity in the
        // test above, and with its page closed the same tap leads to ComingSoon instead.
        server.setPageOpen("seat_number", false);
        HomeActivity home = home();
        tap(home, 1);
        assertEquals(ComingSoon.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void welcomePlaysTheVideo() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The title and play button are checked right after setup without signIn or waitFor.
        assertEquals("WELCOME MESSAGE", text(welcome.getWindow().getDecorView(), R.id.title));
        welcome.findViewById(R.id.play).performClick();
        // Read without waiting, because the click starts the player at once.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("welcome", next.getStringExtra("source"));
    }

    @Test
    public void seatShowsNumberAndLayout() throws IOException {
        signIn();
        SeatActivity seat = Robolectric.buildActivity(SeatActivity.class).setup().get();
        TextView number = seat.findViewById(R.id.title);
        // The seat number stays empty until the reply is handled, so non-empty text is the signal
        // that it arrived.
        waitFor(() -> number.getText().length() > 0);
        assertEquals("A-12", number.getText().toString());
        assertEquals(View.VISIBLE, seat.findViewById(R.id.seat_rel).getVisibility());
        assertEquals(View.GONE, seat.findViewById(R.id.coming_tv).getVisibility());
        // null as the earlier drawable means any loaded image satisfies the wait.
        waitForImage(seat.findViewById(R.id.seat_layout), null);
    }

    @Test
    public void noSeatShowsComingSoon() throws IOException {
        // EMP103 has no seat yet: the reply's status is false.
        Webservice service = ApiClient.getRetrofitClient(Constants.BASE_URL).create(Webservice.class);
        // Builds the session by hand because signIn only uses MOBILE. Only the token is stored,
        // not the other fields signIn saves.
        service.login(new LoginRequest("9876500003")).execute();
        String token = service.verifyOtp(new VerifyOtpRequest("9876500003", server.otpFor("9876500003"), "device"))
                .execute().body().getLoginData().getToken();
        new PrefsUtil(RuntimeEnvironment.getApplication()).saveString("token", token);
        SeatActivity seat = Robolectric.buildActivity(SeatActivity.class).setup().get();
        View coming = seat.findViewById(R.id.coming_tv);
        // A reply with status false shows as coming_tv becoming visible. That is the condition to
        // wait on before checking that the seat block is hidden.
        waitFor(() -> coming.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, seat.findViewById(R.id.seat_rel).getVisibility());
    }

    @Test
    public void dressCodeShowsTitleInBoldFont() {
        DressCodeDetailsActivity dress = Robolectric.buildActivity(DressCodeDetailsActivity.class).setup().get();
        TextView title = dress.findViewById(R.id.title);
        assertEquals("DRESS CODE", title.getText().toString());
        // The shadow's font description holds the asset path the typeface was created from, so the
        // title font is checked by its file path.
        assertEquals("fonts/AE10015T.TTF", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        assertNotNull(dress.findViewById(R.id.dress_rel).getBackground());
    }

    @Test
    public void agendaListsDayOne() throws IOException {
        signIn();
        AgendaActivity agenda = Robolectric.buildActivity(AgendaActivity.class).setup().get();
        ListView list = agenda.findViewById(R.id.list_view);
        // getChildCount counts the row views the ListView has built, so this waits for both the
        // reply and a layout pass that produce three rows.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Registration and breakfast", text(list.getChildAt(0), R.id.heading));
        assertEquals(View.GONE, agenda.findViewById(R.id.coming_tv).getVisibility());
    }

    /**
     * Returns the heading of the first row of the first attached fragment of class page that has a
     * view. It returns null when there is no such fragment or its list has no rows yet, so waitFor
     * keeps polling instead of failing while the reply and the pager's fragments are pending.
     */
    private static String firstRowOf(AgendaActivityOld agenda, Class<? extends Fragment> page) {
        for (Fragment f : agenda.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                ListView list = f.getView().findViewById(R.id.list_view);
                return list.getChildCount() == 0 ? null : text(list.getChildAt(0), R.id.heading);
            }
        }
        return null;
    }

    @Test
    public void twoDayAgendaHasATabPerDay() throws IOException {
        signIn();
        AgendaActivityOld agenda = Robolectric.buildActivity(AgendaActivityOld.class).setup().get();
        TabLayout tabs = agenda.findViewById(R.id.tabs);
        // The tabs are only added once the agenda reply is in, so the tab count shows the reply
        // arrived.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Day 1", text(tabs.getTabAt(0).getCustomView(), R.id.day));
        assertEquals("Day 2", text(tabs.getTabAt(1).getCustomView(), R.id.day));
        waitFor(() -> "Registration and breakfast".equals(firstRowOf(agenda, DayOne.class)));
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        // Clicking the tab view that holds the custom view selects that tab, and the ViewPager is
        // expected to be on page 1 straight after the click.
        assertEquals(1, ((ViewPager) agenda.findViewById(R.id.viewpager)).getCurrentItem());
        waitFor(() -> "Awards ceremony".equals(firstRowOf(agenda, DayTwo.class)));
    }

    @Test
    public void checkInOpensCheckedIn() throws IOException {
        signIn();
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        checkIn.findViewById(R.id.check_in).performClick();
        // The click sends the check-in request. nextStarted waits until the reply has been handled
        // and CheckedInActivity started, and only after that is the server's record checked.
        Intent next = nextStarted(checkIn);
        assertTrue(server.isCheckedIn(MOBILE));
        // Built with the started intent so CheckedInActivity gets the extras CheckInActivity put
        // on it.
        CheckedInActivity checkedIn = Robolectric.buildActivity(CheckedInActivity.class, next).setup().get();
        assertTrue(text(checkedIn.getWindow().getDecorView(), R.id.title).startsWith("WELCOME TO\n"));
    }

    @Test
    public void lampLightsOnlyOnceTheLitImageCame() throws IOException {
        signIn();
        // Not made visible yet, so the looper has not run and the reply cannot have been handled.
        ActivityController<LampLighting> controller = Robolectric.buildActivity(LampLighting.class).create().start().resume();
        ImageView unlit = controller.get().findViewById(R.id.image);
        ImageView lit = controller.get().findViewById(R.id.on_image);
        Drawable unlitBefore = unlit.getDrawable();
        // A tap before the lit image has loaded must leave both views as they were.
        unlit.performClick();
        assertEquals(View.VISIBLE, unlit.getVisibility());
        assertEquals(View.GONE, lit.getVisibility());
        controller.visible();
        // The unlit view must end up with a drawable other than its initial one, and the lit view
        // must get one. Only then does the second tap swap the two views.
        waitForImage(unlit, unlitBefore);
        waitForImage(lit, null);
        unlit.performClick();
        assertEquals(View.GONE, unlit.getVisibility());
        assertEquals(View.VISIBLE, lit.getVisibility());
    }

    @Test
    public void feedbackSendsTheRatings() throws IOException {
        signIn();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ListView list = feedback.findViewById(R.id.list_view);
        // Waits for at least two laid-out rows so both rating bars can be set directly on their
        // views.
        waitFor(() -> list.getChildCount() >= 2);
        ((RatingBar) list.getChildAt(0).findViewById(R.id.rating_bar)).setRating(4);
        ((RatingBar) list.getChildAt(1).findViewById(R.id.rating_bar)).setRating(2);
        ((EditText) feedback.findViewById(R.id.et_feedback_open)).setText("Great meet");
        feedback.findViewById(R.id.submit).performClick();
        // The activity finishes only after a successful reply, so the toast is already shown when
        // it is read.
        waitFor(feedback::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        Map<String, String> expected = new LinkedHashMap<>();
        // Ratings reach the server keyed by question id, with float text, so setRating(4) is
        // stored as "4.0". Map.equals ignores order, so the LinkedHashMap only fixes the order
        // shown if the assertion fails.
        expected.put("1", "4.0");
        expected.put("2", "2.0");
        assertEquals(expected, server.ratingsOf(MOBILE));
    }

    @Test
    public void recycledRatingRowShowsItsOwnQuestionsRating() throws IOException {
        signIn();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ListView list = feedback.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        QuestionsAdapter adapter = (QuestionsAdapter) list.getAdapter();
        // Calls getView directly and passes the first row back as convertView, which mimics the
        // ListView recycling a row.
        View row = adapter.getView(0, null, list);
        ((RatingBar) row.findViewById(R.id.rating_bar)).setRating(4);
        RatingBar recycled = adapter.getView(1, row, list).findViewById(R.id.rating_bar);
        // Position 1 must show 0 even though the reused view held 4, and position 0 must get its 4
        // back. The rating has to come from the adapter's data, not from the reused view.
        assertEquals(0f, recycled.getRating(), 0f);
        assertEquals(4f, ((RatingBar) adapter.getView(0, row, list).findViewById(R.id.rating_bar)).getRating(), 0f);
        // Only one question was rated, and the adapter's data list has exactly one entry.
        assertEquals(1, adapter.getQuestionsDataList().size());
    }

    @Test
    public void serverErrorsShowAMessageInsteadOfCrashing() throws IOException {
        signIn();
        // Every screen used below is built and filled while the server still answers normally, so
        // only the actions after failWith meet the 500.
        HomeActivity home = home();
        Intent ask = new Intent().putExtra("source", "questions");
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class, ask).setup().get();
        ((EditText) questions.findViewById(R.id.et_questions)).setText("When is the gala dinner?");
        FeedbackActivity rated = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ListView list = rated.findViewById(R.id.list_view);
        waitFor(() -> list.getChildCount() >= 1);
        ((RatingBar) list.getChildAt(0).findViewById(R.id.rating_bar)).setRating(4);
        server.failWith(500);

        // toastAfter waits for the toast count to rise, so each action must show a new toast of
        // its own, not reuse an earlier one.
        assertEquals(SERVER_ERROR, toastAfter(() -> tap(home, 1)));
        assertEquals(SERVER_ERROR, toastAfter(() -> rated.findViewById(R.id.submit).performClick()));
        assertEquals(SERVER_ERROR, toastAfter(() -> questions.findViewById(R.id.submit).performClick()));
        assertEquals(SERVER_ERROR, toastAfter(() -> Robolectric.buildActivity(FeedbackActivity.class).setup()));
        assertEquals(SERVER_ERROR, toastAfter(() -> Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("title", "WELCOME MESSAGE").putExtra("id", "1").putExtra("im", R.drawable.welcome_background)).setup()));
        // LampLighting and the "thank" QuestionsActivity show their own error texts rather than
        // SERVER_ERROR.
        assertEquals("Some error occurd, please try again later", toastAfter(() -> Robolectric.buildActivity(LampLighting.class).setup()));
        assertEquals("Could not load message, please try again!", toastAfter(() -> Robolectric.buildActivity(QuestionsActivity.class,
                new Intent().putExtra("source", "thank")).setup()));
        SeatActivity seat = Robolectric.buildActivity(SeatActivity.class).setup().get();
        waitFor(() -> seat.findViewById(R.id.coming_tv).getVisibility() == View.VISIBLE);
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        View button = checkIn.findViewById(R.id.check_in);
        button.performClick();
        // The button is disabled while its request is in flight, and the failed reply must enable
        // it again.
        assertFalse(button.isEnabled());
        waitFor(button::isEnabled);
        // Neither the tile tap nor the check-in may start a screen when the server fails. The
        // failed submits must also leave their screens open.
        assertTrue(shadowOf(home).getNextStartedActivity() == null && shadowOf(checkIn).getNextStartedActivity() == null);
        assertFalse(rated.isFinishing() || questions.isFinishing());

        // Unreachable server: the progress overlay goes away with the message.
        System.setProperty("sbrm.server", "http://127.0.0.1:1");
        // Nothing is expected to listen on port 1 of the loopback address, so this request fails
        // to connect rather than getting an HTTP error, and the same message is expected.
        assertEquals(SERVER_ERROR, toastAfter(() -> questions.findViewById(R.id.submit).performClick()));
        assertEquals(View.GONE, questions.findViewById(R.id.progress_background).getVisibility());
    }

    @Test
    public void emptyFormsAreNotSent() throws IOException {
        signIn();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View submit = feedback.findViewById(R.id.submit);
        // The submit button only becomes visible once the questions have loaded. The click then
        // meets the no-rating check and sends nothing.
        waitFor(() -> submit.getVisibility() == View.VISIBLE);
        submit.performClick();
        assertEquals("Please rate at least one question", ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent().putExtra("source", "questions");
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class, intent).setup().get();
        ((EditText) questions.findViewById(R.id.et_questions)).setText("   ");
        questions.findViewById(R.id.submit).performClick();
        assertEquals("Please enter a question to submit", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing() || questions.isFinishing());
    }

    @Test
    public void questionIsSent() throws IOException {
        signIn();
        Intent intent = new Intent().putExtra("source", "questions");
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class, intent).setup().get();
        ((EditText) questions.findViewById(R.id.et_questions)).setText("When is the gala dinner?");
        questions.findViewById(R.id.submit).performClick();
        waitFor(questions::isFinishing);
        assertEquals("Your question has been submitted", ShadowToast.getTextOfLatestToast());
        // The second argument of questionsOf separates the two uses of QuestionsActivity: 0 for
        // the "questions" source and 1 for "thank" in the next test.
        assertEquals("[When is the gala dinner?]", server.questionsOf(MOBILE, 0).toString());
    }

    @Test
    public void thankYouShowsMessageAndSendsReply() throws IOException {
        signIn();
        Intent intent = new Intent().putExtra("source", "thank");
        QuestionsActivity thanks = Robolectric.buildActivity(QuestionsActivity.class, intent).setup().get();
        TextView message = thanks.findViewById(R.id.tv_message);
        // The thank-you text comes from the server, so empty text means the reply has not been
        // applied yet.
        waitFor(() -> message.getText().length() > 0);
        assertEquals("Thank you for being part of the meet in Bangkok!", message.getText().toString());
        ((EditText) thanks.findViewById(R.id.et_questions)).setText("Thanks to the team");
        thanks.findViewById(R.id.submit).performClick();
        waitFor(thanks::isFinishing);
        assertEquals("[Thanks to the team]", server.questionsOf(MOBILE, 1).toString());
    }

    @Test
    public void contentPageShowsPlainText() throws IOException {
        signIn();
        Intent intent = new Intent().putExtra("title", "WELCOME MESSAGE").putExtra("id", "1")
                .putExtra("im", R.drawable.welcome_background);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        TextView text = details.findViewById(R.id.text_view);
        waitFor(() -> text.getText().length() > 0);
        // trim removes any surrounding whitespace from the shown text before comparing.
        assertEquals("Welcome to Bangkok!\n\nWe are glad to have you at the meet & look forward to two great days together.",
                text.getText().toString().trim());
    }
}
