/*
 * Dialog fragment that hosts a ColorPickerView in an AlertDialog with confirm and cancel buttons
 * and reports the chosen color to a listener. setInitialColor works before or after the dialog
 * exists: the value is stored and pushed to the picker whenever one has been created. On confirm
 * the listener receives the picker's current color once and is then cleared.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.brilaro.supadupa.ui.view.ColorPickerView;

import java.util.HashMap;

public final class ColorPickerDialog extends DialogFragment {
    private ColorPickerView colorPicker;
    /**
     * Kept apart from the picker so a color set before onCreateDialog can still be applied once
     * the picker is built.
     */
    private int initialColor = -1;
    private ColorPickerDialog.ColorPickedListener listener;
    private HashMap _$_cachedViews;

    /**
     * Static accessor the positive-button callback uses to read the picker.
     */
    public static final ColorPickerView getColorPicker(ColorPickerDialog dialog) {
        return dialog.colorPicker;
    }

    public final ColorPickerDialog.ColorPickedListener getListener() {
        return this.listener;
    }

    public final void setListener(ColorPickerDialog.ColorPickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = this.getActivity();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder((Context)activity);
        activity = this.getActivity();
        // -1 means no initial color was set
        this.colorPicker = new ColorPickerView((Context)activity, null, 0, 6, null);
        if(this.initialColor != -1) {
            this.colorPicker.setColor(this.initialColor);
        }

        alertDialogBuilder.setView((View)this.colorPicker);
        alertDialogBuilder.setPositiveButton(17039370, (DialogInterface.OnClickListener)(new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int i) {
                // With no listener the dialog just closes and the chosen color is dropped.
                if(ColorPickerDialog.this.getListener() != null) {
                    ColorPickerDialog.ColorPickedListener listener = ColorPickerDialog.this.getListener();
                    ColorPickerView picker = ColorPickerDialog.getColorPicker(ColorPickerDialog.this);
                    listener.onColorPicked(picker.getColor());
                    // Clearing the listener makes the report one-shot: onColorPicked fires at most
                    // once per setListener call.
                    ColorPickerDialog.this.setListener((ColorPickerDialog.ColorPickedListener)null);
                }

                dialog.dismiss();
            }
        }));
        // Cancel only closes the dialog and reports nothing to the listener.
        alertDialogBuilder.setNegativeButton(17039360, (DialogInterface.OnClickListener)DismissClickListener.INSTANCE);
        AlertDialog alertDialog = alertDialogBuilder.create();
        return (Dialog)alertDialog;
    }

    public final void setInitialColor(int color) {
        this.initialColor = color;
        // Before onCreateDialog the picker is null, so the color is only stored here and applied
        // at creation.
        if(this.colorPicker != null) {
            this.colorPicker.setColor(color);
        }

    }

    public void clearCachedViews() {
        if(this._$_cachedViews != null) {
            this._$_cachedViews.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    public interface ColorPickedListener {
        void onColorPicked(int color);
    }
}
