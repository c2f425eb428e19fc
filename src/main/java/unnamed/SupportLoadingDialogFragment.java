/*
 * Loading-indicator dialog built on the support-library DialogFragment, for use from an
 * AppCompatActivity. Companion.show creates an instance, shows it on the activity's support
 * fragment manager and returns it so the caller can dismiss it later. The fragment applies a
 * no-title loading style and inflates the loading layout over a transparent window.
 */
package unnamed;

import com.brilaro.supadupa.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import javax.inject.Inject;

public final class SupportLoadingDialogFragment extends DialogFragment {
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
        public final SupportLoadingDialogFragment show(AppCompatActivity activity) {
            SupportLoadingDialogFragment dialogFragment = new SupportLoadingDialogFragment();
            // The support fragment manager is needed because this class extends the support
            // DialogFragment; the show transaction is committed and runs later, and the tag is
            // empty.
            dialogFragment.show(activity.getSupportFragmentManager(), "");
            return dialogFragment;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment's no-title style.
        setStyle(1, R.style.AppThemeLoadingDialog);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the loading layout visible.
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
