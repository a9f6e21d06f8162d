/*
 * BiFunction adapter that hands a future's value and throwable, together with the stored Function2
 * a, to p_2.a and returns whatever it returns.
 */
package kotlinx.coroutines.future;

import Ja.Function2;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class n_2 implements BiFunction {

    public final Function2 a;

    public n_2(Function2 function) {
        this.a = function;
    }

    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object value, Object throwable) {
        return p_2.a(this.a, value, (Throwable) throwable);
    }
}
