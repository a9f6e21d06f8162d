package remote.api;

import Zd.DELETE;
import Zd.GET;
import Zd.Body;
import Zd.POST;
import Zd.Path;
import Zd.Query;

import cd.NonNull;

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Retrofit interface for RecordingApi
 */
public interface RecordingApi {
    /**
     * Relative paths resolve against the Retrofit base URL; programId is URL-encoded into the
     * path.
     */
    @DELETE("delete-recording/{programId}")
    @NonNull
    Call<ResponseBody> deleteRecording(@Path("programId") @NonNull String programId);

    /**
     * All three query parameters are always sent, since int values cannot be left out.
     */
    @GET("get-recordings")
    @NonNull
    Call<ResponseBody> getRecordings(@Query("page") int page, @Query("limit") int limit, @Query("status") @NonNull String status);

    @POST("schedule")
    @NonNull
    Call<ResponseBody> scheduleRecording(@Body @NonNull RecordingScheduleReq request);

}
