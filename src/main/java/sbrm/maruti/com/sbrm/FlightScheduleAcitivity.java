/*
 * Shows one full-screen travel image chosen by the "type" string passed in the launching intent.
 * getData posts the stored token and that type to the server, and on success Picasso loads the
 * returned image URL into the background view. A 208 code opens a session-expired dialog whose OK
 * button clears stored preferences, cancels notifications and restarts at MobileActivity in a new
 * task.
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
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.PageStatus;
import sbrm.maruti.com.sbrm.responsemodel.WeatherData;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;

public class FlightScheduleAcitivity extends AppCompatActivity {

    ImageView background, backArrow;
    String type;
    PrefsUtil prefsUtil;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_schedule_acitivity);
        background = findViewById(R.id.image);
        backArrow = findViewById(R.id.back_arrow);
        // Null when the launching intent carries no "type" extra; it is sent to the server as is.
        type = getIntent().getStringExtra("type");
        prefsUtil = new PrefsUtil(this);
        getData();
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed, which simply finishes this activity.
                onBackPressed();
            }
        });
    }

    private void getData() {
        // PageStatus is reused here as a token plus section name carrier, with type as the
        // section.
        PageStatus pageStatus = new PageStatus(prefsUtil.getString("token"), type);
        ApiClient.getRetrofitClient("https://backend.example/sbrm/api/v1/app/").create(Webservice.class).getTravelData(pageStatus).enqueue(new Callback<WeatherData>() {
            @Override
            public void onResponse(Call<WeatherData> call, Response<WeatherData> response) {
                if (response.body() == null) {
                    Toast.makeText(FlightScheduleAcitivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
                } else if (response.body().isStatus()) {
                    // A null or empty URL skips loading, leaving the background view unchanged,
                    // since Picasso rejects an empty path.
                    if (response.body().getImage() != null && !response.body().getImage().isEmpty())
                        Picasso.with(FlightScheduleAcitivity.this).load(response.body().getImage()).into(background);

                }else {
                    // 208: session expired
                    if(response.body().getCode() == 208){
                        alert();
                    }
                }
            }

            @Override
            public void onFailure(Call<WeatherData> call, Throwable t) {
                Toast.makeText(FlightScheduleAcitivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void alert() {

        // Cancelable, so dismissing it outside the OK button leaves the session data untouched.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.logout_alert_layout, null);
        TextView tv1 = dialogView.findViewById(R.id.tv1);
        TextView ok = dialogView.findViewById(R.id.ok);
        TextView tv2 = dialogView.findViewById(R.id.tv2);
        TextView cancel = dialogView.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        tv1.setText("Session Expired");
        Typeface regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        ok.setTypeface(regular_bold);
        cancel.setTypeface(regular_bold);
        tv1.setTypeface(regular_bold);
        tv2.setTypeface(regular_bold);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Guarded so the restart to MobileActivity still happens if clearing or cancelling
                // throws.
                try {
                    prefsUtil.clear();
                    NotificationManager nMgr = (NotificationManager) FlightScheduleAcitivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
                    nMgr.cancelAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent i = new Intent(FlightScheduleAcitivity.this, MobileActivity.class);
                // Clearing the task removes this screen and its parents from the back stack.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        builder.setView(dialogView);
        // Assigned before show so the listeners above can dismiss it when clicked.
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
