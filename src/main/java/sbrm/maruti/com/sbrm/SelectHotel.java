/*
 * Lets the user pick a hotel and records the choice on the server before moving on to
 * SelectedOptions. Each tap on one of two hotel labels sends that label's text, together with the
 * token, id and mobile values stored in PrefsUtil, through a Retrofit call. On a successful status
 * the code stores a local flag, opens the options screen and finishes itself. Otherwise it stays
 * and shows a toast.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.HotelSelectRequest;
import sbrm.maruti.com.sbrm.responsemodel.HotelSelectResponse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;

public class SelectHotel extends AppCompatActivity {
    Typeface  bold;
    TextView amariTv, centaraTv, tv;
    /**
     * Created in onCreate before any listener can fire, since selectHotel reads the stored token,
     * id and mobile from it.
     */
    PrefsUtil prefsUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hotel);
        prefsUtil = new PrefsUtil(SelectHotel.this);
        bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);


        amariTv = findViewById(R.id.amari_tv);
        centaraTv = findViewById(R.id.centara_tv);
        tv = findViewById(R.id.tv);

        amariTv.setTypeface(bold);
        centaraTv.setTypeface(bold);
        tv.setTypeface(bold);

        amariTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label's displayed text is sent as the hotel name, so changing that text in
                // the layout changes what the server receives.
                selectHotel(amariTv.getText().toString());


            }
        });

        centaraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectHotel(centaraTv.getText().toString());


            }
        });
    }

    /**
     * Builds a Retrofit client and Webservice for each call and sends the request asynchronously
     * with enqueue. Results arrive in the callback, so nothing after enqueue waits for the server.
     */
    private void selectHotel(String hotelName){
        Webservice webservice = ApiClient.getRetrofitClient("https://backend.example/sbrm/api/v1/app/").create(Webservice.class);
        // The request is built from three stored preference values plus the chosen name; whatever
        // PrefsUtil returns for a missing key is sent as is.
        Call<HotelSelectResponse>call = webservice.selectedHotel(new HotelSelectRequest(prefsUtil.getString("token"),
                prefsUtil.getString("id"), prefsUtil.getString("mobile"), hotelName));
        call.enqueue(new Callback<HotelSelectResponse>() {
            @Override
            public void onResponse(Call<HotelSelectResponse> call, Response<HotelSelectResponse> response) {
                // A null body is checked first so the isStatus and getMessage calls below never
                // run on a missing body.
                if(response.body() == null){
                    // error responses carry no parsed body
                    Toast.makeText(SelectHotel.this,"Could not process your request, please try again!",Toast.LENGTH_SHORT).show();
                }else if(response.body().isStatus()){

                    Intent intent = new Intent(SelectHotel.this, SelectedOptions.class);
                    // The flag is saved before the next screen starts, so later reads see the
                    // hotel as chosen.
                    prefsUtil.saveBoolean(Constants.IS_HOTEL_SELECTED,true);
                    startActivity(intent);
                    // Finishing removes the picker from the back stack, so back from
                    // SelectedOptions does not return here.
                    finish();
                }else{
                    // A body with a false status shows the server's own message and keeps the user
                    // on this screen to retry.
                    Toast.makeText(SelectHotel.this,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HotelSelectResponse> call, Throwable t) {
                // Network or conversion failures show the same generic toast as an empty body; no
                // retry is made automatically.
                Toast.makeText(SelectHotel.this,"Could not process your request, please try again!",Toast.LENGTH_SHORT).show();
            }
        });

    }
}
