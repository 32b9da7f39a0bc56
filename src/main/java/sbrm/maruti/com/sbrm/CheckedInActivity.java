/*
 * Shows a fixed welcome message in the bold asset typeface once check-in has succeeded. checkNode
 * can instead ask the server for the "check_in" page status. It then sets the title to the welcome
 * text when status is true, to the server's message when false, and to "Coming Soon" when the call
 * fails.
 */
package sbrm.maruti.com.sbrm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class CheckedInActivity extends AppCompatActivity {
    @BindView(R.id.title)
    TextView title;
    /**
     * The newlines split the title into three lines.
     */
    String welcomeText="WELCOME TO\nSERVICE BUSINESS REVIEW MEET\n" +
            "2018";
    PrefsUtil prefsUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checked_in);
        ButterKnife.bind(this);
        Typeface typeface=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);
        title.setTypeface(typeface);
        prefsUtil=new PrefsUtil(this);
        title.setText(welcomeText);

    }
    private void checkNode(){
        Webservice apiService =
                ApiClient.getRetrofitClient(Constants.BASE_URL).create(Webservice.class);
        // Builds a fresh client and PrefsUtil and sends the stored token with the label
        // "check_in".
        Call<PageStatusResponse> call = apiService.pageStatus(new PageStatus(new PrefsUtil(this).getString("token"),"check_in"));
        call.enqueue(new Callback<PageStatusResponse>() {
            @Override
            public void onResponse(Call<PageStatusResponse> call, Response<PageStatusResponse> response) {
                // A reply with status true keeps the welcome text, and one with false shows the
                // message the server returned.
                if(response.body().isStatus()){
                    title.setText(welcomeText);

                }else{
                    title.setText(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<PageStatusResponse> call, Throwable t) {
                // Any network failure replaces the title with "Coming Soon".
                title.setText("Coming Soon");

            }
        });

    }
}
