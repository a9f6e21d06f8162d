package androidx.databinding;

/** Stand-in for androidx.databinding.DataBindingComponent (artifact androidx.databinding:databinding-runtime,
 *  served by Google's Maven only): the holder of binding adapters, handed through to each binding. The
 *  layouts here use no binding adapters, so it has no members. */
public interface DataBindingComponent {
}
