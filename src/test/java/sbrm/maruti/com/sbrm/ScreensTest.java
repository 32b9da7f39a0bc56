/*
 * Drives several stand-alone screens directly under Robolectric and checks each against values
 * computed or listed in the test. clock rebuilds the expected clock text independently of the app.
 * The video test feeds a fixed media length to the shadow player, then works the player by touch
 * and click and checks it after each step, idling the main looper so posted callbacks run.
 * checkPlaces walks parallel arrays of ids and expected words through the shared details screen.
 * The remaining tests check intent extras, fragment backgrounds and a static text.
 */
package sbrm.maruti.com.sbrm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import sbrm.maruti.com.sbrm.customview.ClockView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens declared in the manifest that nothing in the app opens. */
public class ScreensTest extends AppTestCase {

    /** The clock text for zone at time millis, as ClockActivity writes it. */
    private static String clock(String zone, long millis, boolean amPm) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(zone));
        calendar.setTimeInMillis(millis);
        // Calendar.HOUR runs 0 to 11, so 0 is shown as 12: at 00:15 the 12-hour text is "12 : 15
        // AM", while the 24-hour form uses HOUR_OF_DAY, giving 13:05 as "13 : 05".
        int hour = amPm ? (calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR)) : calendar.get(Calendar.HOUR_OF_DAY);
        String time = String.format("%02d : %02d", hour, calendar.get(Calendar.MINUTE));
        // AM_PM is 1 for afternoon, so 13:05 in 12-hour form becomes "01 : 05 PM".
        return amPm ? time + (calendar.get(Calendar.AM_PM) == 1 ? " PM" : " AM") : time;
    }

    @Test
    public void worldClockShowsFourClocksWithTheirTimes() {
        long before = System.currentTimeMillis();
        Activity clocks = Robolectric.buildActivity(ClockActivity.class).setup().get();
        // The screen reads the time somewhere between before and after, so its text must match the
        // text at one of the two ends, even if a minute changes in between.
        long after = System.currentTimeMillis();
        int[] texts = {R.id.india_time, R.id.tokyo_time, R.id.bangkok_time, R.id.york_time};
        int[] faces = {R.id.india_clock, R.id.tokyo_clock, R.id.bang_clock, R.id.york_clock};
        String[] zones = {"GMT+05:30", "GMT+09:00", "GMT+07:00", "America/New_York"};
        for (int i = 0; i < texts.length; i++) {
            String shown = text(clocks, texts[i]);
            // Only index 0 uses the 12-hour form with AM or PM; the other three are 24-hour.
            assertTrue(shown, shown.equals(clock(zones[i], before, i == 0)) || shown.equals(clock(zones[i], after, i == 0)));
            assertTrue(clocks.findViewById(faces[i]) instanceof ClockView);
            // A positive width shows that the clock face was laid out with a real size.
            assertTrue(clocks.findViewById(faces[i]).getWidth() > 0);
        }
    }

    @Test
    public void textureViewPlayerPlaysPausesSeeksAndCancels() {
        Uri video = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/2131492864");
        // Registers a duration of 60000 ms and no preparation delay for the video URI, so the
        // shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), video),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<VideoActivityOld> controller =
                Robolectric.buildActivity(VideoActivityOld.class, new Intent().putExtra("source", "otp")).setup();
        VideoActivityOld player = controller.get();
        // The player that exists before the surface arrives is kept, to check below that it gets
        // released.
        MediaPlayer first = player.mediaPlayer;

        // The platform reports the surface; the player then prepares in the background, as on a device.
        TextureView surface = player.findViewById(R.id.surface_view);
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        // Once the surface is available the first player is in END, so the activity has replaced
        // it; mediaPlayer is read again after idling.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // Idling runs the posted preparation callbacks, after which playback and the seek bar's
        // range are set.
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer media = player.mediaPlayer;
        SeekBar seekBar = player.findViewById(R.id.seek_bar);
        assertTrue(media.isPlaying());
        // The bar's maximum equals the 60000 ms duration, so positions on the bar map directly to
        // milliseconds.
        assertEquals(60000, seekBar.getMax());

        ImageView playPause = player.findViewById(R.id.play_pause);
        playPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(media.isPlaying());
        assertEquals(R.drawable.play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        // A pause and resume of the activity must not restart a video the user paused.
        controller.pause().resume();
        assertFalse(media.isPlaying());

        long now = SystemClock.uptimeMillis();
        // Tapping the bar's middle aims at about 30000 ms of the 60000 ms range; the 20000 to
        // 40000 window allows for the bar's padding.
        float x = seekBar.getWidth() / 2f;
        float y = seekBar.getHeight() / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(media.getCurrentPosition() > 20000 && media.getCurrentPosition() < 40000);

        playPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(media.isPlaying());
        assertEquals(R.drawable.pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        player.findViewById(R.id.cancel_action).performClick();
        assertFalse(media.isPlaying());
        // Cancel stops playback, opens SelectHotel and finishes the player screen.
        assertEquals(SelectHotel.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
        // After destroy, advancing one second and finding no scheduled task shows that no periodic
        // progress update is still posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** Taps each place on list and checks the details screen shows that place's own texts. */
    private static void checkPlaces(Activity list, int[] ids, String[] contentWords, String[] addressWords) {
        // The ids and both word arrays are parallel; each tap must start EatDetailsActivity, and
        // its title must equal the tapped text exactly.
        for (int i = 0; i < ids.length; i++) {
            TextView place = list.findViewById(ids[i]);
            place.performClick();
            Activity details = next(list, EatDetailsActivity.class);
            assertEquals(place.getText().toString(), text(details, R.id.title));
            // Content and address only need to contain the given word, so longer descriptions
            // still pass.
            assertTrue(text(details, R.id.content), text(details, R.id.content).contains(contentWords[i]));
            assertTrue(text(details, R.id.address), text(details, R.id.address).contains(addressWords[i]));
        }
    }

    @Test
    public void cuisineChoiceOpensEachPlacesOwnDetails() {
        Activity cuisine = Robolectric.buildActivity(SelectCuisine.class).setup().get();
        // Each cuisine tile opens its own list; the Indian list and ToEatAcitivity are checked
        // with the same ids and words.
        cuisine.findViewById(R.id.indian_rel).performClick();
        checkPlaces(next(cuisine, IndianCuisine.class), new int[]{R.id.kebab, R.id.ganesha, R.id.charcoal},
                new String[]{"Kabab factory", "Sri Ganesha", "Charcoal Tandoor"},
                new String[]{"Majestic Grande", "Sukhumvit Suites", "Fraser Suites"});
        cuisine.findViewById(R.id.multi_rel).performClick();
        checkPlaces(next(cuisine, MultiCuisine.class), new int[]{R.id.mulberry, R.id.govinda, R.id.unplugged},
                new String[]{"Berkeley Hotel", "Govinda", "Cuisine Unplugged"},
                new String[]{"Berkeley Hotel", "Soi 22", "Pullman"});
        cuisine.findViewById(R.id.thai_rel).performClick();
        checkPlaces(next(cuisine, ThaiCuisine.class), new int[]{R.id.baan, R.id.siam, R.id.veggie},
                new String[]{"Baan\u00a0Khanitha", "deli-inspired", "May Veggie home"},
                new String[]{"Sukhumvit 53", "Marriott", "Ratchadapisek"});

        Activity toEat = Robolectric.buildActivity(ToEatAcitivity.class).setup().get();
        checkPlaces(toEat, new int[]{R.id.kebab, R.id.ganesha, R.id.charcoal},
                new String[]{"Kabab factory", "Sri Ganesha", "Charcoal Tandoor"},
                new String[]{"Majestic Grande", "Sukhumvit Suites", "Fraser Suites"});
    }

    @Test
    public void dressCodeDaysOpenTheirDetailsAndTheDayFragmentsInflate() {
        DressCodeActivity dress = Robolectric.buildActivity(DressCodeActivity.class).setup().get();
        dress.findViewById(R.id.tv_day_one).performClick();
        // Day one is checked through its intent extras only, day two by launching the details
        // screen and reading its title and background.
        Intent dayOne = shadowOf(dress).getNextStartedActivity();
        assertEquals("13th July, 2018", dayOne.getStringExtra("day"));
        assertEquals(R.drawable.dress_code_day_one_bg, dayOne.getIntExtra("image", 0));
        dress.findViewById(R.id.tv_day_two).performClick();
        Activity dayTwo = next(dress, DressCodeDetailsActivity.class);
        assertEquals("14th July, 2018", text(dayTwo, R.id.title));
        assertEquals(R.drawable.dress_code_day_two_bg, shadowOf(dayTwo.findViewById(R.id.dress_rel).getBackground()).getCreatedFromResId());

        Fragment one = new DayOneDress();
        Fragment two = new DayTwoDress();
        // commitNow attaches both fragments at once, so getView is non-null on the next lines.
        dress.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, one).add(android.R.id.content, two).commitNow();
        assertEquals(R.drawable.dress_code_day_one_bg, shadowOf(one.getView().getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dress_code_day_two_bg, shadowOf(two.getView().getBackground()).getCreatedFromResId());
    }

    @Test
    public void comingSoonShowsItsText() {
        Activity soon = Robolectric.buildActivity(ComingSoon.class).setup().get();
        assertEquals("COMING SOON", text(soon, R.id.coming_tv));
    }
}
