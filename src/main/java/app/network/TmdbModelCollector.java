/*
 * Collects Retrofit Responses and hands a non-null TmdbModel body to onSuccess; otherwise it calls
 * onFailure with a new Throwable that has no message. The scope argument is not kept.
 */
package app.network;

import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import retrofit2.Response;

public final class TmdbModelCollector implements FlowCollector {
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public TmdbModelCollector(Function1 onSuccess, CoroutineScope corInter, Function1 onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        TmdbModel model = (TmdbModel) ((Response) value).body();
        // Exactly one of the two functions runs per emission; a failed HTTP response, whose body
        // Retrofit leaves null, goes to onFailure.
        boolean hasValue = model != null;
        if (hasValue) {
            onSuccess.invoke(model);
        }
        if (!hasValue) {
            onFailure.invoke(new Throwable());
        }
        return Unit.INSTANCE;
    }
}
