/*
 * Reference-counted owner of one loading dialog: every acquire adds a holder and shows the dialog
 * only when none is showing, and every release removes a holder and dismisses the dialog once the
 * count reaches zero. The id-based view cache is emptied when the fragment's view is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import java.util.HashMap;

public class DialogReferenceFragment extends Fragment {
    private int referenceCount;

    private LoadingDialogFragment dialog;

    //
    // Acquire / Release
    //

    public final void acquire() {
        // No dialog means no holders, so the count restarts at 1. Example: acquire, acquire gives
        // 2; one release leaves 1 and the dialog stays; a second release gives 0 and dismisses it.
        if (dialog == null) {
            referenceCount = 1;

            LoadingDialogFragment.Companion companion = LoadingDialogFragment.Companion;
            Activity activity = ContextUtils.getActivity(getActivity());
            dialog = companion.show(activity);
        } else {
            referenceCount += 1;
        }
    }

    public final void release() {
        referenceCount -= 1;
        // Clamping keeps extra releases harmless: a release with no holders goes from 0 to -1,
        // back to 0, and only clears the already-null dialog.
        referenceCount = Math.max(0, referenceCount);

        if (referenceCount == 0) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // Dropping the reference makes the next acquire show a fresh dialog.
            dialog = (LoadingDialogFragment) null;
        }
    }

    private HashMap viewCache;

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
