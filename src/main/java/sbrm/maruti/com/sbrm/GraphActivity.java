/*
 * Displays two fixed hotel addresses and opens a map view at fixed coordinates when either row is
 * tapped. onCreate loads the two typefaces, applies bold to the headings and address text, and
 * fills both rows from the addresses array. Each row sends an ACTION_VIEW intent whose maps URL
 * carries a latitude, longitude and a label in parentheses.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class GraphActivity extends AppCompatActivity {

    TextView hotel_address,secondHotel,heading,tv1,tv2;
    Typeface regular,regular_bold;
    RelativeLayout add_rel,sec_rel;
    /**
     * Index 0 fills the first row and index 1 the second; each entry puts the name on one line and
     * the address after the newline.
     */
    String[] addresses = {"Amari Watergate Bangkok\n" +
            "847 Phetchaburi Rd, Makkasan, Khet Ratchathewi, Krung Thep Maha Nakhon 10400, Thailand","Centara Grand at CentralWorld\n" +
            "999/99 Rama 1 Road, Pathumwan, 10330, Bangkok, Thailand"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        regular = Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_REGULAR);
        regular_bold = Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);
        hotel_address = findViewById(R.id.first_hotel);
        secondHotel = findViewById(R.id.second_hotel);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv1.setTypeface(regular_bold);
        tv2.setTypeface(regular_bold);
        secondHotel.setTypeface(regular_bold);
        hotel_address.setTypeface(regular_bold);
        add_rel = findViewById(R.id.add_rel);
        sec_rel = findViewById(R.id.sec_rel);
        hotel_address.setText(addresses[0]);
        secondHotel.setText(addresses[1]);
        add_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query form "loc:lat,lng (label)" pins the point with the label; whichever
                // installed app claims the URL handles it.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?q=loc:"
                                + 13.7510197
                                + "," + 100.5401247
                                + " (" + "Amari Watergate" + ")"));
                startActivity(intent);
            }
        });
        sec_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?q=loc:"
                                + 13.7477129
                                + "," + 100.5386987
                                + " (" + "Centara Grand" + ")"));
                startActivity(intent);
            }
        });
        // Looked up after the listeners are set; it only receives the bold typeface.
        heading = findViewById(R.id.title);
        heading.setTypeface(regular_bold);
    }
}
