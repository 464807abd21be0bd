/*
 * Reads the id from the launching intent, fetches that video once at creation, and fills the two
 * text views from the parsed JSON when the answer arrives on the main thread. A non-200 or empty
 * answer shows a toast; a transport failure is only logged, which leaves the views as the layout
 * set them. Nothing is cached, so every creation, including after rotation, fetches again.
 */
package com.fenvalin.movies.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvalin.movies.R;
import com.fenvalin.movies.model.dashboard.VideoResponse;
import com.fenvalin.movies.network.RetrofitClient;
import com.fenvalin.movies.utils.DeviceUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the video named by the "videoId" extra and shows its title and story line.
 */
public class VideoDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        TextView tvTitle=findViewById(R.id.tvTitle);
        TextView tvStoryLine=findViewById(R.id.tvStoryLine);
        String videoId=getIntent().getStringExtra("videoId");
        RetrofitClient.getApiService().getVideoById("StreamServer","QKXHW10lHLAOFhHYRyAslQ==",videoId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only exactly 200 counts as success; another 2xx code such as 204 gets the error
                // toast.
                if (response.code()==200&&response.body()!=null) {
                    try {
                        // string() consumes the body and can be read only once, so it is parsed
                        // straight away.
                        VideoResponse video=new Gson().fromJson(response.body().string(), VideoResponse.class);
                        tvTitle.setText(video.title);
                        tvStoryLine.setText(video.storyLine);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    DeviceUtils.showToastMessage(VideoDetailsActivity.this, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("VideoDetailsActivity", String.valueOf(t.getMessage()));
            }
        });
    }
}
