package L3;

/** The name under which some bindings of app/ui/binding implement androidx.viewbinding.ViewBinding. */
public interface b_2 extends androidx.viewbinding.ViewBinding {
}
