/*
 * Shows a lamp image fetched from the server and, on a tap, swaps in a second "on" image to show
 * the lamp lit. getData() posts the stored token and loads both image URLs with Picasso into their
 * ImageViews. It also keeps the on-image URL in onImage, which the tap handler checks before
 * swapping. A 208 reply opens a session-expired dialog whose OK clears preferences and
 * notifications and restarts at MobileActivity as a new task; other failures only show a toast.
 */
package sbrm.maruti.com.sbrm;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.TokenRequest;
import sbrm.maruti.com.sbrm.responsemodel.LampLightingResponse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;

public class LampLighting extends AppCompatActivity {

    PrefsUtil prefsUtil;
    /**
     * Stays null until a successful reply carries a non-empty on-image URL. The tap handler uses
     * it as the sign that ivOnImage has something to show.
     */
    String onImage;
    AlertDialog dialog;

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.title)TextView titleTv;
    @BindView(R.id.image)ImageView ivImage;
    @BindView(R.id.on_image)ImageView ivOnImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp_lighting);

        // bind must come after setContentView, because it looks the views up in the inflated
        // layout. It must also come before the fields are used below.
        ButterKnife.bind(this);
        Typeface regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        titleTv.setTypeface(regular_bold);
        prefsUtil = new PrefsUtil(this);
        // The lit image starts hidden, so only the unlit lamp shows until the user taps it.
        ivOnImage.setVisibility(View.GONE);
        getData();

        // Tapping the lamp shows the "lit" image once it has been loaded
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ivOnImage has no click listener here. Once the lit image replaces the lamp, it
                // stays until onCreate runs again.
                if(onImage != null && onImage.length() >0){
                    ivImage.setVisibility(View.GONE);
                    ivOnImage.setVisibility(View.VISIBLE);
                }else {
                    ivImage.setVisibility(View.VISIBLE);
                    ivOnImage.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The request is asynchronous, so both image views stay as the layout defines them until the
     * reply arrives and Picasso has loaded the URLs.
     */
    private void getData() {
        Webservice webservice = ApiClient.getRetrofitClient("https://conference.example/sbrm/api/v1/app/").create(Webservice.class);
        Call<LampLightingResponse> call = webservice.getLampLight(new TokenRequest(new PrefsUtil(this).getString("token")));
        call.enqueue(new Callback<LampLightingResponse>() {
            @Override
            public void onResponse(Call<LampLightingResponse> call, Response<LampLightingResponse> response) {

                if(response.body() == null){
                    Toast.makeText(LampLighting.this, "Some error occurd, please try again later", Toast.LENGTH_SHORT).show();
                }else if(response.body().isStatus()){
                    // A null or empty URL skips loading. For the on image this also leaves onImage
                    // null, so later taps keep the unlit lamp showing.
                    if(response.body().getImage() != null && !response.body().getImage().equals("")){
                        Picasso.with(LampLighting.this).load(response.body().getImage()).into(ivImage);
                    }
                    if(response.body().getOnImage() != null && !response.body().getOnImage().equals("")){
                        onImage = response.body().getOnImage();
                        Picasso.with(LampLighting.this).load(response.body().getOnImage()).into(ivOnImage);
                    }
                }
                // 208: session expired
                else if(response.body().getCode() == 208){
                    alert();
                }
                else {
                    Toast.makeText(LampLighting.this, "Some error occurd, please try again later", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LampLightingResponse> call, Throwable throwable) {
                Toast.makeText(LampLighting.this, "Some error occurd, please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This is the same session-expired dialog as the menu's: the cancel button and second line are
     * hidden. It is cancelable, so back dismisses it and leaves this screen open.
     */
    private void alert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View alertLayout = inflater.inflate(R.layout.logout_alert_layout, null);
        TextView ok = alertLayout.findViewById(R.id.ok);
        TextView cancel = alertLayout.findViewById(R.id.cancel);
        TextView tv1 = alertLayout.findViewById(R.id.tv1);
        TextView tv2 = alertLayout.findViewById(R.id.tv2);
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
            public void onClick(View view) {
                dialog.dismiss();

                try {
                    prefsUtil.clear();
                    NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    nMgr.cancelAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing the task removes this screen and the menu below it, so the user
                // restarts at MobileActivity.
                Intent intent = new Intent(LampLighting.this, MobileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        alertDialog.setView(alertLayout);
        dialog = alertDialog.create();
        dialog.show();
    }
}
