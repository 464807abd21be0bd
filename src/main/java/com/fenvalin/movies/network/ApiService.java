/*
 * Each method is a Retrofit call that returns an unstarted Call, and the caller parses its raw
 * body. Most calls carry appName and appKey headers, while the wishlist post sends only an
 * Authorization header plus form fields. The paths are relative, so they resolve against the base
 * URL that RetrofitClient sets.
 */
package com.fenvalin.movies.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's server. appName and appKey are passed on as the callers give them.
 */
public interface ApiService {
    @GET("videos")
    Call<ResponseBody> getByType(@Header("appName") String appName, @Header("appKey") String appKey, @Query("type") String type);

    @GET("upcoming")
    Call<ResponseBody> getUpcoming(@Header("appName") String appName, @Header("appKey") String appKey);

    @GET("reels")
    Call<ResponseBody> getAllReel(@Header("appName") String appName, @Header("appKey") String appKey);

    @GET("videos/{videoId}")
    Call<ResponseBody> getVideoById(@Header("appName") String appName, @Header("appKey") String appKey, @Path("videoId") String videoId);

    @FormUrlEncoded
    @POST("auth/mobile")
    Call<ResponseBody> signInWithMobile(@Header("appName") String appName, @Header("appKey") String appKey, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("wishlist")
    Call<ResponseBody> addToWishlist(@Header("Authorization") String authorization, @Field("videoId") String videoId, @Field("userId") String userId);
}
