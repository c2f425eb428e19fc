/*
 * Fragment that shows every icon of one icon pack in a grid. Its arguments carry the pack's
 * package name, which onCreate resolves to an IconPack through the injected icon manager.
 * onViewCreated loads the pack's icon map off the main thread with RxJava and then fills the list
 * with an adapter whose column count matches the launcher's app grid. Tapping an icon posts an
 * IconPickedEvent on the default EventBus. The subscription is cancelled on view destruction,
 * destroy and detach, and views are found through an id cache.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.LauncherAppState;
import com.brilaro.supadupa.R;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.theme.IconPack;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public final class IconPackFragment extends Fragment {
    public static final Companion Companion = new Companion();
    /**
     * Bundle key under which newInstance stores the pack's package name and onCreate reads it.
     */
    private static final String ARG_PACKAGE_KEY = "arg.package";

    public IconPackFragment() {
        // Injecting in the constructor sets iconPackManager before onCreate uses it.
        SupadupaApplication.getInjector().inject(this);
    }

    @Inject
    public IconManager iconPackManager;
    private IconPack iconPack;
    private Subscription iconPackSubscription;

    public final IconManager getIconPackManager() {
        return iconPackManager;
    }

    public final IconPack getIconPack() {
        return iconPack;
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getArgPackageKey() {
            return ARG_PACKAGE_KEY;
        }

        /**
         * Instantiate a new instance of an `IconPackFragment` for the given `IconPack`.
         *
         * @param iconPack the IconPack to parse for drawables.
         */
        public final IconPackFragment newInstance(IconPack iconPack) {
            String packageName = iconPack.getPackageName();
            return newInstance(packageName);
        }

        /**
         * Instantiate a new instance of an `IconPackFragment` for the given package name.
         *
         * @param iconPackPackage the IconPack package to use to load an `IconPack` from.
         */
        public final IconPackFragment newInstance(String iconPackPackage) {
            Bundle args = new Bundle();
            args.putString(getArgPackageKey(), iconPackPackage);
            IconPackFragment fragment = new IconPackFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments iconPack stays null.
        if (getArguments() != null) {
            String iconPackPackage = getArguments().getString(ARG_PACKAGE_KEY);
            // The lookup result is kept in iconPack and used later by the background load, the
            // adapter and click events.
            iconPack = iconPackManager.iconPackLoader.findIconPack(iconPackPackage);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_icon_pack, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This calculates the number of columns used by our apps grid.
        // We then use the same amount in our icon pack recycler view.
        InvariantDeviceProfile inv = LauncherAppState.getInstanceNoCreate().getInvariantDeviceProfile();
        // Using the device profile's column count gives the icon grid the same number of columns
        // as the apps grid.
        final int columnCount = inv.numColumns;

        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list);
        recyclerView.setNestedScrollingEnabled(true);

        // runInBackground wraps the icon-map load in an Observable; a null result is checked
        // below, and then nothing is subscribed.
        Observable iconPackObservable = ViewExtensionsKt.runInBackground(new Function0() {
            @Override public Object invoke() {
                return loadIconPack();
            }

            public final IconPack loadIconPack() {
                return getIconPackManager().iconPackLoader.loadIconMap(getIconPack());
            }
        });
        // The subscription is kept so the lifecycle callbacks can cancel delivery once the
        // fragment or its view goes away.
        iconPackSubscription = iconPackObservable != null ? iconPackObservable.subscribe(new Action1() {
            @Override public void call(Object o) {
                onIconPackLoaded((IconPack) o);
            }

            public final void onIconPackLoaded(IconPack pack) {
                // Skipped when the view has been destroyed already.
                if (findCachedView(R.id.list) != null) {
                    RecyclerView list = (RecyclerView) findCachedView(R.id.list);
                    // The layout manager is set only when results arrive, using the column count
                    // captured in onViewCreated.
                    list.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
                    IconPack iconPack = getIconPack();

                    Function2<Drawable, String, Unit> clickHandler = new Function2() {
                        @Override public Object invoke(Object o, Object o2) {
                            onIconClick((Drawable) o, (String) o2);
                            return Unit.INSTANCE;
                        }

                        public final void onIconClick(Drawable drawable, String componentName) {
                            // The event carries the tapped component name and the current pack's
                            // package name.
                            EventBus.getDefault().post(new IconPickedEvent(componentName, getIconPack().getPackageName()));
                        }
                    };
                    // The adapter is built from the fragment's iconPack field together with the
                    // click handler.
                    IconPackAdapter adapter = new IconPackAdapter(iconPack, clickHandler);
                    list.setAdapter(adapter);
                }
            }
        }) : null;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before clearing the cache stops a late result from running against the old
        // view.
        unsubscribeIconPack();
        clearViewCache();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        unsubscribeIconPack();
    }

    @Override public void onDetach() {
        super.onDetach();
        unsubscribeIconPack();
    }

    public final void unsubscribeIconPack() {
        // Skipping null or already-cancelled subscriptions makes the repeated calls from
        // onDestroyView, onDestroy and onDetach harmless.
        if ((iconPackSubscription != null) && !iconPackSubscription.isUnsubscribed()) {
            iconPackSubscription.unsubscribe();
        }
    }

    private HashMap viewCache;

    /**
     * Returns null when there is no root view; this is what the load callback relies on to skip a
     * destroyed view. Misses are searched and stored, including null results.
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
}
