/*
 * Retrofit declaration of cloud-sync HTTP calls. Every method takes its complete request address
 * through @Url, so the caller builds each URL. Reads and deletes return the raw ResponseBody, the
 * posts send form-encoded field maps, and addDevice sends a model body. Each method returns an
 * unexecuted Call that the caller must execute or enqueue.
 */
package remote.api;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import androidx.annotation.NonNull;

import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Retrofit interface for CloudSyncApi
 */
public interface CloudSyncApi {
    @GET
    @NonNull
    Call<ResponseBody> getSyncItems(@Url @NonNull String url);

    @GET
    @NonNull
    Call<ResponseBody> getSyncHistory(@Url @NonNull String url);

    @DELETE
    @NonNull
    Call<ResponseBody> deleteSyncItem(@Url @NonNull String url);

    @GET
    @NonNull
    Call<ResponseBody> getSyncSettings(@Url @NonNull String url);

    @DELETE
    @NonNull
    Call<ResponseBody> deleteSyncSettings(@Url @NonNull String url);

    @DELETE
    @NonNull
    Call<ResponseBody> deleteSyncHistory(@Url @NonNull String url);

    @FormUrlEncoded
    @POST
    @NonNull
    Call<ResponseBody> postSyncItems(@Url @NonNull String url, @FieldMap @NonNull Map<String, String> body);

    @FormUrlEncoded
    @POST
    @NonNull
    Call<ResponseBody> postSyncSettings(@Url @NonNull String url, @FieldMap @NonNull Map<String, String> body);

    @FormUrlEncoded
    @POST
    @NonNull
    Call<ResponseBody> postSyncHistory(@Url @NonNull String url, @FieldMap @NonNull Map<String, String> body);

    @FormUrlEncoded
    @POST
    @NonNull
    Call<ResponseBody> postSyncStatus(@Url @NonNull String url, @FieldMap @NonNull Map<String, String> body);

    @FormUrlEncoded
    @POST
    @NonNull
    Call<ResponseBody> postSyncTokens(@Url @NonNull String url, @FieldMap @NonNull Map<String, String> body);

    @FormUrlEncoded
    @POST
    @NonNull
    Call<ResponseBody> postSyncConfig(@Url @NonNull String url, @FieldMap @NonNull Map<String, String> body);

    @FormUrlEncoded
    @POST
    @NonNull
    Call<ResponseBody> postSyncState(@Url @NonNull String url, @FieldMap @NonNull Map<String, String> body);


    /**
     * Unlike the form posts, this model is written by the converter the Retrofit instance was
     * built with.
     */
    @POST
    @NonNull
    Call<ResponseBody> addDevice(
            @Url @NonNull String url,
            @Body @NonNull AddDeviceModel body
    );

}
