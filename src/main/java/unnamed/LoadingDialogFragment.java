/*
 * Full-screen loading indicator built on the framework DialogFragment. Callers show it through
 * Companion.show or the static show, which creates an instance, shows it on the activity's
 * fragment manager and returns it so it can be dismissed later. onCreate applies a no-title
 * loading style, and onCreateView inflates the loading layout over a transparent window
 * background.
 */
package unnamed;

import com.brilaro.supadupa.R;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * A fragment that displays a loading indicator.
 * <p>
 * Use {@link Companion#show(Activity)} to automatically launch and show a fragment.
 */
public final class LoadingDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    @Inject
    public HomeLauncherCallbacks dialogFactory;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Displays a fragment.
         *
         * @return a reference to the displayed fragment, never null.
         */
        public final LoadingDialogFragment show(Activity activity) {
            LoadingDialogFragment dialogFragment = new LoadingDialogFragment();
            // DialogFragment.show commits a fragment transaction, so the dialog appears once the
            // fragment manager runs it, not at once. The empty tag means it cannot be told apart
            // by tag.
            dialogFragment.show(activity.getFragmentManager(), "");
            return dialogFragment;
        }
    }

    /**
     * Displays a fragment, as Companion.show does.
     */
    public static LoadingDialogFragment show(Activity activity) {
        // Static entry point for callers that do not reach the Companion object.
        return Companion.show(activity);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment's no-title style, with the loading theme applied.
        setStyle(1, R.style.AppThemeLoadingDialog);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing the window background leaves only the inflated loading layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.fragment_loading_dialog, container, false);
    }

    private HashMap viewCache;

    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
