package u;

/** The name under which some bindings of app/ui/binding write androidx.annotation.NonNull (Java has no
 *  import alias; like that one, it only documents). */
public @interface O_2 {
}
