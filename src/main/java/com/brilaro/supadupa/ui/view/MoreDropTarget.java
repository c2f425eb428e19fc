package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.android.launcher3.ItemInfo;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.model.theme.ColorsModel;

import javax.inject.Inject;

import unnamed.EventBusHelper;
import unnamed.ShowMoreAboutAppEvent;

/**
 * Drop target for "more about this app": an item dropped on it opens the AppInfoMoreView sheet for
 * that item through ShowMoreAboutAppEvent.
 */
public class MoreDropTarget extends AppCompatTextView {

    @Inject public ColorsModel colorsModel;

    public MoreDropTarget(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        SupadupaApplication.getInjector().inject(this);
    }

    public void onDrop(ItemInfo info) {
        EventBusHelper.post(new ShowMoreAboutAppEvent(info));
    }
}
