/*
 * Stateless button listener that only dismisses its dialog, so the one INSTANCE is shared by all
 * callers.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final unnamed.DismissClickListener INSTANCE = new unnamed.DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
