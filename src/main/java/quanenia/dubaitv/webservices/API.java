/*
 * Declares the Retrofit service for the backend: each method describes one HTTP request, and
 * calling it only builds a Call that the caller must execute or enqueue. Most requests carry a key
 * token and a user id, as query, form or path values depending on the endpoint. Paths start with a
 * slash, so Retrofit resolves them against the host root of its base URL. Responses are mapped by
 * the converter the Retrofit instance is built with, and endpoints typed Object get an untyped
 * parse.
 */
package quanenia.dubaitv.webservices;

import com.google.gson.JsonObject;

import quanenia.dubaitv.data.AdRollVideo;
import quanenia.dubaitv.data.Category;
import quanenia.dubaitv.data.Result;
import quanenia.dubaitv.data.SearchResults;
import quanenia.dubaitv.data.Settings;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit APIs
 *
 */
public interface API {

    /**
     * Shares its path with category; the server tells the two apart only by the scope and action
     * values passed in.
     */
    @GET("/analytics/index.php/nand")
    @Headers("Accept: application/json")
    Call<List<Category>> categories(@Query("key") String token,
                         @Query("user_id") String id,
                         @Query("scope") String scope,
                         @Query("action") String action,
                         @Query("app_id") String app_id,
                         @Query("channel_id") String filter_channel_id
    );

    /**
     * Numbers are passed as strings, so page "2" and limit "20" become p=2&limit=20; Retrofit
     * leaves out any query value that is null.
     */
    @GET("/analytics/index.php/nand")
    @Headers("Accept: application/json")
    Call<Result> category(
            @Query("scope") String scope,
            @Query("action") String action,
            @Query("key") String token,
            @Query("user_id") String id,
            @Query("cat_id") String cat_id,
            @Query("channel_id") String filter_channel_id,
            @Query("p") String page,
            @Query("app_id") String app_id,
            @Query("limit") String limit
    );

    /**
     * Key and user id go in the URL while the rest go in the form body, which FormUrlEncoded
     * requires for Field parameters.
     */
    @FormUrlEncoded
    @POST("/analytics/index.php/nand/setResumePosition")
    Call<Object> setResumePosition(@Query("key") String token,
                                @Query("user_id") String id,
                                @Field("video_id") String video_id,
                                @Field("channel_userid") String channel_userid,
                                @Field("device_id") String device_id,
                                @Field("app_id") String app_id,
                                @Field("position") String position
    );

    /**
     * The URL segment order is live id, user id, key, unlike the parameter order; each value is
     * URL-encoded and a null one makes Retrofit throw.
     */
    @GET("/analytics/index.php/api/getLiveAds/{live_id}/{user_id}/{key}")
    @Headers("Accept: application/json")
    Call<AdRollVideo> getLiveAds(@Path("key") String token,
                                     @Path("user_id") String id,
                                     @Path("live_id") String live_id
    );

    /**
     * Unlike the other posts, the key is a form field here and the user id is named userid.
     */
    @FormUrlEncoded
    @POST("/analytics/index.php/crosssitestats/UpdateOnline")
    Call<Object> UpdateOnline(@Field("key") String token,
                                    @Field("userid") String id,
                                    @Field("browserOS") String browser,
                                    @Field("videoid") String videoid,
                                    @Field("channelid") String channelid,
                                    @Field("sessionid") String sessionid,
                                    @Field("domain") String domain,
                                    @Field("device") String device
    );

    /**
     * The JsonObject is serialized by the converter as the request body.
     */
    @Headers("Content-Type: application/json")
    @POST("/urlshortener/v1/url")
    Call<Object> getShortUrl(@Query("key") String token,
                           @Body JsonObject jsonBody
    );

    @GET("/analytics/index.php/plus/settings")
    @Headers("Accept: application/json")
    Call<Settings> getSettings(@Query("key") String token,
                                     @Query("user_id") String id
    );

    /**
     * No Accept header here, and the channel filter is sent as "ch_id" rather than "channel_id".
     * The query is sent as given, so callers pass it already form-encoded.
     */
    @GET("/analytics/index.php/plus/search_result")
    Call<SearchResults> search_result(@Query("key") String token,
                          @Query("user_id") String id,
                          @Query(value = "query", encoded = true) String query,
                          @Query("p") String page,
                          @Query("limit") String limit,
                          @Query("app_id") String app_id,
                          @Query("ch_id") String filter_channel_id
    );

}
