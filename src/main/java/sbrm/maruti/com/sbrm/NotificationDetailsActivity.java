/*
 * Shows one notification's title, text and either an image or a video link, fetched from the
 * server using the id passed in the launching intent. onCreate checks connectivity and starts the
 * fetch. The response callback fills the views and decides which of the image view and the video
 * layout stay visible. It also stores the video address in a field that the play button later
 * passes to VideoActivity. A session-expired reply opens a dialog whose confirm button wipes
 * stored preferences, cancels all notifications and restarts at MobileActivity on a fresh task.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.NotificationDetailsRequest;
import sbrm.maruti.com.sbrm.responsemodel.PushResponse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;
import sbrm.maruti.com.sbrm.utils.Utils;

public class NotificationDetailsActivity extends AppCompatActivity {
    TextView heading, content, title;
    Typeface bold;
    ImageView backArrow;
    RelativeLayout videoLayout;
    ImageView imageView;
    /**
     * Null until a response with a non-empty video address arrives; the play layout is made
     * visible only when this is set.
     */
    String url;
    /**
     * Assigned in alert() before the dialog is shown, which the button handlers rely on when they
     * call dismiss().
     */
    AlertDialog dialog;
    PrefsUtil prefsUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        heading = findViewById(R.id.app_bat_title);
        backArrow = findViewById(R.id.back_arrow);
        imageView = findViewById(R.id.img);
        content = findViewById(R.id.content);
        title = findViewById(R.id.title);
        videoLayout = findViewById(R.id.play);
        heading.setTypeface(bold);
        content.setTypeface(bold);
        title.setTypeface(bold);
        heading.setText("NOTIFICATION");

        if (Utils.isNetworkAvailable(NotificationDetailsActivity.this)) {
            // Reads the notification_id extra; if the extra is missing, getStringExtra yields null
            // and that null is passed on.
            getNotificationDetails(getIntent().getStringExtra("notification_id"));
        } else {
            Toast.makeText(NotificationDetailsActivity.this, "Internet connection unavailable!", Toast.LENGTH_SHORT).show();
        }
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NotificationDetailsActivity.this, VideoActivity.class);
                i.putExtra("url", url);
                i.putExtra("source", "");
                startActivity(i);
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void getNotificationDetails(String notification_id) {
        PrefsUtil prefsUtil = new PrefsUtil(NotificationDetailsActivity.this);
        // The stored user id and token are sent alongside the notification id to identify the
        // session.
        NotificationDetailsRequest notificationDetailsRequest = new NotificationDetailsRequest(prefsUtil.getString("id"), notification_id, prefsUtil.getString("token"));
        ApiClient.getRetrofitClient("https://sbrm-api.example/sbrm/api/v1/app/").create(Webservice.class).getNotificationDetails(notificationDetailsRequest).enqueue(new Callback<PushResponse>() {
            @Override
            public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {
                if (response.body() == null) {
                    Toast.makeText(NotificationDetailsActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
                } else if (response.body().isStatus()) {
                    content.setText(response.body().getData().getContent());
                    title.setText(response.body().getData().getTitle());
                    // With a null image, both views stay as the layout defines them until the
                    // video check below. An image string of 10 characters or fewer is treated as
                    // absent, and its view is hidden.
                    if (response.body().getData().getImg() != null) {
                        if (response.body().getData().getImg().length()>10) {
                            videoLayout.setVisibility(View.GONE);
                            // Picasso loads asynchronously into the view; the video layout is
                            // hidden first, so an image notification shows only the picture.
                            Picasso.with(NotificationDetailsActivity.this).load(response.body().getData().getImg()).into(imageView);

                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    }
                    // Runs after the image check, so a video wins: even when an image was loaded,
                    // a non-empty video address hides the image view and shows the play layout.
                    if (response.body().getData().getVideoUrl() != null && !response.body().getData().getVideoUrl().isEmpty()) {
                        imageView.setVisibility(View.GONE);
                        videoLayout.setVisibility(View.VISIBLE);
                        url = response.body().getData().getVideoUrl();
                    } else {
                        videoLayout.setVisibility(View.GONE);
                    }

                } else {

                    // 208: session expired
                    if (response.body().getCode() == 208) {
                        // Only this code leads to the logout dialog; any other negative status
                        // just shows the server's message.
                        alert();
                    } else {
                        Toast.makeText(NotificationDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PushResponse> call, Throwable t) {
                // No retry is offered, so the views keep their layout defaults until the user
                // leaves.
                Toast.makeText(NotificationDetailsActivity.this, "Please check your internet connection and try again!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a one-button dialog from a custom layout; the cancel view and the subtitle are
     * hidden, leaving the title and the confirm action.
     */
    private void alert() {


        prefsUtil = new PrefsUtil(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Being cancelable lets the back key close the dialog without logging out.
        builder.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.logout_alert_layout, null);
        TextView okView = v.findViewById(R.id.ok);
        TextView cancelView = v.findViewById(R.id.cancel);
        TextView title = v.findViewById(R.id.tv1);
        TextView subTitle = v.findViewById(R.id.tv2);
        cancelView.setVisibility(View.GONE);
        subTitle.setVisibility(View.GONE);
        title.setText("Session Expired");
        Typeface bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        okView.setTypeface(bold);
        cancelView.setTypeface(bold);
        title.setTypeface(bold);
        subTitle.setTypeface(bold);

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first, so the window is gone before this activity finishes below.
                dialog.dismiss();
                // Clearing stored data and cancelling notifications are wrapped, so a failure
                // there is only printed and the move to MobileActivity still happens.
                try {
                    prefsUtil.clear();
                    NotificationManager notificationManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent i = new Intent(NotificationDetailsActivity.this, MobileActivity.class);
                // These flags start MobileActivity on a new task and clear the existing one, so
                // back cannot return to screens from the expired session.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        });
        builder.setView(v);
        dialog = builder.create();
        dialog.show();
    }
}
