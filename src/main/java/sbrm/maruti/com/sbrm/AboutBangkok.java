/*
 * Shows a fixed information screen about Bangkok: fonts are loaded from assets and applied to the
 * heading and body views, and five views get hard-coded paragraphs whose leading word or label is
 * tinted. All the work runs once in onCreate after the layout is inflated, and nothing is fetched
 * or stored beyond the activity's own fields.
 */
package sbrm.maruti.com.sbrm;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class AboutBangkok extends AppCompatActivity {

    /**
     * Loaded once in onCreate from the asset paths in Constants and reused for every view below,
     * so each font file is read only once per screen.
     */
    Typeface regular, bold;
    TextView heading, tv1, tvClothing, tvMoney, tvLanguage, tvb6, tvW1, tvW2, tvW3, tvW4, tv2;

    /**
     * Each spannable pairs one paragraph from ss with a coloured prefix span; they are kept as
     * fields but are only used inside onCreate.
     */
    SpannableString spannableStringTv1, spannableStringTv2, spannableStringClothing, spannableStringMoney, spannableStringLanguage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call, or every lookup returns null
        // and the setTypeface calls that follow throw NullPointerException.
        setContentView(R.layout.activity_about_bangkok);

        regular = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_REGULAR);
        bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);

        heading = findViewById(R.id.title);
        heading.setTypeface(bold);

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tvClothing = findViewById(R.id.tv_clothing);
        tvMoney = findViewById(R.id.tv_money);
        tvLanguage = findViewById(R.id.tv_language);
        tvb6 = findViewById(R.id.tvb6);
        tvW1 = findViewById(R.id.tvW1);
        tvW2 = findViewById(R.id.tvW2);
        tvW3 = findViewById(R.id.tvW3);
        tvW4 = findViewById(R.id.tvW4);


        // tvb6 and tvW1 to tvW4 get the regular font here but no text in this method, so they show
        // whatever text the layout gives them.
        tv1.setTypeface(regular);
        tv2.setTypeface(regular);
        tvLanguage.setTypeface(regular);
        tvMoney.setTypeface(regular);
        tvClothing.setTypeface(regular);
        tvb6.setTypeface(regular);
        tvW1.setTypeface(regular);
        tvW2.setTypeface(regular);
        tvW3.setTypeface(regular);
        tvW4.setTypeface(regular);

        // Paragraphs are read by position: 0 and 1 are the two intros, while 2, 3 and 4 each begin
        // with an upper-case label and a colon that the spans below tint.
        String ss[] = {"Bangkok, a city where the familiar and the exotic collide like the flavours on a plate of p\u00e0t tai. Bangkok welcomes more visitors than any other city in the world and it doesn't take long to realize why.",
                "Bangkok, is a city of contrast with action at every turn. Bangkok is always among the world's top tourist destinations. The city is a true tourist paradise, proved by the growing number of travelers coming each year.","CLOTHING: Typical summer clothing fashionable clothes are best suited for people who wish to visit Bangkok.", "MONEY: The currency of Thailand is the 'Baht'. One Baht is divided into 100 Satang, although the smallest coin now in circulation is 25 Satang. Major credit cards -- Visa, MasterCard and American Express are accepted at most hotels and restaurants. Department stores and other large shops will also generally accept all cards.", "LANGUAGE: The official language of Bangkok is Thai. Also very less people in Bangkok can understand and speak English.", ""};

        spannableStringTv1 = new SpannableString(ss[0]);
        // The span end is exclusive, so 0 to 7 tints exactly "Bangkok" (7 characters) and leaves
        // the comma plain; EXCLUSIVE_EXCLUSIVE stops the span from growing if text is inserted at
        // either edge.
        spannableStringTv1.setSpan(new ForegroundColorSpan(Color.parseColor("#fdeb3f")), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringTv2 = new SpannableString(ss[1]);
        spannableStringTv2.setSpan(new ForegroundColorSpan(Color.parseColor("#fdeb3f")), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringClothing = new SpannableString(ss[2]);
        // 0 to 9 covers "CLOTHING:", which is eight letters plus the colon; each end index is tied
        // to its label's length, so rewording a label means changing its number too.
        spannableStringClothing.setSpan(new ForegroundColorSpan(Color.parseColor("#fdeb3f")), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringMoney = new SpannableString(ss[3]);
        // "MONEY:" is six characters, so its span ends at 6.
        spannableStringMoney.setSpan(new ForegroundColorSpan(Color.parseColor("#fdeb3f")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringLanguage = new SpannableString(ss[4]);
        // "LANGUAGE:" is nine characters, the same length as "CLOTHING:".
        spannableStringLanguage.setSpan(new ForegroundColorSpan(Color.parseColor("#fdeb3f")), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Passing the SpannableString rather than a plain String keeps the coloured span when the
        // view shows the text.
        tv1.setText(spannableStringTv1);
        tv2.setText(spannableStringTv2);
        tvLanguage.setText(spannableStringLanguage);
        tvMoney.setText(spannableStringMoney);
        tvClothing.setText(spannableStringClothing);

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
