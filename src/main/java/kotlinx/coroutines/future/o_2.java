/*
 * BiFunction adapter that hands a future's value and throwable, together with the stored object a,
 * to p_2.b and returns whatever it returns.
 */
package kotlinx.coroutines.future;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

import kotlinx.coroutines.M0_2;

public final class o_2 implements BiFunction {

    public final M0_2 a;

    public o_2(M0_2 job) {
        this.a = job;
    }

    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object value, Object throwable) {
        return p_2.b(this.a, value, (Throwable) throwable);
    }
}
