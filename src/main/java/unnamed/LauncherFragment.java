package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brilaro.supadupa.SupadupaApplication;

import javax.inject.Inject;

/**
 * Fragment shown over the launcher; gets the launcher injected when it is created.
 */
public class LauncherFragment extends Fragment {

    @Inject public HomeLauncherCallbacks launcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SupadupaApplication.getInjector().inject(this);
    }
}
