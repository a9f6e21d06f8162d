package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding, served by
 *  Google's Maven only): a class that holds the views of one layout and gives its root. */
public interface ViewBinding {
    View getRoot();
}
