package z4;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play billing client that BillingActivity names z4.j_2 (a BillingProcessor: a handler for store
 * events, initialise, release, owned purchases). There is no store here: the client initialises at once, owns no
 * product or subscription, and every purchase is refused, so the app always sees an unpaid user.
 */
public class j_2 {
    /** Store events: g purchased, b history restored, e error, f initialised. */
    public interface p_2 {
        void g(String productId, n_2 details);

        void b();

        void e(int responseCode, Throwable error);

        void f();
    }

    /** Answer of u0: a error, b owned purchases loaded. */
    public interface q_2 {
        void a();

        void b();
    }

    /** Response code of a purchase the store refuses (billing unavailable). */
    public static final int BILLING_UNAVAILABLE = 3;

    private final p_2 handler;
    private boolean initialized;

    public j_2(Context context, String licenseKey, p_2 handler) {
        this.handler = handler;
    }

    /** Initialise: ready at once. */
    public void c0() {
        initialized = true;
        handler.f();
    }

    /** Release. */
    public void B0() {
        initialized = false;
    }

    /** Is it initialised. */
    public boolean d0() {
        return initialized;
    }

    /** Load the owned purchases: loaded (none) when initialised, else an error. */
    public void u0(q_2 listener) {
        if (initialized) listener.b();
        else listener.a();
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>();
    }

    public List<String> listOwnedSubscriptions() {
        return new ArrayList<>();
    }

    /** Buy a product: the store is unavailable, so the handler hears an error. */
    public boolean purchase(Activity activity, String productId) {
        handler.e(BILLING_UNAVAILABLE, null);
        return false;
    }
}
