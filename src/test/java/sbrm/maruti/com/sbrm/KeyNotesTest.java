/*
 * Drives the key notes screens, mostly entering through AppTestCase.tile, which signs in, opens
 * ThirdScreen, taps a tile and checks which screen started. Further screens are followed with
 * next. List rows are read by asking the adapter for a freshly made row, so any position can be
 * checked whatever the ListView has laid out. The notification tests page through the server's
 * list, open rows of each type, and expect error toasts on a 500. The last test checks the
 * coloured span on each About Bangkok paragraph's lead word.
 */
package sbrm.maruti.com.sbrm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The key notes grid (ThirdScreen) and the screens its three tiles open. */
public class KeyNotesTest extends AppTestCase {

    /** The text of view id in the row the list's adapter makes for position. */
    private static String rowText(ListView list, int position, int id) {
        // A null convertView makes the adapter build a new row, so the result does not depend on
        // rows the ListView has laid out or recycled.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void showMore(ListView list) {
        // The button comes from a freshly made row 0. Callers wait on the list count afterwards,
        // because the next page arrives through the main looper.
        list.getAdapter().getView(0, null, list).findViewById(R.id.show_more).performClick();
    }

    @Test
    public void dosAndDontsListEveryEntryNumbered() throws Exception {
        Activity dos = tile(ThirdScreen.class, 0, DosActivity.class);
        dos.findViewById(R.id.do_rel).performClick();
        ListView doList = next(dos, DodontActivity.class).findViewById(R.id.list_view);
        // Counts are checked straight after setup, with no waitFor. Serial numbers are position
        // plus one with a dot, so position 10 shows "11.".
        assertEquals(11, doList.getAdapter().getCount());
        assertEquals("11.", rowText(doList, 10, R.id.serial_num));
        assertEquals("Do adhere to the rules and regulations defined by hotels.", rowText(doList, 10, R.id.content));

        // Both lists open from the same DosActivity; next consumes each started intent, so the
        // second call sees only the intent from this click.
        dos.findViewById(R.id.dont_rel).performClick();
        ListView dontList = next(dos, DodontActivity.class).findViewById(R.id.list_view);
        assertEquals(9, dontList.getAdapter().getCount());
        assertEquals("9.", rowText(dontList, 8, R.id.serial_num));
        assertEquals("Do not damage property of hotel or misbehave with hotel staff.", rowText(dontList, 8, R.id.content));
    }

    @Test
    public void notificationsPageOnAndOpenARowsDetails() throws Exception {
        Activity notifications = tile(ThirdScreen.class, 1, NotificationsActivity.class);
        ListView list = notifications.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        // The first page has five rows; one show-more adds two more to make seven.
        assertEquals(5, list.getCount());
        assertEquals("- Welcome message is live", rowText(list, 0, R.id.notificaion));

        showMore(list);
        waitFor(() -> list.getCount() == 7);
        assertEquals("- Group photo", rowText(list, 6, R.id.notificaion));
        assertEquals("13 Jan 2019", rowText(list, 6, R.id.date));

        showMore(list);
        // A second show-more finds nothing new, so the toast is the signal to wait on and the
        // count must stay at 7.
        waitFor(() -> "No more notifications to show!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, list.getCount());

        list.performItemClick(null, 3, 3);
        Activity details = next(notifications, NotificationDetailsActivity.class);
        TextView title = details.findViewById(R.id.title);
        waitFor(() -> "Bus timings".equals(title.getText().toString()));
        assertEquals("Buses leave the hotel at 8:30 AM.", ((TextView) details.findViewById(R.id.content)).getText().toString());
        // An image notification hides the play button and loads its picture into img. Picasso's
        // batching needs the looper clock advanced, hence idleFor inside the wait.
        assertEquals(View.GONE, details.findViewById(R.id.play).getVisibility());
        ImageView image = details.findViewById(R.id.img);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return image.getDrawable() != null;
        });
    }

    @Test
    public void notificationRowsOpenTheScreenForTheirType() throws Exception {
        signIn();
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ListView list = notifications.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);

        // The first three rows each open a different screen by their type. Each intent is read at
        // once, with no waitFor.
        list.performItemClick(null, 0, 0);
        Intent welcome = shadowOf(notifications).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals("1", welcome.getStringExtra("id"));
        list.performItemClick(null, 1, 1);
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(notifications).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 2, 2);
        Intent question = shadowOf(notifications).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("questions", question.getStringExtra("source"));

        // Row 4 is a video notification: play is shown and img hidden.
        list.performItemClick(null, 4, 4);
        Activity video = next(notifications, NotificationDetailsActivity.class);
        View play = video.findViewById(R.id.play);
        waitFor(() -> "Highlights video".equals(((TextView) video.findViewById(R.id.title)).getText().toString()));
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.img).getVisibility());
        play.performClick();
        Intent player = shadowOf(video).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        // The video URL is the test server's own base URL plus the video path.
        assertEquals(server.url() + "/videos/highlights.mp4", player.getStringExtra("url"));
    }

    @Test
    public void serverErrorsShowAMessageInsteadOfCrashing() throws Exception {
        signIn();
        server.failWith(500);
        // Both the list load and the details load for notification id "6" must end in the server
        // error toast.
        assertEquals(SERVER_ERROR, toastAfter(() -> Robolectric.buildActivity(NotificationsActivity.class).setup()));
        assertEquals(SERVER_ERROR, toastAfter(() -> Robolectric.buildActivity(NotificationDetailsActivity.class,
                new Intent().putExtra("notification_id", "6")).setup()));
    }

    @Test
    public void aboutBangkokHighlightsEachParagraphsLeadWords() throws Exception {
        Activity about = tile(ThirdScreen.class, 2, AboutBangkok.class);
        int[] ids = {R.id.tv1, R.id.tv2, R.id.tv_clothing, R.id.tv_money, R.id.tv_language};
        // tv1 and tv2 both begin with "Bangkok", so that lead word appears twice.
        String[] leads = {"Bangkok", "Bangkok", "CLOTHING:", "MONEY:", "LANGUAGE:"};
        for (int i = 0; i < ids.length; i++) {
            Spanned text = (Spanned) ((TextView) about.findViewById(ids[i])).getText();
            // The lead word must be followed by a space or a comma, so a longer word that only
            // begins with the lead does not pass.
            assertTrue(text.toString().startsWith(leads[i] + " ") || text.toString().startsWith(leads[i] + ","));
            ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
            assertEquals(1, spans.length);
            assertEquals(0, text.getSpanStart(spans[0]));
            // Exactly one coloured span must cover the lead word, from 0 up to its length. For
            // example, "CLOTHING:" is 9 characters, so the span ends at 9.
            assertEquals(leads[i].length(), text.getSpanEnd(spans[0]));
            assertEquals(Color.parseColor("#fdeb3f"), spans[0].getForegroundColor());
        }
    }
}
