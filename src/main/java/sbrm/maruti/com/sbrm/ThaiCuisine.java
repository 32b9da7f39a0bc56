/*
 * Lists three Thai restaurants and opens EatDetailsActivity for the one tapped, passing its
 * details as Intent extras. The parallel arrays content, imgses, address and distance are indexed
 * by restaurant: 0 for baanTv, 1 for siamTv and 2 for mayTv. An entry added or moved in one array
 * must therefore be matched in the others. onCreate binds the views, styles the bar title with the
 * bold asset font and wires the tap handlers. The back arrow and the system back button both go
 * through onBackPressed, which finishes the activity.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class ThaiCuisine extends AppCompatActivity {
    TextView baanTv, siamTv, mayTv, heading;
    Typeface regular_bold;
    ImageView backArrow;
    /**
     * One description per restaurant, sent unchanged as the "content" extra, so its non-breaking
     * spaces and line breaks reach the details screen as written.
     */
    String content[] = {"Baan\u00a0Khanitha\u00a0has been spicing up the city\u2019s fine-dining scene with\u00a0classic Thai recipes.\n" +
            "\n" + "The menu offers a great selection of classic Thai delicacies with a heavy spotlight on Ayutthaya\u00a0giant river prawns cooked in different styles, including a bold and\u00a0flavor-packed green curry (B990). Other signature dishes look to a spicy\u00a0pomelo salad with shrimps, chicken in coconut milk and galangal soup, and\u00a0a delicious mango sticky rice. The restaurant grows their produce at their own organic farm in\u00a0Khao\u00a0Yai so you are promised fresh, pesticide-free greens and veggies in every meal."
            , "With its delightful comingling of Thai and Western styles, this deli-inspired outlet spans the culinary divide with freshly-baked pastries, authentic Thai cuisine and a splendid afternoon tea service featuring fine-grade tea leaves sourced from the hills of Northern Thailand. A welcoming area with comfy sofas, this is the ideal spot for a swift yet supremely satisfying lunch.", "May Veggie home\u00a0is vegan, so it doesn\u2019t use any animal products, including milk, eggs or honey.\u00a0\n" +
            "Its menu is a homey hodgepodge of 60 comfort dishes from various cuisines, yet with the zesty Thai fare as its highlight.\u00a0"};
    /**
     * Drawable resource ids sent as the int "image" extra, so each position must line up with the
     * same position in content and address.
     */
    int[] imgses = {R.drawable.baan_pg, R.drawable.siam_bg, R.drawable.may_bg};
    String address[] = {"31\u00a0Sukhumvit 53\u00a0Alley,\u00a0Khwaeng\u00a0Khlong Tan\u00a0Nuea,\u00a0Khet\u00a0Watthana, Krung\u00a0Thep\u00a0Maha\u00a0Nakhon 10110, Thailand", "Bangkok Marriott Marquis Queen's Park, Lobby Level, 199\u00a0Soi\u00a0Sukhumvit\u00a0Klong, Ton,\u00a0Klong\u00a0Toey", "8/3\u00a0Soi 16\u00a0Ratchadapisek Road -\u00a0Asoke\u00a0Sukhumvit"};
    String hours[] = {"Daily 11:00 Am to 11:00 PM", "Daily 07:00 Am to 11:00 PM", "Daily 11:00 Am to 10:00 PM"};
    /**
     * Preformatted display strings rather than numbers, since they are only forwarded as text in
     * the "distance" extra.
     */
    String distance[] = {"17 min / 4.1 Km", "25 min / 6.7 Km", "6.4\u00a0Kms"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thai_cuisine);
        // The font is loaded from app assets on every onCreate, using the path held in
        // Constants.TYPEFACE_BOLD.
        regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);

        baanTv = findViewById(R.id.baan);
        siamTv = findViewById(R.id.siam);
        mayTv = findViewById(R.id.veggie);
        heading=findViewById(R.id.app_bat_title);
        backArrow=findViewById(R.id.back_arrow);
        heading.setTypeface(regular_bold);
        heading.setText("Thai Cuisine");
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The three handlers differ only in the index they read and the TextView they take the
        // title from. Tapping baanTv sends address[0], content[0], imgses[0] and distance[0].
        baanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ThaiCuisine.this, EatDetailsActivity.class);
                intent.putExtra("address", address[0]);
                intent.putExtra("content", content[0]);
                intent.putExtra("image", imgses[0]);
                // The title is read from the tapped TextView at click time, so it follows the
                // layout's text rather than any array here.
                intent.putExtra("title", baanTv.getText().toString());
                intent.putExtra("distance", distance[0]);
                startActivity(intent);


            }
        });
        siamTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ThaiCuisine.this, EatDetailsActivity.class);
                intent.putExtra("address", address[1]);
                intent.putExtra("content", content[1]);
                intent.putExtra("image", imgses[1]);
                intent.putExtra("title", siamTv.getText().toString());
                intent.putExtra("distance", distance[1]);

                startActivity(intent);

            }
        });
        // Index 2 ties this row to the last entry of each parallel array.
        mayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ThaiCuisine.this, EatDetailsActivity.class);
                intent.putExtra("address", address[2]);
                intent.putExtra("content", content[2]);
                intent.putExtra("image", imgses[2]);
                intent.putExtra("title", mayTv.getText().toString());
                intent.putExtra("distance", distance[2]);
                startActivity(intent);

            }
        });


    }

    @Override
    public void onBackPressed() {
        // This finishes directly instead of calling the superclass, so the back arrow and the
        // hardware back key close the screen the same way.
        finish();
    }
}
