/*
 * Shows one content item fetched from the backend. The intent supplies a title under "title", a
 * background resource under "im" and the item id under "id". onCreate sets up the toolbar and
 * fonts. findData then posts the id with the stored token and, on success, shows the HTML
 * description in detailTv, with a progress overlay covering the screen while the request runs. A
 * reply with code 208 opens a session-expired dialog whose OK button clears stored preferences and
 * notifications and restarts at MobileActivity in a fresh task.
 */
package sbrm.maruti.com.sbrm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.NodeDataRequest;
import sbrm.maruti.com.sbrm.responsemodel.NodeDataResponse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;
import sbrm.maruti.com.sbrm.utils.Utils;

public class DetailsActivity extends AppCompatActivity {
    RelativeLayout relativeLayout,progressBackground;
    TextView detailTv,heading;
    ImageView backArrow;
    Toolbar toolbar;
    String id;
    Typeface typeface,typeface_bold;
    PrefsUtil prefsUtil;
    AlertDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        prefsUtil= new PrefsUtil(this);
        relativeLayout=findViewById(R.id.linear);
        // The "title" extra must be present. Any title other than "WELCOME MESSAGE" (in any case)
        // takes its background from "im"; if that extra is absent it defaults to 0, which removes
        // the background.
        if (!getIntent().getStringExtra("title").equalsIgnoreCase("WELCOME MESSAGE"))
        relativeLayout.setBackgroundResource(getIntent().getIntExtra("im",0));
        detailTv=findViewById(R.id.text_view);
        toolbar=findViewById(R.id.app_bar);
        heading=findViewById(R.id.app_bat_title);
        backArrow=findViewById(R.id.back_arrow);
        progressBackground=findViewById(R.id.progress_background) ;
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        typeface=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_REGULAR);
        typeface_bold=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);
        heading.setTypeface(typeface_bold);
        heading.setText(getIntent().getStringExtra("title"));
        detailTv.setTypeface(typeface);

        setSupportActionBar(toolbar);
         id=getIntent().getStringExtra("id");
         // The request starts only when a network is reported available; otherwise only a toast
         // appears.
         if(Utils.isNetworkAvailable(this))
         findData(id);
         else
         {
             Toast.makeText(this, "Internet connection unavailable!", Toast.LENGTH_SHORT).show();

         }

        // This replaces the listener set above. The effect is the same, since onBackPressed here
        // also finishes.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });



    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void findData(String id)
    {
        Webservice webservice= ApiClient.getRetrofitClient("https://backend.example/sbrm/api/v1/app/").create(Webservice.class);
        // The overlay is shown before the call and hidden in both callbacks.
        progressBackground.setVisibility(View.VISIBLE);
        // The request body pairs the item id with the stored "token" preference.
        webservice.dataResponse(new NodeDataRequest(id,prefsUtil.getString("token"))).enqueue(new Callback<NodeDataResponse>() {
            @Override
            public void onResponse(Call<NodeDataResponse> call, Response<NodeDataResponse> response) {
                progressBackground.setVisibility(View.GONE);
                // An empty body, which Retrofit gives for a non-2xx response, gets a generic
                // toast.
                if (response.body() == null)
                {
                    Toast.makeText(DetailsActivity.this,"Could not process your request, please try again!",Toast.LENGTH_SHORT).show();
                }
                else if (response.body().isStatus())
                {
                    // The description arrives HTML-escaped, so it is decoded twice
                    Spanned strr= Html.fromHtml(response.body().getNodeData().getNodeDesc());
                    Log.d("html",""+strr.toString());
                    strr= Html.fromHtml(strr.toString());
                    detailTv.setText(strr);
                }
                else
                {
                    // Code 208 is treated as an expired session; any other failure shows the
                    // server's message.
                    if (response.body().getCode()==208)
                        alert();
                    else
                   Toast.makeText(DetailsActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<NodeDataResponse> call, Throwable t) {
                progressBackground.setVisibility(View.GONE);
                Toast.makeText(DetailsActivity.this,"Please check your internet connection and try again!",Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Reuses the logout dialog layout with the cancel button and message hidden, so OK is the only
     * button. The dialog can still be cancelled with back or an outside tap.
     */
    private void alert()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.logout_alert_layout, null);
        TextView yes = dialogLayout.findViewById(R.id.ok);
        TextView no = dialogLayout.findViewById(R.id.cancel);
        TextView titile=dialogLayout.findViewById(R.id.tv1);
        TextView message=dialogLayout.findViewById(R.id.tv2);
        no.setVisibility(View.GONE);
        message.setVisibility(View.GONE);
        titile.setText("Session Expired");
        Typeface typeface_bold=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);
        yes.setTypeface(typeface_bold);
        no.setTypeface(typeface_bold);
        titile.setTypeface(typeface_bold);
        message.setTypeface(typeface_bold);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is assigned at the end of alert() before show, so it is set by the time
                // OK can be tapped.
                dialog.dismiss();
                // Clearing preferences drops the token. Errors here are only printed, so the
                // redirect still happens.
                try {
                    prefsUtil.clear();
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                Intent i = new Intent(DetailsActivity.this, MobileActivity.class);
                // These flags clear the back stack, so the user cannot return to this screen after
                // the session ends.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK|
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        builder.setView(dialogLayout);
        dialog = builder.create();
        dialog.show();
    }
}
