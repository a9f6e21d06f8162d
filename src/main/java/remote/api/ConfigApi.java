package remote.api;

import retrofit2.http.GET;
import retrofit2.http.Url;

import androidx.annotation.NonNull;

import com.dorvobex.purplesdk.sdkmodels.ConfigModel;

import retrofit2.Call;

/**
 * Retrofit interface for the app config download.
 */
public interface ConfigApi {
    @GET
    @NonNull
    Call<ConfigModel> getConfig(@Url @NonNull String url);
}
