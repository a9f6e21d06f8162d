/*
 * Collects Retrofit Responses whose body is a map with lists of AllProfilesModel as its values,
 * and reports the outcome to a FavouriteCallback. For a successful response with a body, each
 * model in each list is converted by ProfileMapper, and the results are joined into one list
 * passed to onSdkResponse. For a failed response with an error body, ErrorBodyParser turns that
 * body into the value passed to onSdkError. In either branch, a missing body leads to a
 * null-response message sent through ErrorReporter instead.
 */
package app.network;

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel;
import callbacks.FavouriteCallback;
import mappers.ProfileMapper;
import util.ErrorBodyParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;
import retrofit2.Response;

public final class ProfileListCollector implements FlowCollector {
    public final FavouriteCallback callback;

    public ProfileListCollector(CoroutineScope corInter, FavouriteCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;
        // Records whether the callback already received a result, so the fallback report runs only
        // when the body was null.
        boolean handled = false;
        if (response.isSuccessful()) {
            Map profileMap = (Map) response.body();
            if (profileMap != null) {
                FavouriteCallback callback = this.callback;
                // map every profile list of the map, flatten them and hand over one list
                ArrayList result = new ArrayList();
                ArrayList allProfiles = new ArrayList();
                for (Object element : profileMap.values()) {
                    List profiles = (List) element;
                    // Presizes to the list's size, or to 10 when the value is not a Collection.
                    ArrayList paired = new ArrayList(CollectionsKt.collectionSizeOrDefault(profiles, 10));
                    for (Object item : profiles) {
                        AllProfilesModel model = (AllProfilesModel) item;
                        paired.add(ProfileMapper.map(model));
                    }
                    // The flattened list keeps the map's iteration order; for example, lists of 2
                    // and 3 models yield one list of 5, the first two coming from the first list.
                    CollectionsKt.addAll(allProfiles, paired);
                }
                result.addAll(allProfiles);
                callback.onSdkResponse(CollectionsKt.toList(result));
                handled = true;
            }
            if (!handled) {
                ErrorReporter.report("Null response from API", callback);
            }
        } else {
            // Retrofit fills errorBody only for unsuccessful responses, which is why it is read
            // only in this branch.
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                callback.onSdkError(ErrorBodyParser.parse(errorBody));
                handled = true;
            }
            if (!handled) {
                ErrorReporter.report("Null response from API", callback);
            }
        }
        return Unit.INSTANCE;
    }
}
