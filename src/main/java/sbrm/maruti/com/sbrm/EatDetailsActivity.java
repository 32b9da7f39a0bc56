/*
 * Detail screen for one eating place, filled entirely from intent extras. "image" gives the
 * background drawable id, and "hours", "title", "content", "address" and "contact" give the texts.
 * onCreate binds the views and sets the background. It applies the regular font to body text and
 * labels and the bold font to the two titles, then copies the strings into their views.
 */
package sbrm.maruti.com.sbrm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class EatDetailsActivity extends AppCompatActivity {
    TextView content, heading, address, pageTitle, contact , contactTv, hours, hoursTv;
    TextView addressTv;
    RelativeLayout background;
    Typeface regular, regular_bold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eat_details);

        heading = findViewById(R.id.title);
        content = findViewById(R.id.content);
        address = findViewById(R.id.address);
        addressTv = findViewById(R.id.tv_address);
        background = findViewById(R.id.background);
        hours = findViewById(R.id.hours);
        hoursTv = findViewById(R.id.tv_hours);
        pageTitle = findViewById(R.id.page_title);
        contactTv = findViewById(R.id.tv_contact);
        contact = findViewById(R.id.contact);

        // An absent "image" extra yields 0 here.
        background.setBackgroundResource(getIntent().getIntExtra("image", 0));

        regular = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_REGULAR);
        regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);

        address.setTypeface(regular);
        // The views named with a tv prefix are labels that only receive a font here; their text
        // comes from the layout.
        addressTv.setTypeface(regular);
        content.setTypeface(regular);
        heading.setTypeface(regular_bold);
        pageTitle.setTypeface(regular_bold);
        contact.setTypeface(regular);
        contactTv.setTypeface(regular);
        hours.setTypeface(regular);
        hoursTv.setTypeface(regular);

        // getStringExtra returns null for a missing key, and TextView shows null as empty text.
        hours.setText(getIntent().getStringExtra("hours"));
        heading.setText(getIntent().getStringExtra("title"));
        content.setText(getIntent().getStringExtra("content"));
        address.setText(getIntent().getStringExtra("address"));
        contact.setText(getIntent().getStringExtra("contact"));
    }
    @Override
    public void onBackPressed() {
       finish();
    }
}
