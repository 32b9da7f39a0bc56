/*
 * Shows one place's details taken entirely from intent extras: background image, title, content,
 * distance, address, hours, admission and location. onCreate binds each value view and its label,
 * applies the regular font to all of them but the bold heading, and fills in the text. Each
 * optional row (hours, admission, location and address) is hidden when its extra is an empty
 * string. Nothing is loaded from the network or stored, so the launching screen supplies every
 * value.
 */
package sbrm.maruti.com.sbrm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class PlacesVisitDetails extends AppCompatActivity {
    TextView heading,content,address,distance,location,admission,hours,addressTv,distanceTv,locationTv,admissionTv,hoursTv;
    RelativeLayout background,addressLayout,admissionLayout,distanceLayout,hoursLayout,locationLayout;
    Typeface regular,regular_bold;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_places_visit_details);
        heading=findViewById(R.id.title);
        content=findViewById(R.id.content);
        address=findViewById(R.id.address);
        addressTv=findViewById(R.id.tv_address);
        hours=findViewById(R.id.hours);
        hoursTv=findViewById(R.id.tv_hours);
        admission=findViewById(R.id.admission);
        admissionTv=findViewById(R.id.tv_admission);
        location=findViewById(R.id.location);
        locationTv=findViewById(R.id.tv_location);
        addressLayout=findViewById(R.id.address_l);
        admissionLayout=findViewById(R.id.admission_l);
        distanceLayout=findViewById(R.id.distane_l);
        hoursLayout=findViewById(R.id.hours_l);
        locationLayout=findViewById(R.id.location_l);
        background=findViewById(R.id.background);
        distance=findViewById(R.id.distance);
        distanceTv=findViewById(R.id.tv_distance);

        // The "image" extra is a drawable resource id. An absent extra gives 0, and a resource id
        // of 0 removes the background.
        background.setBackgroundResource(getIntent().getIntExtra("image",0));
        regular=  Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_REGULAR);
        regular_bold=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);
        distanceTv.setTypeface(regular);
        distance.setTypeface(regular);
        admissionTv.setTypeface(regular);
        admission.setTypeface(regular);
        hoursTv.setTypeface(regular);
        hours.setTypeface(regular);
        address.setTypeface(regular);
        addressTv.setTypeface(regular);
        content.setTypeface(regular);
        heading.setTypeface(regular_bold);
        location.setTypeface(regular);
        locationTv.setTypeface(regular);
        // Distance has no empty-string check, so its row is never hidden here.
        distance.setText(getIntent().getStringExtra("distance"));
        heading.setText(getIntent().getStringExtra("title"));
        content.setText(getIntent().getStringExtra("content"));
        address.setText(getIntent().getStringExtra("address"));
        // An empty value hides the whole row, label included, instead of showing a label with
        // nothing after it. The same rule is repeated for admission and location below.
        if (getIntent().getStringExtra("hours").equals("")){
            hoursLayout.setVisibility(View.GONE);
        }
        else {
            hours.setText(getIntent().getStringExtra("hours"));
        }
        if (getIntent().getStringExtra("admission").equals("")){
            admissionLayout.setVisibility(View.GONE);
        }
        else {
            admission.setText(getIntent().getStringExtra("admission"));
        }
        if (getIntent().getStringExtra("location").equals("")){
            locationLayout.setVisibility(View.GONE);
        }
        else {
            location.setText(getIntent().getStringExtra("location"));
        }
        // The address text was already set above, so this branch only switches the row's
        // visibility. It sets VISIBLE explicitly in the non-empty case.
        if (getIntent().getStringExtra("address").equals("")){
            addressLayout.setVisibility(View.GONE);
        }
        else {
            addressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so back goes to whichever screen opened this one.
        finish();
    }
}
