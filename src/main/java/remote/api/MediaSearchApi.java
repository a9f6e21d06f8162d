/*
 * Retrofit declaration of GET lookups for media info, TMDB details and searches, OMDB search, VPN
 * server lists and raw text, plus one POST with a raw body. Each URL is passed whole through @Url,
 * and typed results depend on the configured converter.
 */
package remote.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import androidx.annotation.NonNull;

import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel;
import com.dorvobex.purplesdk.sdkmodels.VpnModel;
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel;
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel;
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Retrofit interface for MediaSearchApi
 */
public interface MediaSearchApi {
    @GET
    @NonNull
    Call<ResponseBody> getMediaInfo(@Url @NonNull String url);

    @GET
    @NonNull
    Call<TmdbModel> getTmdbDetails(@Url @NonNull String url);

    @GET
    @NonNull
    Call<SearchActorTmdbModel> searchActorsTmdb(@Url @NonNull String url);

    @GET
    @NonNull
    Call<ResponseBody> getTmdbRawPayload(@Url @NonNull String url);

    @GET
    @NonNull
    Call<SearchTmdbModel> searchTmdb(@Url @NonNull String url);

        /**
         * A String result needs a converter that can produce String, such as a scalars converter,
         * registered on the Retrofit instance.
         */
        @GET
        @NonNull
        Call<String> getRawText(@Url @NonNull String url);

    @GET
    @NonNull
    Call<SearchOMDBModel> searchOmdb(@Url @NonNull String url);

    @GET
    @NonNull
    Call<VpnModel> getVpnServers(@Url @NonNull String url);

    /**
     * The RequestBody is sent as is, with its own content type, and no converter is applied.
     */
    @POST
    @NonNull
    Call<ResponseBody> postMediaRequest(@Url @NonNull String url, @Body @NonNull RequestBody body);

}
