/*
 * Shows a vertical list of NEW_RELEASE videos, fetched once when the view is created, and routes
 * taps from the list's adapter to sharing, wishlisting or a details screen. onViewCreated sets up
 * the RecyclerView and starts an asynchronous Retrofit call. Its callback parses the body's
 * "videos" array with Gson into the shared videoResponses list, and only then attaches a new
 * TredingVideoAdapter. The adapter calls back through callVideoOnClick with a video id and an
 * action name. Wishlisting needs a stored user id and JWT token; without them, a dialog offers to
 * open MobileVerificationActivity instead.
 */
package com.fenvalin.movies.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.fenvalin.movies.R;
import com.fenvalin.movies.adapter.TredingVideoAdapter;
import com.fenvalin.movies.adapter.onclick.OnClickVideo;
import com.fenvalin.movies.databinding.FragmentNewAndTrendingBinding;
import com.fenvalin.movies.model.dashboard.VideoResponse;
import com.fenvalin.movies.network.RetrofitClient;
import com.fenvalin.movies.ui.VideoDetailsActivity;
import com.fenvalin.movies.ui.auth.MobileVerificationActivity;
import com.fenvalin.movies.utils.Constant;
import com.fenvalin.movies.utils.DeviceUtils;
import com.fenvalin.movies.utils.MyPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAndTrendingFragment extends Fragment implements OnClickVideo {
    private FragmentNewAndTrendingBinding binding;
    /**
     * Filled in place by the fetch callback and handed to the adapter. It is cleared before each
     * parse, so a repeated response does not append duplicates.
     */
    private ArrayList<VideoResponse> videoResponses=new ArrayList<>();
    /**
     * Kept as a field so the button lambdas in openLoginPop can dismiss the dialog they belong to.
     */
    private Dialog dialog;
    private MyPreferences myPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewAndTrendingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before any tap reaches callVideoOnClick, which reads it for the wishlist
        // check.
        myPreferences= MyPreferences.getPreferences(getContext());
        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip
        // re-measuring itself.
        binding.trendingRecycler.setHasFixedSize(true);
        binding.trendingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        getAllNewReleaseVideo();
    }

    private void getAllNewReleaseVideo() {
        RetrofitClient.getApiService().getByType("StreamServer","QKXHW10lHLAOFhHYRyAslQ==","NEW_RELEASE").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a 200 with a body is parsed. Any other code, including other 2xx codes,
                // shows the generic toast and leaves the progress bar visible.
                if (response.code()==200&&response.body()!=null){
                    binding.progressBar.setVisibility(View.GONE);
                    try {
                        videoResponses.clear();
                        // string() reads the whole body once, and a ResponseBody cannot be read
                        // again. An IOException from the read lands in the catch below.
                        JSONObject jsonObject=new JSONObject(response.body().string());
                        // optJSONArray returns null when "videos" is missing or is not an array.
                        // In that case no adapter is set and the list stays empty, with no toast.
                        JSONArray jsonArray= jsonObject.optJSONArray("videos");
                        if (jsonArray!=null) {
                            for (int i=0;i<jsonArray.length();i++) {
                                // Each element is turned back into a string so Gson can map it to
                                // VideoResponse. If an element is not a JSON object, getJSONObject
                                // throws, and the catch skips setToAdapter while keeping the items
                                // already added.
                                videoResponses.add(new Gson().fromJson(jsonArray.getJSONObject(i).toString(),VideoResponse.class));
                            }
                            setToAdapter();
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
                // onFailure covers transport problems such as no connection or a timeout. HTTP
                // error codes arrive in onResponse instead.
                Log.d("SearchFragment---", String.valueOf(t.getMessage()));
                DeviceUtils.showToastMessage(getContext(),"Something went wrong");

            }
        });

    }

    private void setToAdapter() {
        // Each successful fetch builds a new adapter over the same list, rather than notifying an
        // existing one.
        TredingVideoAdapter adapter = new TredingVideoAdapter(videoResponses, getContext(),this);
        binding.trendingRecycler.setAdapter(adapter);
    }

    @Override
    public void callVideoOnClick(String id, String callingFrom) {
        // callingFrom is matched case-insensitively against enum constant names. Any value other
        // than SHARE or WISHLIST, including an unknown one, opens the details screen.
        if (callingFrom.equalsIgnoreCase(Constant.EnumKey.SHARE.name())){
            shareContentWithUrl();
        }else if (callingFrom.equalsIgnoreCase(Constant.EnumKey.WISHLIST.name())){
            // Wishlist needs a signed-in user
            if (myPreferences.getUserId()==null||myPreferences.getJwtToken()==null){
                openLoginPop();
            }else {
                addToWishlist(id);
            }
        }else {
            Intent newAndTrendingDetailsIntent = new Intent(getContext(), VideoDetailsActivity.class);
            // The same "videoId" key is used by UpcomingFragment when opening the same activity.
            newAndTrendingDetailsIntent.putExtra("videoId", id);
            startActivity(newAndTrendingDetailsIntent);
        }
    }

    private void openLoginPop() {
        dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.login_pop_dialog);
        // Back presses and outside taps do not close the dialog, so only the two buttons can
        // dismiss it.
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes, so only width and height differ from what the
        // dialog already had.
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        Button btnOkay = dialog.findViewById(R.id.btnOkay);
        Button btnNo = dialog.findViewById(R.id.btnNo);

        btnNo.setOnClickListener(v -> dialog.dismiss());

        btnOkay.setOnClickListener(view -> {
            // The verification screen is started first, then the dialog is dismissed.
            startActivity(new Intent(requireContext(), MobileVerificationActivity.class));
            dialog.dismiss();
        });

        dialog.show();
        // Applied after show(), so the full-width size set above replaces the size the dialog
        // window was given when shown.
        dialog.getWindow().setAttributes(lp);
    }

    private void addToWishlist(String id) {
        // The token is sent with a "Bearer " prefix, followed by the video id and the stored user
        // id.
        RetrofitClient.getApiService().addToWishlist("Bearer "+myPreferences.getJwtToken(),id,myPreferences.getUserId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any code other than 200 counts as a failure. A transport failure in onFailure is
                // only logged, with no toast.
                if (response.code()== 200){
                    DeviceUtils.showToastMessage(getContext(), "Wishlist added successfully");
                }else {
                    DeviceUtils.showToastMessage(getContext(), "Something went wrong please try again!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("LOG Add wishlist", String.valueOf(t.getMessage()));
            }
        });
    }

    private void shareContentWithUrl() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The text takes the app name from resources and builds the store link from this app's own
        // package name, so the link follows the installed package.
        shareIntent.putExtra(
                Intent.EXTRA_TEXT, "Enjoy latest movies, web-series, short films and many more from "
                        +getString(R.string.app_name)+"\n"
                        +"You can download the application by using below link"
                        +"\n"+"https://play.google.com/store/apps/details?id="+
                        requireContext().getPackageName()
        );
        // createChooser shows the system picker every time instead of going straight to a default
        // share target.
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

}
