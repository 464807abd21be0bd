/*
 * Lists upcoming videos fetched once when the view is created, and opens a share sheet or a
 * details screen when a row is tapped. onViewCreated sets up the RecyclerView and starts an
 * asynchronous Retrofit call. Its callback parses the "videos" array with Gson into videoResponses
 * and attaches a new UpcomingVideoAdapter. If the array is missing or empty, it shows an
 * empty-state image instead. The adapter reports taps through callVideoOnClick with a video id and
 * an action name.
 */
package com.fenvalin.movies.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.fenvalin.movies.R;
import com.fenvalin.movies.adapter.UpcomingVideoAdapter;
import com.fenvalin.movies.adapter.onclick.OnClickVideo;
import com.fenvalin.movies.databinding.FragmentUpcomingBinding;
import com.fenvalin.movies.model.dashboard.VideoResponse;
import com.fenvalin.movies.network.RetrofitClient;
import com.fenvalin.movies.ui.VideoDetailsActivity;
import com.fenvalin.movies.utils.Constant;
import com.fenvalin.movies.utils.DeviceUtils;
import com.fenvalin.movies.utils.MyPreferences;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingFragment extends Fragment implements OnClickVideo {
    private FragmentUpcomingBinding binding;
    public ProgressDialog progressDialog;
    /**
     * Filled in place by the fetch callback and shared with the adapter. It is cleared before each
     * parse so repeated responses do not stack.
     */
    private ArrayList<VideoResponse> videoResponses=new ArrayList<>();
    private MyPreferences myPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUpcomingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myPreferences= MyPreferences.getPreferences(getContext());
        // The recycler's own size does not change with its content, so RecyclerView can skip
        // re-measuring itself.
        binding.upcomingRecycler.setHasFixedSize(true);
        binding.upcomingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        getAllUpcomingVideo();
    }

    private void getAllUpcomingVideo() {
        RetrofitClient.getApiService().getUpcoming("StreamServer","QKXHW10lHLAOFhHYRyAslQ==").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a 200 with a body is parsed. Every other code shows the toast and leaves
                // the progress bar visible.
                if (response.code()==200&&response.body()!=null){
                    binding.progressBar.setVisibility(View.GONE);
                    try {
                        videoResponses.clear();
                        // The body can be read only once; an IOException from reading it goes to
                        // the catch.
                        JSONObject jsonObject=new JSONObject(response.body().string());
                        JSONArray jsonArray= jsonObject.optJSONArray("videos");
                        // A missing "videos" key, a non-array value and an empty array all lead to
                        // the empty image. The recycler's visibility is not changed on that path.
                        if (jsonArray!=null&&jsonArray.length()>0) {
                            // Both views are set here, so the list replaces the empty image even
                            // if an earlier response had shown it.
                            binding.ivEmpty.setVisibility(View.GONE);
                            binding.upcomingRecycler.setVisibility(View.VISIBLE);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is turned back into a string for Gson. A non-object
                                // element throws, and the catch skips setToAdapter.
                                videoResponses.add(new Gson().fromJson(jsonArray.getJSONObject(i).toString(), VideoResponse.class));
                            }
                            setToAdapter();
                        }else {
                            // The progress bar was already hidden above, so only the image is
                            // shown.
                            binding.ivEmpty.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException | IOException  e) {
                        e.printStackTrace();
                        DeviceUtils.showToastMessage(getContext(),"Something went wrong");
                    }

                } else {
                    DeviceUtils.showToastMessage(getContext(),"Something went wrong");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport failures reach this callback; HTTP error codes go to onResponse.
                Log.d("SearchFragment---", String.valueOf(t.getMessage()));
                DeviceUtils.showToastMessage(getContext(),"Something went wrong");

            }
        });

    }

    private void setToAdapter() {
        // Each successful fetch builds a new adapter rather than notifying an existing one.
        UpcomingVideoAdapter adapter = new UpcomingVideoAdapter(videoResponses, getContext(),this);
        binding.upcomingRecycler.setAdapter(adapter);
    }

    @Override
    public void callVideoOnClick(String id, String callingFrom) {
        // Only SHARE is handled specially. Every other action name, including an unknown one,
        // opens the details screen.
        if (callingFrom.equalsIgnoreCase(Constant.EnumKey.SHARE.name())){
            shareContentWithUrl();
        }else {
            Intent upcomingDetailsIntent = new Intent(getContext(), VideoDetailsActivity.class);
            // The same "videoId" key is used by NewAndTrendingFragment when opening the same
            // activity.
            upcomingDetailsIntent.putExtra("videoId", id);
            startActivity(upcomingDetailsIntent);
        }
    }

    private void shareContentWithUrl() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The link is built from this app's package name, so it points to the installed package.
        shareIntent.putExtra(
                Intent.EXTRA_TEXT, "Enjoy latest movies, web-series, short films and many more from "
                        +getString(R.string.app_name)+"\n"
                        +"You can download the application by using below link"
                        +"\n"+"https://play.google.com/store/apps/details?id="+
                        requireContext().getPackageName()
        );
        // The chooser forces the system picker instead of a saved default share target.
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

}
