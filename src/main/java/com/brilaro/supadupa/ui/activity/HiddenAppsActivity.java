/*
 * Shows one of two app lists, chosen by the type passed to start. start writes the type's enum
 * name into the intent; onCreate reads it back, sets the title, builds the list and the icon-pack
 * button, then attaches the presenter. The presenter reads the type through getListType and
 * supplies rows through setBlacklistInfos; onDestroy detaches it.
 */
package com.brilaro.supadupa.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilaro.supadupa.R;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.BlacklistInfo;

import java.util.List;

import javax.inject.Inject;

import unnamed.BlacklistAdapter;
import unnamed.BlacklistPresenter;
import unnamed.ListTypeView;

/**
 * Lists every app with a tick: for HIDDEN_APPS a ticked app is hidden from the home screen, for
 * SUGGESTION_APPS it is never suggested. Each tick is saved at once and the workspace reloads.
 */
public class HiddenAppsActivity extends AppCompatActivity implements ListTypeView {

    /**
     * The extra holds the enum constant's name as a string, not the enum itself.
     */
    private static final String EXTRA_LIST_TYPE = "list_type";

    @Inject
    public BlacklistPresenter presenter;

    private AppListType listType = AppListType.INVALID;
    private RecyclerView list;
    private View hideIconPacksButton;

    public static void start(Context context, AppListType listType) {
        Intent intent = new Intent(context, HiddenAppsActivity.class);
        intent.putExtra(EXTRA_LIST_TYPE, listType.name());
        // A context that is not an activity, such as the application, needs a new task to start an
        // activity from.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so presenter is set before the click listener or attachView can
        // use it.
        SupadupaApplication.getInjector().inject(this);
        setContentView(R.layout.activity_hidden_apps);

        String type = getIntent().getStringExtra(EXTRA_LIST_TYPE);
        // A missing extra yields INVALID; a string that names no constant makes valueOf throw. Any
        // type other than HIDDEN_APPS, INVALID included, gets the launcher-settings title.
        listType = type != null ? AppListType.valueOf(type) : AppListType.INVALID;
        ((TextView) findViewById(R.id.hidden_apps_title)).setText(
                listType == AppListType.HIDDEN_APPS ? R.string.cat_hidden_apps : R.string.cat_launcher_settings);

        list = findViewById(R.id.hidden_apps_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        hideIconPacksButton = findViewById(R.id.hide_icon_pack_apps);
        hideIconPacksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.hideIconPackApps();
            }
        });

        // Attaching comes last, after list and the button are assigned, so a setBlacklistInfos
        // call made from attachView finds both views set.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy lets the presenter drop this view before the activity
        // is torn down.
        presenter.detachView(this);
        super.onDestroy();
    }

    @Override
    public AppListType getListType() {
        return listType;
    }

    /**
     * With icon packs installed, a button offers to hide the packs' own launcher entries.
     */
    @Override
    public void setBlacklistInfos(List<BlacklistInfo> infos, boolean hasIconPacks) {
        // Each call replaces the adapter with a new one over the given list, so the list shows
        // only the latest rows.
        list.setAdapter(new BlacklistAdapter(infos));
        hideIconPacksButton.setVisibility(hasIconPacks ? View.VISIBLE : View.GONE);
    }
}
