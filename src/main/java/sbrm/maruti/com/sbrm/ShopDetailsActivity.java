/*
 * Shows the details of one place, taking everything it displays from the launching intent: a
 * background image resource, title, distance and, when present, content, route, hours, address and
 * an address flag. onCreate loads a regular and a bold font from assets, binds the views, and
 * picks one of two layouts. A non-empty "content" fills the top section and hides each row whose
 * text is empty; an empty "content" hides the top section and shows the other layout instead.
 */
package sbrm.maruti.com.sbrm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class ShopDetailsActivity extends AppCompatActivity {
    Typeface regular, regular_bold;
    /**
     * The four store labels and the heading use the bold face; the body, address, hours, route and
     * distance texts use the regular face.
     */
    TextView heading, content, address, addressTv, hours, hoursTv, route, routeTv, distance, distanceTv,
    paragonTv, palladiumTv, bigTv, mbkTv;
    LinearLayout topLayout;
    RelativeLayout background, distanceLayout, otherLayout, routeLayout, addressLayout, hoursLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details);

        regular = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_REGULAR);
        regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);

        heading = findViewById(R.id.title);
        content = findViewById(R.id.content);
        address = findViewById(R.id.address);
        addressTv = findViewById(R.id.tv_address);
        hours = findViewById(R.id.hours);
        hoursTv = findViewById(R.id.tv_hours);
        topLayout = findViewById(R.id.top_layout);
        background = findViewById(R.id.background);
        distanceLayout=findViewById(R.id.distane_l);
        otherLayout = findViewById(R.id.bottom_layout);
        routeLayout = findViewById(R.id.route_l);
        route = findViewById(R.id.route);
        routeTv = findViewById(R.id.tv_route);
        distance = findViewById(R.id.distance);
        distanceTv = findViewById(R.id.tv_distance);

        // The resource id defaults to 0 when the extra is absent, and setBackgroundResource(0)
        // leaves the background empty.
        background.setBackgroundResource(getIntent().getIntExtra("image",0));

        paragonTv = findViewById(R.id.paragon);
        palladiumTv = findViewById(R.id.mall);
        bigTv = findViewById(R.id.big);
        mbkTv = findViewById(R.id.mbk);

        distanceTv.setTypeface(regular);
        distance.setTypeface(regular);

        addressLayout = findViewById(R.id.address_l);
        hoursLayout = findViewById(R.id.hours_l);

        // Distance is filled whichever layout is chosen below, since its text does not depend on
        // "content".
        distance.setText(getIntent().getStringExtra("distance"));

        palladiumTv.setTypeface(regular_bold);
        paragonTv.setTypeface(regular_bold);
        mbkTv.setTypeface(regular_bold);
        bigTv.setTypeface(regular_bold);

        hoursTv.setTypeface(regular);
        hours.setTypeface(regular);

        address.setTypeface(regular);
        addressTv.setTypeface(regular);

        content.setTypeface(regular);
        heading.setTypeface(regular_bold);

        routeTv.setTypeface(regular);
        route.setTypeface(regular);

        heading.setText(getIntent().getStringExtra("title"));
        // The intent must carry a "content" string. An empty one hides topLayout and shows
        // otherLayout, and the route, hours and address extras are then not read.
        if(getIntent().getStringExtra("content").equals("")){
            topLayout.setVisibility(View.GONE);
            otherLayout.setVisibility(View.VISIBLE);
        }else{
            content.setText(getIntent().getStringExtra("content"));
            // When "add_flag" is false or absent, the address label becomes "How to get there :";
            // true keeps the layout's own label.
            if(!getIntent().getBooleanExtra("add_flag",false)){
                addressTv.setText("How to get there :");
            }

            // Route, hours and address are each checked on their own. For example, empty hours
            // with a non-empty address hides only hoursLayout and still shows the address row.
            if(getIntent().getStringExtra("route").equals("")){
                routeLayout.setVisibility(View.GONE);
            }else{
                route.setText(getIntent().getStringExtra("route"));
            }

            if(getIntent().getStringExtra("hours").equals("")){
                hoursLayout.setVisibility(View.GONE);
            }else{
                hours.setText(getIntent().getStringExtra("hours"));
            }

            if(getIntent().getStringExtra("address").equals("")){
                addressLayout.setVisibility(View.GONE);
            }else{
                address.setText(getIntent().getStringExtra("address"));
            }


        }
    }

    /**
     * Finishes directly so back returns to the screen that opened these details.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
