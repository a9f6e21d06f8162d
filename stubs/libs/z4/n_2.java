package z4;

/** Stand-in for the billing client's purchase details (z4.n_2); the stand-in client never reports a purchase. */
public class n_2 {
}
