/* Stand-in for androidx.test (not served by the registries reached here): only the members Robolectric 4.18.1 calls at run time. Test classpath only. */
package androidx.test.internal.runner.lifecycle;

import android.app.Application;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitor;
import androidx.test.runner.lifecycle.ApplicationStage;

public final class ApplicationLifecycleMonitorImpl implements ApplicationLifecycleMonitor {
    /**
     * Does nothing; the androidx monitor passes the change to its registered callbacks.
     */
    public void signalLifecycleChange(Application application, ApplicationStage stage) {
    }
}
