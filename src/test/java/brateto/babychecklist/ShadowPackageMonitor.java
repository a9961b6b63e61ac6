package brateto.babychecklist;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host shadow: Robolectric's package manager can't register package monitors, which the
 * platform's ShareActionProvider does; the monitor is left unregistered.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {
    /**
     * Does nothing, so no package-change callbacks ever reach the monitor.
     */
    @Implementation
    protected void register(Context context, UserHandle user, Handler handler) {
    }
}
