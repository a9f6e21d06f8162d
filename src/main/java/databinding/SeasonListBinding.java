/*
 * Binds the season_list layout. inflate first checks that all four views exist, then looks them up
 * and passes them to the private constructor, which only stores them. getRoot gives the
 * ConstraintLayout root for the host to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

/** View binding of the season_list layout: the seasons of a series as a TV grid or a phone list. */
public final class SeasonListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout seasonContainer;

    @NonNull
    public final VerticalGridView seasonviewVertical;

    @NonNull
    public final RecyclerView seasonviewrRv;

    @NonNull
    public final ImageView imgBack;

    private SeasonListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout seasonContainer,
            @NonNull VerticalGridView seasonviewVertical, @NonNull RecyclerView seasonviewrRv,
            @NonNull ImageView imgBack) {
        this.rootView = rootView;
        this.seasonContainer = seasonContainer;
        this.seasonviewVertical = seasonviewVertical;
        this.seasonviewrRv = seasonviewrRv;
        this.imgBack = imgBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeasonListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params
        // until the view is added somewhere.
        View rootView = inflater.inflate(R.layout.season_list, null, false);
        int[] ids = {R.id.seasonContainer, R.id.seasonviewVertical, R.id.seasonviewrRv, R.id.imgBack};
        for (int id : ids) {
            // findChildViewById searches the root's descendants. A missing id fails here, naming
            // the resource, instead of surfacing later as a null field; a layout without imgBack
            // throws at this point.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // Each view is looked up a second time, and the check above ensures every lookup finds it.
        // The root must be a ConstraintLayout or the cast throws.
        return new SeasonListBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.seasonContainer),
                rootView.findViewById(R.id.seasonviewVertical), rootView.findViewById(R.id.seasonviewrRv),
                rootView.findViewById(R.id.imgBack));
    }
}
