/*
 * Collects Retrofit Responses from a flow and passes the body of each one to an SdkCallback's
 * onSdkResponse, returning Unit without suspending.
 */
package app.network;

import callbacks.SdkCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import retrofit2.Response;

public final class ModelCollector implements FlowCollector {
    public final SdkCallback callback;

    public ModelCollector(SdkCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Each emitted value must be a Response, or this cast throws ClassCastException.
        callback.onSdkResponse(((Response) value).body());
        return Unit.INSTANCE;
    }
}
