/*
 * Shows weather for the signed-in user using the token stored in preferences. onCreate binds views
 * and fonts and then calls getData, which posts the token through Retrofit. The asynchronous
 * callback then shows either a weather image or the details layout. A false status with code 208
 * opens a "Session Expired" dialog. Its OK button wipes preferences and notifications and restarts
 * at MobileActivity in a fresh task. The dialog field is shared so the button listeners can
 * dismiss it.
 */
package sbrm.maruti.com.sbrm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.TokenRequest;
import sbrm.maruti.com.sbrm.responsemodel.WeatherData;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;

public class WeatherActivity extends AppCompatActivity {

    TextView tvTenth, tvEleventh, tv1, tv2, tv3, tv4, heading;
    LinearLayout llWeatherDetails;
    ImageView ivWeather;
    Typeface regular, bold;
    PrefsUtil prefsUtil;
    /**
     * Assigned only in alert, and read by that dialog's own button listeners.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);

        regular = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_REGULAR);
        bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);

        heading = findViewById(R.id.title);
        heading.setTypeface(bold);

        tvTenth = findViewById(R.id.tv_tenth);
        tvEleventh = findViewById(R.id.tv_eleventh);
        llWeatherDetails = findViewById(R.id.ll_weather_details);
        ivWeather = findViewById(R.id.iv_weather);
        prefsUtil = new PrefsUtil(this);

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);

        tvTenth.setTypeface(bold);
        tvEleventh.setTypeface(bold);

        tv1.setTypeface(regular);
        tv2.setTypeface(regular);
        tv3.setTypeface(regular);
        tv4.setTypeface(regular);

        // Runs last, so that every view the callback touches is already found.
        getData();
    }


    /**
     * Builds the service and enqueues the call, so the result arrives later in the callback rather
     * than here.
     */
    private void getData() {

        Retrofit retrofit = ApiClient.getRetrofitClient(Constants.BASE_URL);
        Webservice webservice = retrofit.create(Webservice.class);

        // The token is whatever is stored under "token", read again on each call.
        TokenRequest tokenRequest = new TokenRequest(prefsUtil.getString("token"));

        Call<WeatherData> tokenCall = webservice.getWeather(tokenRequest);

        tokenCall.enqueue(new Callback<WeatherData>() {
            @Override
            public void onResponse(Call<WeatherData> call, Response<WeatherData> response) {

                // A null body covers non-success HTTP replies as well as empty ones, and gives the
                // same toast as a network failure.
                if (response.body() == null) {
                    Toast.makeText(WeatherActivity.this, "Some error occured, please try again!", Toast.LENGTH_SHORT).show();
                } else if (response.body().isStatus()) {

                    // A successful reply with no image URL (null or "") shows the text details
                    // block. Otherwise only the image is shown, loaded by Picasso.
                    if (response.body().getImage() == null || response.body().getImage().isEmpty()) {
                        ivWeather.setVisibility(View.GONE);
                        llWeatherDetails.setVisibility(View.VISIBLE);

                    } else {
                        ivWeather.setVisibility(View.VISIBLE);
                        llWeatherDetails.setVisibility(View.GONE);
                        Picasso.with(WeatherActivity.this)
                                .load(response.body().getImage())
                                .into(ivWeather);
                    }
                } else {

                    // Code 208 is the only failure code that gets the dialog; every other code
                    // gets a retry toast.
                    if (response.body().getCode() == 208) {

                        alert();

                    } else {
                        Toast.makeText(WeatherActivity.this, "Data is not available, please try again!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<WeatherData> call, Throwable t) {
                Toast.makeText(WeatherActivity.this, "Some error occured, please try again!", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Reuses the logout alert layout: its cancel button and second line are hidden, so OK is the
     * only choice left.
     */
    private void alert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.logout_alert_layout, null);

        TextView ok = dialogLayout.findViewById(R.id.ok);
        TextView cancel = dialogLayout.findViewById(R.id.cancel);
        TextView tv1 = dialogLayout.findViewById(R.id.tv1);
        TextView tv2 = dialogLayout.findViewById(R.id.tv2);

        cancel.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);

        tv1.setText("Session Expired");

        Typeface bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);

        ok.setTypeface(bold);
        cancel.setTypeface(bold);
        tv1.setTypeface(bold);
        tv2.setTypeface(bold);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is already set here, because clicks can only happen after create and show
                // below.
                dialog.dismiss();

                try {
                    // Clearing preferences also drops the token, so the next getData would send no
                    // stored token. A failure here is only logged and the restart still happens.
                    prefsUtil.clear();
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent mainIntent = new Intent(WeatherActivity.this, MobileActivity.class);
                // NEW_TASK combined with CLEAR_TASK starts MobileActivity as the root of a new
                // task, so Back cannot return to the screens opened before.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainIntent);
                finish();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        builder.setView(dialogLayout);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
