/*
 * Manages one connection to a Custom Tabs service and a session used to prefetch URLs.
 * bindCustomTabsService starts the connection, whose results arrive through onServiceConnected and
 * onServiceDisconnected; once a client is stored, mayLaunchUrl creates a session on first use, and
 * unbindCustomTabsService releases the binding and drops client and session. A
 * CustomTabsStateListener set with setCallback is told of connects and disconnects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@AdsInternal
@ParametersAreNonnullByDefault
public final class CustomTabsHelper implements CustomTabsConnectionListener {
    @Nullable
    private CustomTabsSession session;
    @Nullable
    private CustomTabsClient client;
    @Nullable
    private CustomTabsServiceConnection connection;
    @Nullable
    private CustomTabsStateListener callback;

    /**
     * Returns true only when the activity that handles a plain http VIEW intent by default also
     * appears in the queried list and its package equals the one CustomTabsPackageFinder picks; a
     * missing package manager, a null list or no default handler yields false.
     */
    public static boolean isDefaultBrowserCustomTabsCapable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        ResolveInfo defaultInfo = packageManager.resolveActivity(intent, 0);
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 65536);
        if (infos != null) {
            if (defaultInfo == null) {
                return false;
            }
            for (int i = 0; i < infos.size(); i++) {
                ResolveInfo info = infos.get(i);
                if (defaultInfo.activityInfo.name.equals(info.activityInfo.name)) {
                    return defaultInfo.activityInfo.packageName.equals(CustomTabsPackageFinder.findPackage(context));
                }
            }
        }
        return false;
    }

    /**
     * Leaves connection set, so unbindCustomTabsService can still release the binding after the
     * service drops.
     */
    @Override
    public final void onServiceDisconnected() {
        this.client = null;
        this.session = null;
        if (this.callback != null) {
            this.callback.onDisconnected();
        }
    }

    public final void unbindCustomTabsService(Activity activity) {
        if (this.connection == null) {
            return;
        }
        activity.unbindService(this.connection);
        this.client = null;
        this.session = null;
        this.connection = null;
    }

    @Override
    public final void onServiceConnected(CustomTabsClient customTabsClient) {
        // Warm-up is requested as soon as the client arrives, before the listener hears of the
        // connection.
        this.client = customTabsClient;
        this.client.warmup(0L);
        if (this.callback != null) {
            this.callback.onConnected();
        }
    }

    public final void setCallback(CustomTabsStateListener callback) {
        this.callback = callback;
    }

    /**
     * Returns false until onServiceConnected has stored a client; the session is created once and
     * reused by later calls.
     */
    public final boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        if (this.client == null) {
            return false;
        }
        if (this.client == null) {
            this.session = null;
        } else if (this.session == null) {
            this.session = this.client.newSession(null);
        }
        if (this.session == null) {
            return false;
        }
        return this.session.mayLaunchUrl(uri, null, null);
    }

    public final void bindCustomTabsService(Activity activity) {
        // A second bind while a client is held is ignored, and nothing is bound when no Custom
        // Tabs package is found.
        if (this.client != null) {
            return;
        }
        String packageName = CustomTabsPackageFinder.findPackage(activity);
        if (packageName == null) {
            return;
        }
        this.connection = new CustomTabsConnection(this);
        CustomTabsClient.bindCustomTabsService(activity, packageName, this.connection);
    }
}
