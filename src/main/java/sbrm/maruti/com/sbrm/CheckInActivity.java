/*
 * Shows the check-in screen, whose button sends a page-status request carrying the stored token
 * and the label "check_here". Only a reply that has a body reporting status true opens
 * CheckedInActivity and closes this screen. Any other reply, or a network failure, just re-enables
 * the button so the user can try again. The title and button are bound by ButterKnife in onCreate
 * and styled with the bold asset typeface.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.PageStatus;
import sbrm.maruti.com.sbrm.responsemodel.PageStatusResponse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;

public class CheckInActivity extends AppCompatActivity {
    @BindView(R.id.title)
    TextView titleTv;

    @BindView(R.id.check_in)
    Button check_in;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        // Binding must follow setContentView, since the views are looked up in that layout; before
        // it titleTv and check_in are null.
        ButterKnife.bind(this);
        Typeface typeface=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);
        titleTv.setTypeface(typeface);
        check_in.setTypeface(typeface);
        check_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap builds a client and enqueues a new call; the button stays disabled until
                // the reply, so a second tap cannot check in twice.
                check_in.setEnabled(false);
                Webservice apiService =
                        ApiClient.getRetrofitClient(Constants.BASE_URL).create(Webservice.class);
                // The token comes from PrefsUtil under the key "token" and is sent with the label
                // "check_here".
                Call<PageStatusResponse> call = apiService.pageStatus(new PageStatus(new PrefsUtil(CheckInActivity.this).getString("token"),"check_here"));
                call.enqueue(new Callback<PageStatusResponse>() {
                    @Override
                    public void onResponse(Call<PageStatusResponse> call, Response<PageStatusResponse> response) {
                        // Re-enabled on every reply, including a status of false or an empty body,
                        // so the screen never stays locked after an answer.
                        check_in.setEnabled(true);
                        // Retrofit gives a null body for an error reply, so the null test must
                        // come first or isStatus would throw.
                        if(response.body() != null && response.body().isStatus()){
                            Intent checkedIn=new Intent(CheckInActivity.this,CheckedInActivity.class);
                            startActivity(checkedIn);
                            // Finishing removes the check-in screen from the back stack, so back
                            // from CheckedInActivity does not return to it.
                            finish();

                        }
                    }

                    @Override
                    public void onFailure(Call<PageStatusResponse> call, Throwable t) {
                        // A failed call shows nothing to the user; it only makes the button usable
                        // again.
                        check_in.setEnabled(true);

                    }
                });

            }
        });


    }
}
