/*
 * Takes the typed number, trims it and rejects blank input with a toast before any network call.
 * signIn posts the number and, on a 200 answer, copies userId and token from the JSON body into
 * preferences, then finishes and returns to the launcher. An unreadable body or a missing key is
 * only printed, and the screen stays open.
 */
package com.fenvalin.movies.ui.auth;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvalin.movies.R;
import com.fenvalin.movies.network.RetrofitClient;
import com.fenvalin.movies.utils.DeviceUtils;
import com.fenvalin.movies.utils.MyPreferences;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs in with a mobile number and stores the user id and JWT that the server returns.
 */
public class MobileVerificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_verification);
        EditText etMobile=findViewById(R.id.etMobile);
        findViewById(R.id.btnSignIn).setOnClickListener(v -> {
            String mobile=etMobile.getText().toString().trim();
            // Trimming first means input of only spaces counts as empty.
            if (mobile.isEmpty()) {
                DeviceUtils.showToastMessage(this, "Please enter your mobile number");
            } else {
                signIn(mobile);
            }
        });
    }

    private void signIn(String mobile) {
        RetrofitClient.getApiService().signInWithMobile("StreamServer","QKXHW10lHLAOFhHYRyAslQ==",mobile).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code()==200&&response.body()!=null) {
                    try {
                        JSONObject jsonObject=new JSONObject(response.body().string());
                        MyPreferences myPreferences=MyPreferences.getPreferences(MobileVerificationActivity.this);
                        // getString throws when a key is absent, and userId is stored before token
                        // is read, so an answer without token leaves a user id stored but no JWT
                        // and skips finish.
                        myPreferences.setUserId(jsonObject.getString("userId"));
                        myPreferences.setJwtToken(jsonObject.getString("token"));
                        // finish runs only after both values are applied, and apply updates memory
                        // at once, so a reader who sees this screen finish already gets them.
                        finish();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    DeviceUtils.showToastMessage(MobileVerificationActivity.this, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("MobileVerification", String.valueOf(t.getMessage()));
            }
        });
    }
}
