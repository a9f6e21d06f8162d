package L3;

import android.view.View;

/** The name under which some bindings of app/ui/binding call androidx.viewbinding.ViewBindings. */
public final class c_2 {
    private c_2() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
