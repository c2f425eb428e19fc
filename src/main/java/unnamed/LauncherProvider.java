/*
 * Contract for any object that can return a Launcher instance on request.
 */
package unnamed;

import com.android.launcher3.Launcher;

public interface LauncherProvider {
    Launcher getLauncher();
}
