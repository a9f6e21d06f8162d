/*
 * Retrofit declaration with relative paths resolved against the Retrofit instance's base URL. It
 * deletes one recording by program id, pages through recordings by status, and schedules a
 * recording from a request model.
 */
package remote.api;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import androidx.annotation.NonNull;

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Retrofit interface for RecordingApi
 */
public interface RecordingApi {
    @DELETE("delete-recording/{programId}")
    @NonNull
    Call<ResponseBody> deleteRecording(@Path("programId") @NonNull String programId);

    /**
     * Example: page 2, limit 20 and status s produce get-recordings?page=2&limit=20&status=s.
     */
    @GET("get-recordings")
    @NonNull
    Call<ResponseBody> getRecordings(@Query("page") int page, @Query("limit") int limit, @Query("status") @NonNull String status);

    @POST("schedule")
    @NonNull
    Call<ResponseBody> scheduleRecording(@Body @NonNull RecordingScheduleReq request);

}
