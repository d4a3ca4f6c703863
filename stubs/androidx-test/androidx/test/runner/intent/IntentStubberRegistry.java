/* Stand-in for androidx.test (not served by the registries reached here): only the members Robolectric 4.18.1 calls at run time. Test classpath only. */
package androidx.test.runner.intent;

public final class IntentStubberRegistry {
    /**
     * Nothing here sets it, so isLoaded is always false; androidx sets it through load.
     */
    private static IntentStubber stubber;

    public static boolean isLoaded() {
        return stubber != null;
    }

    public static IntentStubber getInstance() {
        if (stubber == null) throw new IllegalStateException("No intent stubber registered");
        return stubber;
    }
}
