/* Stand-in for androidx.test (not served by the registries reached here): only the members Robolectric 4.18.1 calls at run time. Test classpath only. */
package androidx.test.runner.intent;

public final class IntentMonitorRegistry {
    /**
     * Ignores m; the androidx registry keeps it for getInstance.
     */
    public static void registerInstance(IntentMonitor m) {
    }
}
