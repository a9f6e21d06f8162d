package u;

/** The name under which some bindings of app/ui/binding write androidx.annotation.Nullable (Java has no
 *  import alias; like that one, it only documents). */
public @interface Q_2 {
}
