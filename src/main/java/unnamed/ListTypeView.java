package unnamed;

import com.brilaro.supadupa.entity.BlacklistInfo;

import java.util.List;

/**
 * A screen that lists every app with one tick each (BlacklistPresenter's view). Its list type says
 * what the tick means.
 */
public interface ListTypeView extends MvpView {

    AppListType getListType();

    /**
     * Shows the apps with their ticks. hasIconPacks is true when icon packs are installed whose
     * own launcher entries could be hidden.
     */
    void setBlacklistInfos(List<BlacklistInfo> infos, boolean hasIconPacks);

    enum AppListType {
        /** Ticked apps are hidden from the launcher. */
        HIDDEN_APPS,
        /** Ticked apps are never suggested. */
        SUGGESTION_APPS,
        /** No list type known yet. */
        INVALID
    }
}
