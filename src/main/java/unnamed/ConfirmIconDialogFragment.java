/*
 * Confirmation dialog that shows the chosen icon next to the app's current icon and asks whether
 * to apply it. The factory fills the icon, app name, app info and callback through setters;
 * onCreateView closes the dialog when no callback is set, otherwise it inflates a layout in a
 * transparent window, and onViewCreated fills the views and wires the buttons. Pressing OK passes
 * the icon to the callback, and Cancel dismisses. Views are looked up through a per-fragment id
 * cache that is emptied when the view is destroyed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.R;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.SupadupaIcon;
import com.brilaro.supadupa.ui.view.SupadupaAppIcon;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmIconDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    private SupadupaIcon icon;
    private String appName;
    private AppInfo appInfo;

    /**
     * Receives the icon when OK is pressed; the dialog does not dismiss itself on that path, so
     * any closing is left to the callback.
     */
    private Function1<? super SupadupaIcon, Unit> callback;

    public ConfirmIconDialogFragment() {
        // Injection happens in the constructor, so dialogFactory is set before any lifecycle
        // method runs.
        SupadupaApplication.getInjector().inject(this);
    }

    @Inject
    public HomeLauncherCallbacks dialogFactory;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Values are set through setters, not an arguments bundle, so they live only as long as
         * this instance; onCreateView closes a dialog recreated without them.
         */
        public final ConfirmIconDialogFragment newInstance(String title, AppInfo appInfo, SupadupaIcon icon, Function1<? super SupadupaIcon, Unit> callback) {
            ConfirmIconDialogFragment fragment = new ConfirmIconDialogFragment();
            fragment.setIcon(icon);
            fragment.setAppName(title);
            fragment.setAppInfo(appInfo);
            fragment.setCallback(callback);
            return fragment;
        }
    }

    public final Function1<? super SupadupaIcon, Unit> getCallback() {
        return callback;
    }

    public final void setCallback(Function1<? super SupadupaIcon, Unit> callback) {
        this.callback = callback;
    }

    public final void setAppName(String name) {
        this.appName = name;
    }

    public final SupadupaIcon getIcon() {
        return icon;
    }

    public final void setIcon(SupadupaIcon icon) {
        this.icon = icon;
    }

    public final void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment's no-title style; the theme supplies the dialog's look.
        setStyle(1, R.style.AppThemeTransparentDialog);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The values come through setters and are not saved, so a dialog that the system
        // recreates, after a rotation say, has no icon or callback: it closes instead.
        if (callback == null) {
            dismiss();
            return null;
        }
        // A transparent window background lets the inflated layout's own shape and colors show
        // instead of the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.fragment_confirm_icon, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView)findCachedView(R.id.title)).setText(getResources().getString(R.string.applying_icon, appName));

        ((AppCompatButton)findCachedView(R.id.ok)).setText(android.R.string.ok);
        ((AppCompatButton)findCachedView(R.id.cancel)).setText(android.R.string.cancel);
        ((SupadupaAppIcon)findCachedView(R.id.iconView)).loadIcon(getIcon());
        ((SupadupaAppIcon)findCachedView(R.id.appIconView)).loadIcon(appInfo);

        // The OK button gets a green tint through the support tint list and white text, set on the
        // same cached button instance.
        AppCompatButton okButton = (AppCompatButton)findCachedView(R.id.ok);
        Context context = getContext();
        okButton.setSupportBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorGreen));
        ((AppCompatButton)findCachedView(R.id.ok)).setTextColor(getResources().getColor(R.color.textColorWhite));

        ((AppCompatButton)findCachedView(R.id.ok)).setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View view) {
                // Reads the callback and icon at click time, so later calls to setIcon or
                // setCallback change what is delivered.
                getCallback().invoke(getIcon());
            }
        });
        ((AppCompatButton)findCachedView(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View view) {
                // Cancel only dismisses; the callback is not invoked.
                dismiss();
            }
        });
    }

    /**
     * Maps view ids to views found under this fragment's root view, so repeated lookups skip
     * findViewById.
     */
    private HashMap viewCache;

    /**
     * Returns null while the fragment has no view. On a cache miss it searches the root and stores
     * the result, even a null result; a stored null is a miss next time, so the search is
     * repeated.
     */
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
        // Clearing here stops views from a destroyed hierarchy being handed out after the fragment
        // builds a new view.
        clearViewCache();
    }
}
