/*
 * Stand-in for the app's server: one area of paths. See StubServer for how to add one.
 */
package stubserver;

/** One area of the stand-in server. Implementations are found by name (…Routes) and need a no-arg constructor. */
public interface Routes {
    void register(Router r);
}
