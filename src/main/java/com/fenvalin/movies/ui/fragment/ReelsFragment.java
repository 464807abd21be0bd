/*
 * Plays a vertically paged feed of short HLS videos, with one ExoPlayer bound to the page on
 * screen. initView starts an asynchronous fetch of all reels and registers a page-change callback.
 * The fetch callback fills reelsVideos and sets a ReelAdapter on the ViewPager2. playVideo finds a
 * page by its tag, releases any old player, then builds and starts a new one. releasePlayer saves
 * the position and frees the player; it runs on pause, on destroy and from the adapter's callback.
 * playbackPosition is a single field for all pages, so playVideo seeks whichever page it starts to
 * the position saved from the previous player.
 */
package com.fenvalin.movies.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.fenvalin.movies.R;
import com.fenvalin.movies.adapter.ReelAdapter;
import com.fenvalin.movies.databinding.FragmentReelsBinding;
import com.fenvalin.movies.model.video.ReelsVideo;
import com.fenvalin.movies.network.RetrofitClient;
import com.fenvalin.movies.utils.DeviceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReelsFragment extends Fragment {
    private FragmentReelsBinding binding;
    /**
     * Null when no video is playing. playVideo is the only place that creates a player, and it
     * releases the old one first.
     */
    private SimpleExoPlayer exoPlayer;
    private List<ReelsVideo> reelsVideos;

    /**
     * Starts at -1, which matches no page index, so the first onPageSelected calls playVideo.
     */
    public int currentPlayingPosition = -1;

    /**
     * Position in milliseconds, read from the player in releasePlayer. A value of 0 means
     * playVideo does not seek.
     */
    private long playbackPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= FragmentReelsBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        // Cleared after the player is released, so a late network callback sees null and returns
        // early.
        binding=null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is freed, not just paused, whenever the fragment leaves the foreground.
        // onResume then builds a fresh one.
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume plays the page on screen. Before the pages are bound, findViewWithTag finds
        // nothing and no video plays.
        playVideo(binding.viewPager.getCurrentItem());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Created before the fetch starts, so the callback always has a list to clear and fill.
        reelsVideos=new ArrayList<>();
        loadReelData();
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips rebuilding the player when the selected page is the one recorded as
                // playing.
                if (currentPlayingPosition!=position){
                    playVideo(position);
                }
            }
        });
    }

    private void loadReelData() {
        RetrofitClient.getApiService().getAllReel("StreamServer","QKXHW10lHLAOFhHYRyAslQ==").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An answer that comes after onDestroy has no view left to fill.
                if (binding==null) return;
                if (response.code() == 200&&response.body()!=null){
                    binding.progressBar.setVisibility(View.GONE);
                    try {
                        reelsVideos.clear();
                        JSONObject jsonObject=new JSONObject(response.body().string());
                        JSONArray jsonArray= jsonObject.optJSONArray("videos");
                        // A missing or empty array sets no adapter. The pager then stays empty
                        // with the progress bar hidden and no message.
                        if (jsonArray!=null&&jsonArray.length()>0) {
                            for (int i=0;i<jsonArray.length();i++) {
                                // Each element is turned back into a string for Gson. An element
                                // that is not an object throws, and the catch skips setToAdapter.
                                reelsVideos.add(new Gson().fromJson(jsonArray.getJSONObject(i).toString(), ReelsVideo.class));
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
                Log.d("SearchFragment---", String.valueOf(t.getMessage()));
                DeviceUtils.showToastMessage(getContext(),"Something went wrong");

            }
        });
    }

    private void setToAdapter() {
        // The adapter's callback takes no arguments and releases the current player.
        ReelAdapter adapter = new ReelAdapter(reelsVideos,getContext(), () -> {
            stopExoPlayer();
        });
        // Each successful fetch replaces the pager's adapter.
        binding.viewPager.setAdapter(adapter);
    }

    public void playVideo(int pos){
        // Pages are tagged "view" + position by the adapter
        View pageView = binding.viewPager.findViewWithTag("view" + pos);
        // A page that is not laid out yet has no view with this tag. In that case the method
        // returns without touching the current player.
        if (pageView!=null){
            PlayerView playerView = pageView.findViewById(R.id.playerView);
            if (playerView!=null) {
                // Releasing first keeps at most one player alive and stores the old player's
                // position for the seek below.
                releasePlayer();
                exoPlayer= new SimpleExoPlayer.Builder(getContext()).build();
                playerView.setPlayer(exoPlayer);
                // pos indexes reelsVideos directly, so page order must match the list order given
                // to the adapter.
                Uri uri =Uri.parse(reelsVideos.get(pos).videoUrl);
                binding.progressBar.setVisibility(View.GONE);
                MediaSource mediaSource = buildHlsMediaSource(uri);
                // The seek is queued before prepare, so playback starts at the saved point. For
                // example, 12000 ms saved on pause resumes at 12 s.
                if (playbackPosition != 0) {
                    exoPlayer.seekTo(playbackPosition);
                }
                exoPlayer.prepare(mediaSource);
                // Playback starts as soon as the prepared HLS stream has buffered enough.
                exoPlayer.setPlayWhenReady(true);
            }
        }
    }

    private MediaSource buildHlsMediaSource(Uri uri) {
        DefaultHttpDataSourceFactory dataSourceFactory =
                new DefaultHttpDataSourceFactory(Util.getUserAgent(getContext(), getString(R.string.app_name)));
        return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    /**
     * Stops the player without releasing it or saving its position, and only when the page for pos
     * is bound and has a PlayerView.
     */
    public void stopVideo(int pos){
        View pageView = binding.viewPager.findViewWithTag("view" + pos);
        if (pageView!=null){
            PlayerView playerView = pageView.findViewById(R.id.playerView);
            if (playerView!=null && exoPlayer!=null) {
                exoPlayer.stop();
            }
        }
    }

    /**
     * Saves the position, stops and releases the player, then drops the reference.
     */
    public void releasePlayer() {
        if (exoPlayer!=null){
            // Read first, while the player still holds its position.
            playbackPosition = exoPlayer.getCurrentPosition();
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer=null;

        }
    }
    /**
     * Same effect as releasePlayer; this is the method the adapter's callback calls.
     */
    public void stopExoPlayer(){
        releasePlayer();
    }
}
