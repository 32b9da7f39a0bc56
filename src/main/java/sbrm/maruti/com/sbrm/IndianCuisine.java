/*
 * Shows three restaurant entries under the heading "TO EAT". A tap opens EatDetailsActivity with
 * that restaurant's text, image, address, hours and phone number. The five data arrays are
 * parallel: index 0 belongs to the kebab entry, 1 to the ganesha entry and 2 to the charcoal
 * entry, and each click listener reads one fixed index from all of them. Back closes the screen.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class IndianCuisine extends AppCompatActivity {

    TextView heading;
    Typeface regular_bold;
    TextView kebabTv,ganeshaTv,charcoalTv;

    /**
     * content, imgses, address, hours and contact must stay in the same order with one element per
     * entry. Adding a restaurant needs an element in each array plus a view and a listener in
     * onCreate.
     */
    String[] content = {"Expect buffet and a la carte dining at its best here at The Great Kabab factory in " +
            "Sukhumvit. This is an Indian specialty restaurant which offers a unique dining experience, " +
            "and recipes which combine the ancient with the contemporary.\n\nThe very best bit though is that this is an " +
            "'all you can eat' kind of restaurant, so if you take a particular fancy to a tasty fried fish and " +
            "pineapple skewer, rose petal flavoured cottage cheese,"+" fennel-flavoured naan, or curried prawn biryani " +
            "with star anise and mustard seeds, you can ask for more.\n",

            "Sri Ganesha is veggie heaven! Describing itself as a 'pure, " +
                    "homely and authentic south Indian vegetarian restaurant', " +
                    "this unassuming little eatery certainly isn't fancy, " +
                    "but it serves up unusual and exciting southern Indian gastronomy from within its four walls. " +
                    "\n\nFood is served simply on no-frills stainless steel canteen style dishes, " +
                    "leaving the spicy taste sensations to speak for themselves.\nAll dishes are freshly prepared" +
                    " with exquisite ingredients to enhance the delectable Indian flavours and ensure the food" +
                    " is as high quality is possible. And all this at a very affordable price.\n",
            "If the idea of a unique Indian dining experience that's visceral's ensual and exciting sounds too good to miss, you'll want to head on over to Charcoal Tandoor Grill & Mixology, " +
            "where ancient Indian recipes are given creative modern flourishes to produce an intoxicating array of spices and aromas that will make your taste buds sing.\n\nInside this " +
            "restaurant and cocktail lounge a sensual blend of dark woods, industrial decor, carved wooden screens and mellow lighting come together to form a " +
            "romantic, intimate and classy dining space.\n"
    };
    int[] imgses = {R.drawable.kebab_background,R.drawable.ganesh_background,R.drawable.charcoal_background};
    String[] address = {"Majestic Grande, 12 Sukhumvit Soi 2","19/ 13- 14 Sukhumvit Suites, Sukhumvit Soi 13",
    "Fraser Suites Sukhumvit, 5th Floor, Sukhumvit Soi 11"};
    /**
     * The third hours string holds line breaks, so that entry's "hours" extra is a multi-line
     * value.
     */
    String[] hours = {"11:00AM to 11:00PM","10:00AM to 10:00PM","Sun. 12:00PM to 02:45PM\n06:00PM to 11:45PM\nMon-Sat. 06:00PM to 11:45PM"};
    String[] contact = {"+66 2262 2999","+66 2651 1335","+66 2038 5112"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indian_cuisine);

        heading = findViewById(R.id.title);
        // One bold typeface is loaded from assets and shared by the heading and all three entries.
        regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        heading.setTypeface(regular_bold);
        heading.setText("TO EAT");
        kebabTv = findViewById(R.id.kebab);
        ganeshaTv = findViewById(R.id.ganesha);
        charcoalTv = findViewById(R.id.charcoal);
        kebabTv.setTypeface(regular_bold);
        ganeshaTv.setTypeface(regular_bold);
        charcoalTv.setTypeface(regular_bold);

        kebabTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras are keyed "address", "content", "image", "contact", "hours" and
                // "title". "image" carries the drawable resource id as an int, not the image
                // itself.
                Intent intent = new Intent(IndianCuisine.this,EatDetailsActivity.class);
                intent.putExtra("address",address[0]);
                intent.putExtra("content",content[0]);
                intent.putExtra("image",imgses[0]);
                intent.putExtra("contact",contact[0]);
                intent.putExtra("hours",hours[0]);
                // The title is taken from the view's current text, so the detail heading follows
                // whatever the layout shows rather than a string held in this class.
                intent.putExtra("title",kebabTv.getText().toString());
                startActivity(intent);
            }
        });

        ganeshaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IndianCuisine.this,EatDetailsActivity.class);
                intent.putExtra("address",address[1]);
                intent.putExtra("content",content[1]);
                intent.putExtra("image",imgses[1]);
                intent.putExtra("contact",contact[1]);
                intent.putExtra("hours",hours[1]);
                intent.putExtra("title",ganeshaTv.getText().toString());
                startActivity(intent);
            }
        });

        charcoalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IndianCuisine.this,EatDetailsActivity.class);
                intent.putExtra("address",address[2]);
                intent.putExtra("content",content[2]);
                intent.putExtra("image",imgses[2]);
                intent.putExtra("contact",contact[2]);
                intent.putExtra("hours",hours[2]);
                intent.putExtra("title",charcoalTv.getText().toString());
                startActivity(intent);
            }
        });
    }

    /**
     * Back only calls finish(), which closes this screen and returns to the activity below it in
     * the stack.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
