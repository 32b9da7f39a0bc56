/*
 * Converts a typed amount between Thai baht and one of three currencies, chosen by tapping the
 * INR, USD or JPY labels, and shows the result in bhatTv. Every listener reads the shared fields
 * selected and isBhatConversionActive and the three rate fields. In the baht direction the amount
 * is multiplied by the rate; in the reverse direction it is divided. The switch image flips the
 * direction, the currency labels change the selection, and the text watcher recomputes on each
 * edit. Rates start at fixed defaults and are overwritten by findRate as each network reply
 * arrives.
 */
package sbrm.maruti.com.sbrm;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.responsemodel.RatesResponse;
import sbrm.maruti.com.sbrm.utils.Constants;

public class CurrencyActivity extends AppCompatActivity {
  TextView heading,selectTv,thaiTv,bhatTv,inrTv,usTv,yenTv,title;
    Typeface regular,regular_bold;
    EditText amount;
    /**
     * Currency chosen in the tabs: 1 is INR, 2 is USD, 3 is JPY. It starts at 1, which matches the
     * INR tab highlighted in onCreate.
     */
    int selected=1;
    /**
     * True while the amount is converted into baht by multiplying by the rate. False after the
     * switch image reverses the direction, when the amount is divided instead.
     */
    boolean isBhatConversionActive=true;
    boolean isReverseConversionTrue=false;
    ImageView switchImage;
    /**
     * Starting rates, used until findRate replaces them. In baht mode the amount is multiplied by
     * one of these, so 100 at 0.48 gives 48.00.
     */
    double inrRate=0.48;
    double usRate=33.16;
    double yenRate=0.30;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);
        regular=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_REGULAR);
        regular_bold=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);
        // Shared by the tab and text listeners so their results show two decimals, e.g. 48 shows
        // as 48.00. The switch handler uses round() instead.
        final DecimalFormat precision = new DecimalFormat("0.00");
        title=findViewById(R.id.title);
        amount=findViewById(R.id.amount);
        heading=findViewById(R.id.title_tv);
        heading.setTypeface(regular_bold);
        title.setTypeface(regular_bold);

        switchImage=findViewById(R.id.switch_t);
        // thaiTv and bhatTv are assigned further down in onCreate. This listener uses them only
        // once clicked, which happens after onCreate has finished.
        switchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Going from baht mode to reverse mode: the title shows "Thai Baht", the label
                // becomes "Amount", and the current amount is divided by the selected rate.
                if (isBhatConversionActive)
                {
                  title.setVisibility(View.VISIBLE);
                  title.setText("Thai Baht");
                  thaiTv.setText("Amount");

                  // The flags are flipped before the recompute, so the division branch below is
                  // the one taken.
                  isReverseConversionTrue=true;
                  isBhatConversionActive=false;

                    if (hasAmount()) {
                      Double d = Double.parseDouble(amount.getText().toString());
                      Log.d("AMNT: ",""+d);
                      if (!isBhatConversionActive) {
                          if (selected==1)
                          {
                              // Example: 100 with inrRate 0.48 gives 208.333..., which round()
                              // turns into 208.33. The value is shown through plain string
                              // concatenation, so a whole result shows as e.g. 50.0 rather than
                              // 50.00.
                              double b=d/inrRate;
                              double c=round(b,2);
                              bhatTv.setText(c+"");

                          }
                          else if (selected==2)
                          {
                              double b=d/usRate;
                              double c=round(b,2);
                              bhatTv.setText(c+"");
                          }
                          else if (selected==3)
                          {
                              double b=d/yenRate;
                              double c=round(b,2);

                              bhatTv.setText(c+"");
                          }

                      }
                      else {
                          if (selected==1)
                          {
                              double b=d*inrRate;
                              double c=round(b,2);
                              bhatTv.setText(c+"");

                          }
                          else if (selected==2)
                          {
                              double b=d*usRate;
                              double c=round(b,2);
                              bhatTv.setText(c+"");
                          }
                          else if (selected==3)
                          {
                              double b=d*yenRate;
                              double c=round(b,2);
                              bhatTv.setText(c+"");
                          }
                      }
                   }
                    else
                    {
                        // When the field is empty or not a number, the result is cleared here.
                        bhatTv.setText("");
                    }

                }
                else {

                    // Back to baht mode: the title is hidden, the label is restored, and the
                    // amount is multiplied by the selected rate.
                    title.setVisibility(View.INVISIBLE);
                    thaiTv.setText("Thai Baht");
                    // The flags are set before recomputing, so the multiplication branch below is
                    // the one taken.
                    isBhatConversionActive=true;
                    isReverseConversionTrue=false;


                    if (hasAmount()) {
                        Double l = Double.parseDouble(amount.getText().toString());
                        Log.d("factor",""+l);
                        if (!isBhatConversionActive) {
                            if (selected==1)
                            {
                                double b=l/inrRate;
                                double c=round(b,2);
                                bhatTv.setText(c+"");

                            }
                            else if (selected==2)
                            {
                                double b=l/usRate;
                                double c=round(b,2);
                                bhatTv.setText(c+"");
                            }
                            else if (selected==3)
                            {
                                double b=l/yenRate;
                                double c=round(b,2);

                                bhatTv.setText(c+"");
                            }

                        }
                        else {
                            if (selected==1)
                            {
                                // Example: 100 with inrRate 0.48 gives 48.0 after round().
                                double b=l*inrRate;
                                double c=round(b,2);
                                bhatTv.setText(c+"");

                            }
                            else if (selected==2)
                            {
                                double b=l*usRate;
                                double c=round(b,2);
                                bhatTv.setText(c+"");
                            }
                            else if (selected==3)
                            {
                                double b=l*yenRate;
                                double c=round(b,2);
                                bhatTv.setText(c+"");
                            }
                        }
                    }
                    else
                    {
                        bhatTv.setText("");
                    }

                }
            }
        });
        selectTv=findViewById(R.id.select_tv);
        thaiTv=findViewById(R.id.thai_tv);
        bhatTv=findViewById(R.id.bhat);
        inrTv=findViewById(R.id.inr);
        usTv=findViewById(R.id.us);
        yenTv=findViewById(R.id.yen);
        amount.setTypeface(regular_bold);
        selectTv.setTypeface(regular_bold);
        thaiTv.setTypeface(regular_bold);
        bhatTv.setTypeface(regular_bold);
        inrTv.setTypeface(regular_bold);
        usTv.setTypeface(regular_bold);
        yenTv.setTypeface(regular_bold);
        // INR starts highlighted because selected starts at 1.
        inrTv.setBackgroundColor(Color.parseColor("#fdeb3f"));
        inrTv.setTextColor(Color.parseColor("#444444"));

       inrTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Only a change of currency restyles and recomputes; tapping the active tab does
               // nothing.
               if(selected!=1) {
                   selected = 1;   //INR

                   // Both other tabs are reset to the plain style, then this one is highlighted.
                   usTv.setBackgroundResource(R.drawable.white_drawable);
                   usTv.setTextColor(Color.parseColor("#ffffff"));
                   yenTv.setBackgroundResource(R.drawable.white_drawable);
                   yenTv.setTextColor(Color.parseColor("#ffffff"));
                   inrTv.setBackgroundColor(Color.parseColor("#fdeb3f"));
                   inrTv.setTextColor(Color.parseColor("#444444"));
                  // Recomputes in the current direction. When the field is not a number, the
                  // earlier result stays on screen.
                  if (hasAmount())
                  {
                      if (isBhatConversionActive) {
                          Double l = Double.parseDouble(amount.getText().toString());
                          double d=l * inrRate;
                          bhatTv.setText(""+precision.format(d));
                      } else {
                          Double l = Double.parseDouble(amount.getText().toString());
                          double d=l / inrRate;
                          bhatTv.setText(""+precision.format(d));
                      }
                  }
               }
           }
       });


        // Same steps as the INR tab, with selection 3 and yenRate.
        yenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selected!=3) {
                    selected = 3;   //YEN
                    usTv.setBackgroundResource(R.drawable.white_drawable);
                    usTv.setTextColor(Color.parseColor("#ffffff"));
                    inrTv.setBackgroundResource(R.drawable.white_drawable);
                    inrTv.setTextColor(Color.parseColor("#ffffff"));
                    yenTv.setBackgroundColor(Color.parseColor("#fdeb3f"));
                    yenTv.setTextColor(Color.parseColor("#444444"));
                    if (hasAmount()){
                        if (isBhatConversionActive) {
                            Double original = Double.parseDouble(amount.getText().toString());
                            double calculatedAmount=original*yenRate;
                            bhatTv.setText(""+precision.format(calculatedAmount));
                        } else {
                            Double original = Double.parseDouble(amount.getText().toString());
                            double calculatedAmount=original/yenRate;
                            bhatTv.setText(""+precision.format(calculatedAmount));
                        }

                    }
                }
            }
        });
        // Same steps as the INR tab, with selection 2 and usRate.
        usTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selected!=2) {
                    selected = 2;   //US Dollar
                    inrTv.setBackgroundResource(R.drawable.white_drawable);
                    inrTv.setTextColor(Color.parseColor("#ffffff"));
                    yenTv.setBackgroundResource(R.drawable.white_drawable);
                    yenTv.setTextColor(Color.parseColor("#ffffff"));
                    usTv.setBackgroundColor(Color.parseColor("#fdeb3f"));
                    usTv.setTextColor(Color.parseColor("#444444"));
                    if (hasAmount())
                    {
                        if (isBhatConversionActive) {
                            Double original = Double.parseDouble(amount.getText().toString());
                            double calculatedAmount=original*usRate;
                            bhatTv.setText(""+precision.format(calculatedAmount));
                        } else {
                            Double original = Double.parseDouble(amount.getText().toString());
                            double calculatedAmount=original/usRate;
                            bhatTv.setText(""+precision.format(calculatedAmount));
                        }

                    }
                }
            }
        });


        // Only afterTextChanged does work: on each edit it recalculates using the current
        // direction and selection.
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the text does not parse, bhatTv keeps its previous value.
                if (hasAmount())
                {
                    Double original = Double.parseDouble(amount.getText().toString());
                    if (isBhatConversionActive) {

                        if (selected==1)
                        {
                            double calculatedAmount=original*inrRate;
                            bhatTv.setText(""+precision.format(calculatedAmount));

                        }
                        else if (selected==2)
                        {
                            double calculatedAmount=original*usRate;
                            bhatTv.setText(""+precision.format(calculatedAmount));
                        }
                        else if (selected==3)
                        {
                            double calculatedAmount=original*yenRate;
                            bhatTv.setText(""+precision.format(calculatedAmount));
                        }

                    }
                    else {
                        if (selected==1)
                        {
                            // Reverse direction example: 100 with usRate 33.16 gives 3.0156...,
                            // formatted as 3.02.
                            double calculatedAmount=original/inrRate;
                            bhatTv.setText(""+precision.format(calculatedAmount));

                        }
                        else if (selected==2)
                        {
                            double calculatedAmount=original/usRate;
                            bhatTv.setText(""+precision.format(calculatedAmount));
                        }
                        else if (selected==3)
                        {
                            double calculatedAmount=original/yenRate;
                            bhatTv.setText(""+precision.format(calculatedAmount));
                        }
                    }

                }
            }
        });
        // These start after all listeners are set. Each call updates one rate field when its reply
        // comes back. A result already on screen is not recomputed until the next edit or tab
        // change.
        findRate("INR");
        findRate("USD");
        findRate("JPY");
    }
    /**
     * True when the amount field holds a number; empty, a lone "." or "-" does not.
     */
    private boolean hasAmount() {
        try {
            Double.parseDouble(amount.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    /**
     * Rounds half up to the given number of places by scaling by 10^places, rounding to a long and
     * scaling back. With 2 places, 208.333 becomes 20833.3, then 20833, then 208.33. Negative
     * places throw IllegalArgumentException.
     */
    public double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        Log.d("factor",""+tmp);

        return (double) tmp / factor;
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Requests rates for base and stores the baht figure from the reply in the rate field that
     * matches base. The base strings here must match those passed from onCreate. A failed call or
     * an empty body leaves the current rate unchanged.
     */
    private void findRate(final String base)
    {
        Webservice webservice= ApiClient.getRetrofitClient("https://api.fixer.io/").create(Webservice.class);

        webservice.getRates(base).enqueue(new Callback<RatesResponse>() {
            @Override
            public void onResponse(Call<RatesResponse> call, Response<RatesResponse> response) {
                if (response.body()!=null) {

                    // The rate arrives as a string and is parsed. A base other than the three
                    // handled is ignored.
                    Double i=Double.parseDouble(response.body().getRate().getBhat());
                    if (base.equals("INR"))
                    inrRate=i;
                    else if (base.equals("USD"))
                         usRate=i;
                    else if (base.equals("JPY"))
                        yenRate=i;
                }
            }

            @Override
            public void onFailure(Call<RatesResponse> call, Throwable t) {

            }
        });

    }
}
