package unnamed

/**
 * A function that takes 4 arguments.
 */
public interface Function4<in P1, in P2, in P3, in P4, out R> : Function<R>
