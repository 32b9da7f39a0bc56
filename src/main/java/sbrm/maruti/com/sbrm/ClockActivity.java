/*
 * Shows four analog clocks with matching digital times for India, Tokyo, Bangkok and New York.
 * They are set once from onCreate, and this class does not refresh them afterwards. Each setTimeIn
 * method reads a Calendar in its own zone, passes the 24-hour hour and the minute to its
 * ClockView, and writes zero-padded text. India's text uses a 12-hour form with AM/PM, and the
 * other three use 24-hour text. All labels and the heading use the bold asset typeface.
 */
package sbrm.maruti.com.sbrm;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

import sbrm.maruti.com.sbrm.customview.ClockView;
import sbrm.maruti.com.sbrm.utils.Constants;

public class ClockActivity extends AppCompatActivity {

    ClockView indiaClock,tokyoClock,bangkokClock,newYorkClock;
    Typeface regular_bold,regular;
    TextView tokyoTv,indiaTv,ustv,bangkokTv;
    TextView indiaTime,tokyoTime,bangTime,yorkTime;
    Toolbar toolbar;
    TextView heading;
    ImageView backArrow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);


        heading=findViewById(R.id.app_bat_title);
        toolbar =findViewById(R.id.app_bar);
        // Colours the toolbar from a hex string, which Color.parseColor turns into an ARGB int.
        toolbar.setBackgroundColor(Color.parseColor("#040c53"));
        backArrow=findViewById(R.id.back_arrow);
        bangTime=findViewById(R.id.bangkok_time);
        yorkTime=findViewById(R.id.york_time);
        tokyoTime=findViewById(R.id.tokyo_time);
        indiaTime=findViewById(R.id.india_time);


        indiaClock=findViewById(R.id.india_clock);
        tokyoClock=findViewById(R.id.tokyo_clock);
        bangkokClock=findViewById(R.id.bang_clock);
        newYorkClock=findViewById(R.id.york_clock);

        indiaTv=findViewById(R.id.india_tv);
        tokyoTv=findViewById(R.id.tokyo_tv);
        ustv=findViewById(R.id.newyork_tv);
        bangkokTv=findViewById(R.id.bangkok_tv);



        // Both typefaces are loaded from assets before any setTypeface call below uses them.
        regular=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_REGULAR);

        regular_bold=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);

        indiaTv.setTypeface(regular_bold);

        tokyoTv.setTypeface(regular_bold);

        ustv.setTypeface(regular_bold);

        bangkokTv.setTypeface(regular_bold);

        indiaTime.setTypeface(regular_bold);

        tokyoTime.setTypeface(regular_bold);

        bangTime.setTypeface(regular_bold);
        yorkTime.setTypeface(regular_bold);
        heading.setTypeface(regular_bold);
        heading.setText("CLOCK");

        // The back arrow goes through onBackPressed, so it closes the screen just as the system
        // back key does.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Each call makes its own Calendar for the current moment, so the four clocks are
        // independent and any order works. If a minute boundary falls between two calls, their
        // minutes can differ by one.
        setTimeInBangkok();
        setTimeInIndia();
        setTimeInNewYory();
        setTimeInTokyo();


    }
    private void setTimeInIndia(){
        // A fixed offset of +05:30 has no daylight saving, so India's time is always UTC plus five
        // and a half hours.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+05:30"));

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute=calendar.get(Calendar.MINUTE);
        // The clock gets HOUR_OF_DAY, 0 to 23, while the text below uses the 12-hour HOUR field.
        indiaClock.setHour(hour);
        indiaClock.setMinute(minute);

        // HOUR is 0 to 11; 0 is shown as 12, as a 12-hour clock does.
        int hour_i = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
        int min_i=calendar.get(Calendar.MINUTE);


        // Calendar.AM_PM is 0 before noon and 1 from noon on.
        int am_pm =calendar.get(Calendar.AM_PM);
        String strAMPM = "AM";
        if(am_pm==1)
            strAMPM = "PM";


        String strHrsToShow = (hour_i < 10) ? "0" + hour_i : hour_i+"";             // If Hour is single digit, then adding '0' before it
        // Minutes are padded the same way, so 5 becomes "05".
        String strMinToShow = (min_i < 10) ? "0" + min_i : min_i+"";

        // 14:05 shows as "02 : 05 PM".
        indiaTime.setText(strHrsToShow + " : " + strMinToShow + " "+strAMPM);
    }

    private void setTimeInTokyo(){
        // Tokyo uses a fixed +09:00 offset with no daylight saving.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+09:00"));
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        tokyoClock.setHour(hour);
        tokyoClock.setMinute(minute);



        // The text reuses HOUR_OF_DAY, so it is 24-hour with no AM/PM: 21:03 shows as "21 : 03".
        int hoursToShow=calendar.get(Calendar.HOUR_OF_DAY);
        int minutesToShow=calendar.get(Calendar.MINUTE);


        String strHrsToShow = (hoursToShow < 10) ? "0" + hoursToShow : hoursToShow+"";             // If Hour is single digit, then adding '0' before it
        String strMinToShow = (minutesToShow < 10) ? "0" + minutesToShow : minutesToShow+"";

        tokyoTime.setText(strHrsToShow + " : " + strMinToShow);
    }
    /**
     * New York in its own time zone, so the time follows daylight saving.
     */
    private void setTimeInNewYory(){
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("America/New_York"));
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        newYorkClock.setHour(hour);
        newYorkClock.setMinute(minute);



        // Also 24-hour, so 9:30 shows as "09 : 30" and 18:45 as "18 : 45".
        int hoursToShow=calendar.get(Calendar.HOUR_OF_DAY);
        int minutesToShow=calendar.get(Calendar.MINUTE);


        String strHrsToShow = (hoursToShow < 10) ? "0" + hoursToShow : hoursToShow+"";             // If Hour is single digit, then adding '0' before it
        String strMinToShow = (minutesToShow < 10) ? "0" + minutesToShow : minutesToShow+"";

        yorkTime.setText(strHrsToShow + " : " + strMinToShow);
    }

    private void setTimeInBangkok(){
        // Bangkok uses a fixed +07:00 offset with no daylight saving.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+07:00"));
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        bangkokClock.setHour(hour);
        bangkokClock.setMinute(minute);



        int hoursToShow=calendar.get(Calendar.HOUR_OF_DAY);
        int minutesToShow=calendar.get(Calendar.MINUTE);


        String strHrsToShow = (hoursToShow < 10) ? "0" + hoursToShow : hoursToShow+"";             // If Hour is single digit, then adding '0' before it
        String strMinToShow = (minutesToShow < 10) ? "0" + minutesToShow : minutesToShow+"";

        // Written in the same 24-hour "HH : MM" form as Tokyo and New York.
        bangTime.setText(strHrsToShow + " : " + strMinToShow);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity, which returns to whatever screen opened it.
        finish();
    }
}
