/*
 * Retrofit declaration of profile calls, in which profiles, favourites, watchlist, history,
 * settings, avatars and preferences are read, added, patched or deleted at caller-built URLs.
 * Typed results are decoded by the configured converter, and the others return the raw body.
 * Request bodies are maps or models serialized by the converter, except in removeFavouriteBatch,
 * which sends a prebuilt RequestBody.
 */
package remote.api;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.http.Body;

import androidx.annotation.NonNull;

import com.dorvobex.purplesdk.sdkmodels.AvatarListModel;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Retrofit interface for ProfileApi
 */
public interface ProfileApi {
    @POST
    @NonNull
    Call<ResponseBody> updateBulkFavourites(@Url @NonNull String url, @Body @NonNull BulkFavouriteRequest body);

    /**
     * These two fixed headers are added to every getProfile request, alongside any headers that
     * interceptors add.
     */
    @GET
    @Headers({"Access-Control-Allow-Headers: X-User-Agent", "X-User-Agent: TemporaryUserAgent"})
    @NonNull
    Call<ResponseBody> getProfile(@Url @NonNull String url);

    @DELETE
    @NonNull
    Call<ResponseBody> deleteProfile(@Url @NonNull String url);

    /**
     * The response is decoded as an object whose keys each map to a list of AllProfilesModel.
     */
    @GET
    @NonNull
    Call<Map<String, List<AllProfilesModel>>> getAllProfiles(@Url @NonNull String url);

    @DELETE
    @NonNull
    Call<ResponseBody> deleteFavourite(@Url @NonNull String url);

    @GET
    @NonNull
    Call<ResponseBody> getFavourites(@Url @NonNull String url);

    @GET
    @NonNull
    Call<ResponseBody> getWatchlist(@Url @NonNull String url);

    @POST
    @NonNull
    Call<ResponseBody> addFavourite(@Url @NonNull String url, @Body @NonNull Map<String, String> body);

    @POST
    @NonNull
    Call<ResponseBody> addWatchlistItem(@Url @NonNull String url, @Body @NonNull Map<String, String> body);

    @POST
    @NonNull
    Call<ResponseBody> addProfile(@Url @NonNull String url, @Body @NonNull Map<String, String> body);

    @GET
    @NonNull
    Call<ResponseBody> getSettings(@Url @NonNull String url);

    @GET
    @NonNull
    Call<AvatarListModel> getAvatars(@Url @NonNull String url);

    @POST
    @NonNull
    Call<ResponseBody> updateSettings(@Url @NonNull String url, @Body @NonNull Map<String, String> body);

    @HTTP(method = "DELETE", hasBody = true)
    @NonNull
    Call<ResponseBody> removeFavouriteBatch(@Url @NonNull String url, @Body @NonNull RequestBody body);

    @PATCH
    @NonNull
    Call<ResponseBody> updateProfile(@Url @NonNull String url, @Body @NonNull Map<String, String> body);

    @PATCH
    @NonNull
    Call<ResponseBody> updateAvatar(@Url @NonNull String url, @Body @NonNull Map<String, String> body);

    @PATCH
    @NonNull
    Call<ResponseBody> updatePreferences(@Url @NonNull String url, @Body @NonNull Map<String, String> body);

    @GET
    @NonNull
    Call<ResponseBody> getHistory(@Url @NonNull String url);

    @GET
    @NonNull
    Call<ResponseBody> getRecommendations(@Url @NonNull String url);

    @DELETE
    @NonNull
    Call<ResponseBody> deleteHistory(@Url @NonNull String url);

    @PATCH
    @NonNull
    Call<ResponseBody> updateFavourites(@Url @NonNull String url, @Body @NonNull Map<String, String> body);

    @POST
    @NonNull
    Call<ResponseBody> postPlaybackState(@Url @NonNull String url, @Body @NonNull Map<String, String> body);

    @POST
    @NonNull
    Call<ResponseBody> postDeviceSettings(@Url @NonNull String url, @Body @NonNull Map<String, String> body);

    /**
     * The values are typed Object, so numbers, booleans and nested maps can all pass to the
     * converter.
     */
    @POST
    @NonNull
    Call<ResponseBody> createProfile(@Url @NonNull String url, @Body @NonNull HashMap<String, Object> body);

    /**
     * A Content-Type header set here overrides the media type the converter would give the body.
     */
    @POST
    @Headers({"Content-Type: application/json"})
    @NonNull
    Call<ResponseBody> createProfileJson(@Url @NonNull String url, @Body @NonNull HashMap<String, Object> body);

    @PATCH
    @NonNull
    Call<ResponseBody> updateProfileJson(@Url @NonNull String url, @Body @NonNull HashMap<String, Object> body);

    @POST
    @NonNull
    Call<ResponseBody> saveProfileJson(@Url @NonNull String url, @Body @NonNull HashMap<String, Object> body);

}
