/*
 * Feeds a RecyclerView with search results as one flat list of rows, grouped by source: history
 * hits, suggestions, apps, contacts, SMS and files. A caller passes each source's full result list
 * to setResults. setResults stores the list in resultsByGroup under its group id, drops that
 * group's old rows, and inserts a header plus the first page of rows before the first row with a
 * higher group id. The inner holders read their row back from items by adapter position when
 * bound. A "more" row pages in PAGE_SIZE further results through expandMoreItem. Clicks go to the
 * SearchResultCallback set with setListener, which has to be set before any row is clicked.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaro.supadupa.R;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.SearchHistoryInfo;
import com.brilaro.supadupa.entity.data.search.contacts.ContactEntity;
import com.brilaro.supadupa.entity.data.search.file.FileEntity;
import com.brilaro.supadupa.entity.data.search.sms.SmsEntity;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;
import com.brilaro.supadupa.entity.view.search.SearchResult;
import com.brilaro.supadupa.ui.view.CircleView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows live in items as ResultItem markers. Each row's view type picks its holder, and each row's
 * group id keeps the groups apart and places new groups by id.
 */
public final class SearchResultsAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "dnl";
    private static final int PAGE_SIZE;
    private static final int GROUP_HITS;
    private static final int GROUP_SUGGESTIONS;
    private static final int GROUP_APPS;
    private static final int GROUP_CONTACTS;
    private static final int GROUP_SMS;
    private static final int GROUP_FILES;
    private static final int GROUP_UNDEFINED;
    private static final int TYPE_HIT;
    private static final int TYPE_SUGGESTION;
    private static final int TYPE_APP;
    private static final int TYPE_CONTACT;
    private static final int TYPE_SMS;
    private static final int TYPE_FILE;
    private static final int TYPE_MORE;
    private static final int TYPE_GROUP_HEADER;
    private static final int TYPE_TITLE;
    public static final Companion Companion;

    /**
     * Rows in display order. Every position RecyclerView works with indexes this list, so changes
     * here are paired with notify calls at the same indexes to keep RecyclerView in step.
     */
    private final ArrayList<ResultItem> items = new ArrayList<>();
    /**
     * Holders now on screen, kept by the attach and detach callbacks below.
     */
    private final ArrayList<RecyclerView.ViewHolder> attachedHolders = new ArrayList<>();
    /**
     * Full result list per group id, as last passed to setResults. It can hold more results than
     * items shows. Paging, the more row, the apps row and the apps count all read from it, and a
     * group can map to null.
     */
    private final SparseArray<List<SearchResult>> resultsByGroup = new SparseArray<>();

    /**
     * Query of the latest setResults call; the holders use it to highlight matching text.
     */
    private String term;
    /**
     * Receives clicks. The holders throw through Intrinsics.throwNpe if it is still null when a
     * row is clicked.
     */
    private SearchResultCallback listener;
    /**
     * Taken from the first parent context in onCreateViewHolder. getGroupTitle needs it, so header
     * titles only work once a holder has been created.
     */
    private Resources resources;
    /**
     * -1 means not read yet. onCreateViewHolder loads it once from the header height dimension,
     * and HeaderHolder applies it as the row height.
     */
    private int titleHeight = -1;
    /**
     * Read once from the search_highlight color. It is only handed to the nested app icons
     * adapter; the other holders take their color from settingsModel.
     */
    private final int highlightColor;

    /**
     * Set by the application injector at the end of the constructor, not by callers.
     */
    @Inject
    public HomeLauncherCallbacks searchDependencies;

    /**
     * Source of the highlight color used by the contact, SMS and file holders, read through
     * getSettingsModel on each bind.
     */
    @Inject
    public SettingsStore settingsModel;

    /**
     * The context is used only for the color here. Injection runs afterwards, so the injected
     * fields are still unset while the color is read.
     */
    public SearchResultsAdapter(Context context) {
        highlightColor = context.getResources().getColor(R.color.search_highlight);

        SupadupaApplication.getInjector().inject(this);
    }

    // Accessors used by the holders and items
    public static final int getGroupIdForType(SearchResultsAdapter adapter, int type) {
        return adapter.groupIdForType(type);
    }

    public static final ArrayList<ResultItem> getItems(SearchResultsAdapter adapter) {
        return adapter.items;
    }

    public static final String getTerm(SearchResultsAdapter adapter) {
        return adapter.term;
    }

    public static final String groupTitleOf(SearchResultsAdapter adapter, int groupId) {
        return adapter.getGroupTitle(groupId);
    }

    public static final SearchResultCallback getListener(SearchResultsAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Lets a holder page in more rows. position must be the index of a TYPE_MORE row; rows of any
     * other type are ignored.
     */
    public static final void expandMore(SearchResultsAdapter adapter, int position) {
        adapter.expandMoreItem(position);
    }

    public static final int getTitleHeight(SearchResultsAdapter adapter) {
        return adapter.titleHeight;
    }

    public static final SparseArray<List<SearchResult>> getResultsByGroup(SearchResultsAdapter adapter) {
        return adapter.resultsByGroup;
    }

    /**
     * Group id under which resultsByGroup holds the app list that AppsHolder binds.
     */
    public static final int getAppsGroup() {
        return GROUP_APPS;
    }

    public static final int getHighlightColor(SearchResultsAdapter adapter) {
        return adapter.highlightColor;
    }

    /**
     * Fails through Intrinsics.throwUninitializedPropertyAccessException when injection has not
     * set settingsModel.
     */
    public SettingsStore getSettingsModel() {
        SettingsStore model = this.settingsModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsModel");
        }
        return model;
    }

    /**
     * Builds one holder per view type. Any unlisted value, including -1 for results of unknown
     * type, falls through to MoreHolder. Hit rows and suggestion rows share one layout and differ
     * only in holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder holder;
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // First call only: caches Resources and the header height from the parent's context, so
        // later calls and getGroupTitle reuse them.
        if (titleHeight == -1) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            resources = context.getResources();
            Resources res = resources;
            if (res == null) {
                Intrinsics.throwNpe();
            }
            titleHeight = res.getDimensionPixelSize(R.dimen.search_group_header_height);
        }

        if (viewType == SearchResultsAdapter.TYPE_TITLE) {
            // Each branch inflates with attachToRoot false, leaving RecyclerView to add the view
            // to the list itself.
            final View view = inflater.inflate(R.layout.search_result_title, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026ult_title, parent, false)");
            holder = (RecyclerView.ViewHolder) new TitleHolder(view);
        } else if (viewType == SearchResultsAdapter.TYPE_HIT) {
            final View view = inflater.inflate(R.layout.search_result_suggestion, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026uggestion, parent, false)");
            holder = (RecyclerView.ViewHolder) new TopSuggestionHolder(view);
        } else if (viewType == SearchResultsAdapter.TYPE_SUGGESTION) {
            final View view = inflater.inflate(R.layout.search_result_suggestion, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026uggestion, parent, false)");
            holder = (RecyclerView.ViewHolder) new SuggestionHolder(view);
        } else if (viewType == SearchResultsAdapter.TYPE_APP) {
            final View view = inflater.inflate(R.layout.search_apps, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026arch_apps, parent, false)");
            holder = (RecyclerView.ViewHolder) new AppsHolder(view);
        } else if (viewType == SearchResultsAdapter.TYPE_CONTACT) {
            final View view = inflater.inflate(R.layout.search_result_contact, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026t_contact, parent, false)");
            holder = (RecyclerView.ViewHolder) new ContactHolder(view);
        } else if (viewType == SearchResultsAdapter.TYPE_SMS) {
            final View view = inflater.inflate(R.layout.search_result_sms, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026esult_sms, parent, false)");
            holder = (RecyclerView.ViewHolder) new SmsHolder(view);
        } else if (viewType == SearchResultsAdapter.TYPE_FILE) {
            final View view = inflater.inflate(R.layout.search_result_file, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026sult_file, parent, false)");
            holder = (RecyclerView.ViewHolder) new FileHolder(view);
        } else if (viewType == SearchResultsAdapter.TYPE_GROUP_HEADER) {
            final View view = inflater.inflate(R.layout.search_margin, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026ch_margin, parent, false)");
            holder = (RecyclerView.ViewHolder) new HeaderHolder(view);
        } else {
            // TYPE_MORE and every value not matched above land here.
            final View view = inflater.inflate(R.layout.search_result_more, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026sult_more, parent, false)");
            holder = (RecyclerView.ViewHolder) new MoreHolder(view);
        }
        return holder;
    }

    /**
     * Every holder created above extends BaseHolder, so the cast holds. Each bind reads its own
     * row from items through getAdapterPosition, not through the position argument.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseHolder)holder).bind();
    }

    /**
     * Puts a title row at index 0 unless one already exists, so repeated calls add at most one.
     * The row carries GROUP_UNDEFINED, which no result type maps to, so removeGroupItems for a
     * result group leaves it in place. This method makes no notify call.
     */
    public final void addTitleItem() {
        boolean found = false;
        final Iterator<ResultItem> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getType() == SearchResultsAdapter.TYPE_TITLE) {
                found = true;
                break;
            }
        }
        if (!found) {
            this.items.add(0, new ResultItem(SearchResultsAdapter.TYPE_TITLE, SearchResultsAdapter.GROUP_UNDEFINED));
        }
    }

    /**
     * Removes the first title row found and notifies at its index. If no title row exists, the
     * list is left as it is.
     */
    public final void removeTitleItem() {
        final Iterator<ResultItem> iterator = this.items.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (iterator.next().getType() == SearchResultsAdapter.TYPE_TITLE) {
                this.items.remove(index);
                this.notifyItemRemoved(index);
                break;
            }
            ++index;
        }
    }

    /**
     * Replaces one group's rows. Old rows of the group are removed first. The new list is stored
     * before any rows are built, because buildGroupItems reads from resultsByGroup. An empty list
     * clears the group and stops there; a null list is stored as it is and the code goes on.
     */
    public final void setResults(final List<? extends SearchResult> list, final String term, final int type) {
        Intrinsics.checkParameterIsNotNull(term, "term");
        this.term = term;
        final int groupId = this.groupIdForType(type);
        this.removeGroupItems(groupId);
        this.resultsByGroup.put(groupId, (List)list);
        if (list != null && list.size() == 0) {
            return;
        }
        // Apps appear as one header and one row that holds a horizontal strip, not as paged rows,
        // so this branch skips buildGroupItems.
        if (groupId == SearchResultsAdapter.GROUP_APPS) {
            if (this.items.size() != 0) {
                final int size = this.items.size();
                // The insertion point is the first row with a greater group id. For example,
                // setting apps (2) while hits (0) and contacts (3) rows exist puts the header and
                // strip just before the first contacts row.
                for (int i = 0; i < size; ++i) {
                    if (this.items.get(i).getGroupId() > groupId) {
                        this.items.add(i, new ResultItem(SearchResultsAdapter.TYPE_GROUP_HEADER, groupId));
                        this.notifyItemInserted(i);
                        this.items.add(i + 1, new ResultItem(SearchResultsAdapter.TYPE_APP, groupId));
                        this.notifyItemInserted(i + 1);
                        return;
                    }
                }
                // No row with a higher group id: the group goes at the end.
                this.items.add(new ResultItem(SearchResultsAdapter.TYPE_GROUP_HEADER, groupId));
                this.items.add(new ResultItem(SearchResultsAdapter.TYPE_APP, groupId));
                // size was taken before the two appends, so it is the index of the new header.
                this.notifyItemRangeInserted(size, 2);
                return;
            }
            this.items.add(new ResultItem(SearchResultsAdapter.TYPE_GROUP_HEADER, groupId));
            this.items.add(new ResultItem(SearchResultsAdapter.TYPE_APP, groupId));
            // The list was empty before, so a full refresh is used instead of range notifications.
            this.notifyDataSetChanged();
        }
        else {
            // Other groups get a header, up to PAGE_SIZE results and possibly a more row, placed
            // by the same first-greater-group rule.
            if (this.items.size() != 0) {
                final int size = this.items.size();
                boolean inserted = false;
                for (int i = 0; i < size; ++i) {
                    if (this.items.get(i).getGroupId() > groupId) {
                        final List<ResultItem> groupItems = this.buildGroupItems(groupId, 0);
                        if (groupItems != null && groupItems.size() > 0) {
                            this.insertItems(i, groupItems);
                        }
                        // Set even when nothing was built, so the group is not also appended at
                        // the end.
                        inserted = true;
                        break;
                    }
                }
                // No row has a greater group id, so the group goes after all rows.
                if (!inserted) {
                    final List<ResultItem> groupItems = this.buildGroupItems(groupId, 0);
                    if (groupItems != null && groupItems.size() > 0) {
                        this.insertItems(this.items.size(), groupItems);
                    }
                }
                return;
            }
            // Empty list: insertItems ignores a null page and otherwise uses a full refresh.
            this.insertItems(0, this.buildGroupItems(groupId, 0));
        }
    }

    /**
     * Adds rows at position, clamped to at least 0; a null list adds nothing. Inserting into an
     * empty list calls notifyDataSetChanged instead of a range insert.
     */
    private final void insertItems(final int position, final List<ResultItem> list) {
        if (list == null) {
            return;
        }
        // Checked before addAll, because afterwards the list can no longer be empty.
        final boolean wasEmpty = this.items.size() == 0;
        final int max = Math.max(0, position);
        this.items.addAll(max, (Collection)list);
        if (wasEmpty) {
            this.notifyDataSetChanged();
        }
        else {
            this.notifyItemRangeInserted(max, list.size());
        }
    }

    /**
     * Swaps a more row for the next page of its group. Example with PAGE_SIZE 4 and 10 contacts:
     * page 0 shows results 0 to 3 and a more row with page 0. One click builds page 1, with
     * results 4 to 7 and a new more row. A second click builds page 2, with results 8 and 9 and no
     * more row.
     */
    private final void expandMoreItem(final int position) {
        final ResultItem item = this.items.get(position);
        if (item.getType() == SearchResultsAdapter.TYPE_MORE) {
            final int groupId = item.getGroupId();
            final int nextPage = item.getPage() + 1;
            // The more row is removed first, so the new page lands exactly where it stood and the
            // notify indexes match the list.
            this.items.remove(position);
            this.notifyItemRemoved(position);
            final List<ResultItem> groupItems = this.buildGroupItems(groupId, nextPage);
            if (groupItems != null && groupItems.size() > 0) {
                this.items.addAll(position, (Collection)groupItems);
                this.notifyItemRangeInserted(position, groupItems.size());
            }
        }
    }

    // Items of one page of a group: a header on the first page, the results, and a "more" item if any are left
    private final List<ResultItem> buildGroupItems(final int groupId, final int page) {
        // Returns null when the group has no stored list or when the page starts past the end of
        // that list.
        final List<SearchResult> list = this.resultsByGroup.get(groupId);
        if (list != null) {
            // Page p covers indexes PAGE_SIZE*p to PAGE_SIZE*p+PAGE_SIZE-1; page 1 is 4 to 7.
            // lastIndex cuts this to the list's last index when the list is shorter.
            int index = SearchResultsAdapter.PAGE_SIZE * page;
            final int pageEnd = SearchResultsAdapter.PAGE_SIZE + index - 1;
            if (index < list.size()) {
                final int lastIndex = Math.min(pageEnd, list.size() - 1);
                final ArrayList<ResultItem> groupItems = new ArrayList<>();
                // Only page 0 gets a header; later pages are spliced in below rows already shown.
                if (page == 0) {
                    groupItems.add(new ResultItem(SearchResultsAdapter.TYPE_GROUP_HEADER, groupId));
                }
                if (index <= lastIndex) {
                    while (true) {
                        final SearchResult result = list.get(index);
                        // Each row's view type and group id come from the result's own type code,
                        // not from the groupId argument.
                        groupItems.add(new ResultItem(this.viewTypeFor(result), result));
                        if (index == lastIndex) {
                            break;
                        }
                        ++index;
                    }
                }
                // Suggestions never page, so only their first PAGE_SIZE entries ever show. Other
                // groups get a more row whenever results remain. It records the next unshown index
                // and the page just built; expandMoreItem adds one to that page.
                if (groupId != SearchResultsAdapter.GROUP_SUGGESTIONS && list.size() > lastIndex + 1) {
                    final ResultItem resultItem = new ResultItem(SearchResultsAdapter.TYPE_MORE, groupId);
                    resultItem.setMoreOffset(lastIndex + 1);
                    resultItem.setPage(page);
                    groupItems.add(resultItem);
                }
                return (List<ResultItem>)groupItems;
            }
        }
        return null;
    }

    /**
     * Drops every row of a group and notifies each removal at its current index. nextIndex is read
     * before next(), and later rows shift down after each removal, so every notified index matches
     * the list at that moment.
     */
    private final void removeGroupItems(final int groupId) {
        final ListIterator<ResultItem> listIterator = this.items.listIterator();
        while (listIterator.hasNext()) {
            final int nextIndex = listIterator.nextIndex();
            if (listIterator.next().getGroupId() == groupId) {
                listIterator.remove();
                this.notifyItemRemoved(nextIndex);
            }
        }
    }

    /**
     * Maps a result's type code 1 to 6 to its view type. Any other code gives -1, which
     * onCreateViewHolder treats like the more type.
     */
    private final int viewTypeFor(final SearchResult searchResult) {
        final int type = searchResult.type;
        int viewType = -1;
        switch (type) {
            case 1: {
                viewType = SearchResultsAdapter.TYPE_CONTACT;
                break;
            }
            case 2: {
                viewType = SearchResultsAdapter.TYPE_FILE;
                break;
            }
            case 3: {
                viewType = SearchResultsAdapter.TYPE_SUGGESTION;
                break;
            }
            case 4: {
                viewType = SearchResultsAdapter.TYPE_APP;
                break;
            }
            case 5: {
                viewType = SearchResultsAdapter.TYPE_SMS;
                break;
            }
            case 6: {
                viewType = SearchResultsAdapter.TYPE_HIT;
                break;
            }
        }
        return viewType;
    }

    /**
     * Uses the same type codes as viewTypeFor, so a row's group and view type come from one code.
     * Unknown codes give -1.
     */
    private final int groupIdForType(final int type) {
        int groupId = -1;
        switch (type) {
            case 1: {
                groupId = SearchResultsAdapter.GROUP_CONTACTS;
                break;
            }
            case 2: {
                groupId = SearchResultsAdapter.GROUP_FILES;
                break;
            }
            case 3: {
                groupId = SearchResultsAdapter.GROUP_SUGGESTIONS;
                break;
            }
            case 4: {
                groupId = SearchResultsAdapter.GROUP_APPS;
                break;
            }
            case 5: {
                groupId = SearchResultsAdapter.GROUP_SMS;
                break;
            }
            case 6: {
                groupId = SearchResultsAdapter.GROUP_HITS;
                break;
            }
        }
        return groupId;
    }

    /**
     * Group of the row at position; a position outside items throws from ArrayList.get.
     */
    public final int getGroupIdAt(final int position) {
        return this.items.get(position).getGroupId();
    }

    public int getItemViewType(final int position) {
        return this.items.get(position).getType();
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Must be called before rows are clicked; a null listener is rejected at once.
     */
    public final void setListener(final SearchResultCallback listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    /**
     * Keeps attachedHolders in step with the screen; each add here is undone on detach.
     */
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder ih) {
        Intrinsics.checkParameterIsNotNull(ih, "holder");
        super.onViewAttachedToWindow(ih);
        this.attachedHolders.add(ih);
    }

    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder ih) {
        Intrinsics.checkParameterIsNotNull(ih, "holder");
        super.onViewDetachedFromWindow(ih);
        this.attachedHolders.remove(ih);
    }

    /**
     * Empties the rows but keeps resultsByGroup and term, so stored lists survive until the next
     * setResults.
     */
    public final void clearItems() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Formats the group's title with the number of result rows now in items; an unknown group id
     * gives an empty string. Needs resources, set in onCreateViewHolder; if it is still null,
     * Intrinsics.throwNpe throws.
     */
    private final String getGroupTitle(final int groupId) {
        String title = "";
        final int count = this.countGroupItems(groupId);
        if (groupId == SearchResultsAdapter.GROUP_HITS) {
            final Resources res = this.resources;
            if (res == null) {
                Intrinsics.throwNpe();
            }
            title = res.getString(R.string.hit_group_title, Integer.valueOf(count));
            Intrinsics.checkExpressionValueIsNotNull((Object)title, "res!!.getString(R.string.hit_group_title, count)");
        }
        else if (groupId == SearchResultsAdapter.GROUP_SUGGESTIONS) {
            final Resources res = this.resources;
            if (res == null) {
                Intrinsics.throwNpe();
            }
            title = res.getString(R.string.suggestion_group_title, Integer.valueOf(count));
            Intrinsics.checkExpressionValueIsNotNull((Object)title, "res!!.getString(R.string\u2026stion_group_title, count)");
        }
        else if (groupId == SearchResultsAdapter.GROUP_APPS) {
            final Resources res = this.resources;
            if (res == null) {
                Intrinsics.throwNpe();
            }
            title = res.getString(R.string.apps_group_title, Integer.valueOf(count));
            Intrinsics.checkExpressionValueIsNotNull((Object)title, "res!!.getString(R.string.apps_group_title, count)");
        }
        else if (groupId == SearchResultsAdapter.GROUP_CONTACTS) {
            final Resources res = this.resources;
            if (res == null) {
                Intrinsics.throwNpe();
            }
            title = res.getString(R.string.contacts_group_title, Integer.valueOf(count));
            Intrinsics.checkExpressionValueIsNotNull((Object)title, "res!!.getString(R.string\u2026tacts_group_title, count)");
        }
        else if (groupId == SearchResultsAdapter.GROUP_SMS) {
            final Resources res = this.resources;
            if (res == null) {
                Intrinsics.throwNpe();
            }
            title = res.getString(R.string.sms_group_title, Integer.valueOf(count));
            Intrinsics.checkExpressionValueIsNotNull((Object)title, "res!!.getString(R.string.sms_group_title, count)");
        }
        else if (groupId == SearchResultsAdapter.GROUP_FILES) {
            final Resources res = this.resources;
            if (res == null) {
                Intrinsics.throwNpe();
            }
            title = res.getString(R.string.files_group_title, Integer.valueOf(count));
            Intrinsics.checkExpressionValueIsNotNull((Object)title, "res!!.getString(R.string.files_group_title, count)");
        }
        return title;
    }

    /**
     * Counts result rows and skips headers and more rows. A contacts group with 10 results and
     * only page 0 shown counts 4, not 10. The apps row stands for all apps, so the apps group
     * takes the size of its stored list instead; 12 apps give 12.
     */
    private final int countGroupItems(final int groupId) {
        final Iterator<ResultItem> iterator = this.items.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            final ResultItem resultItem = iterator.next();
            if (resultItem.getType() == SearchResultsAdapter.TYPE_GROUP_HEADER || resultItem.getType() == SearchResultsAdapter.TYPE_MORE) {
                continue;
            }
            if (resultItem.getGroupId() == SearchResultsAdapter.GROUP_APPS && resultItem.getGroupId() == groupId) {
                count = this.resultsByGroup.get(SearchResultsAdapter.GROUP_APPS).size();
            }
            else {
                if (resultItem.getGroupId() != groupId) {
                    continue;
                }
                ++count;
            }
        }
        return count;
    }

    /**
     * Removes the hit rows but leaves the stored hit list in resultsByGroup.
     */
    public final void removeHitsGroup() {
        this.removeGroupItems(SearchResultsAdapter.GROUP_HITS);
    }

    static {
        // Lower group ids sit higher on screen. The view type values are what getItemViewType
        // returns and what onCreateViewHolder switches on.
        PAGE_SIZE = 4;
        GROUP_HITS = 0;
        GROUP_SUGGESTIONS = 1;
        GROUP_APPS = 2;
        GROUP_CONTACTS = 3;
        GROUP_SMS = 4;
        GROUP_FILES = 5;
        GROUP_UNDEFINED = 6;
        TYPE_HIT = 0;
        TYPE_SUGGESTION = 1;
        TYPE_APP = 2;
        TYPE_CONTACT = 3;
        TYPE_SMS = 4;
        TYPE_FILE = 5;
        TYPE_MORE = 6;
        TYPE_GROUP_HEADER = 7;
        TYPE_TITLE = 8;
        Companion = new Companion(null);
    }

    /**
     * Subclasses read their data from items at getAdapterPosition() inside bind. That value is -1
     * while a row has no position, and most subclasses return early in that case.
     */
    public abstract class BaseHolder
    extends RecyclerView.ViewHolder {
        public abstract void bind();

        public BaseHolder(final View view) {
            super(view);
        }
    }

    /**
     * One row. A marker row (title, header, app strip or more) is built with only a group id. A
     * result row is built from a SearchResult, whose type sets the group.
     */
    final class ResultItem
    {
        private int groupId;
        private int type;
        public SearchResult result;
        /**
         * On more rows, the index in the group's stored list of the first result not yet shown.
         */
        private int moreOffset;
        /**
         * On more rows, the page built together with this row; the next click builds this page
         * plus one.
         */
        private int page;

        public final int getType() {
            return this.type;
        }

        public final int getGroupId() {
            return this.groupId;
        }

        public final void setMoreOffset(final int moreOffset) {
            this.moreOffset = moreOffset;
        }

        public final int getMoreOffset() {
            return this.moreOffset;
        }

        /**
         * Fails through Intrinsics.throwUninitializedPropertyAccessException on marker rows, which
         * carry no result.
         */
        public final SearchResult getResult() {
            final SearchResult result = this.result;
            if (result == null) {
                Intrinsics.throwUninitializedPropertyAccessException("result");
            }
            return result;
        }

        public final void setPage(final int page) {
            this.page = page;
        }

        public final int getPage() {
            return this.page;
        }

        public ResultItem(final int type, final int groupId) {
            this.type = type;
            this.groupId = groupId;
        }

        /**
         * The group comes from result.type, not from the group whose list the result was stored
         * in.
         */
        public ResultItem(final int type, final SearchResult result) {
            Intrinsics.checkParameterIsNotNull(result, "result");
            this.type = type;
            this.result = result;
            this.groupId = SearchResultsAdapter.this.groupIdForType(result.type);
        }

        public String toString() {
            return "Item{groupId=" + this.groupId + ", type=" + this.type + ", moreOffset=" + this.moreOffset + ", page=" + this.page + '}';
        }
    }

    public final class TitleHolder
    extends BaseHolder {
        public void bind() {
        }

        public TitleHolder(final View view) {
            super(view);
        }
    }

    /**
     * Shows a contact's name and number with the query highlighted, plus its icon. A tap on the
     * top view passes the row's result to the listener.
     */
    public final class ContactHolder
    extends BaseHolder {
        public void bind() {

            final int adapterPosition = this.getAdapterPosition();
            // -1 means the row has no position right now, so there is nothing to read.
            if (adapterPosition == -1) {
                return;
            }
            int index = adapterPosition;
            final ContactEntity contact = SearchResultsAdapter.getItems(SearchResultsAdapter.this).get(index).getResult().contact;
            final WallpaperSetter instance = WallpaperSetter.INSTANCE;
            final String term = SearchResultsAdapter.getTerm(SearchResultsAdapter.this);
            final TextView nameView = this.nameView;
            Intrinsics.checkExpressionValueIsNotNull((Object)contact, "contact");
            final String displayName = contact.getDisplayName();
            Intrinsics.checkExpressionValueIsNotNull((Object)displayName, "contact.displayName");
            // The highlight color comes from settingsModel under the color1 key, read anew on each
            // bind.
            instance.highlightText(term, (TextView) nameView, displayName, SettingsStore.getInt$default(SearchResultsAdapter.this.getSettingsModel(), SettingsStore.Companion.getColor1Key(), 0, 2, null));
            final WallpaperSetter instance2 = WallpaperSetter.INSTANCE;
            final String term2 = SearchResultsAdapter.getTerm(SearchResultsAdapter.this);
            final TextView numberView = this.numberView;
            final String phoneNumber = contact.getPhoneNumber();
            Intrinsics.checkExpressionValueIsNotNull((Object)phoneNumber, "contact.phoneNumber");
            instance2.highlightText(term2, (TextView) numberView, phoneNumber, SettingsStore.getInt$default(SearchResultsAdapter.this.getSettingsModel(), SettingsStore.Companion.getColor1Key(), 0, 2, null));
            KeyboardUtils.setContactIcon(contact, this.iconView);
        }

        public ContactHolder(final View view) {
            super(view);
            final View viewById = view.findViewById(R.id.search_result_contact_name);
            Intrinsics.checkExpressionValueIsNotNull(viewById, "itemView.findViewById(R.\u2026arch_result_contact_name)");
            this.nameView = (TextView)viewById;
            final View viewById2 = view.findViewById(R.id.search_result_contact_number);
            Intrinsics.checkExpressionValueIsNotNull(viewById2, "itemView.findViewById(R.\u2026ch_result_contact_number)");
            this.numberView = (TextView)viewById2;
            final View viewById3 = view.findViewById(R.id.search_result_contact_icon);
            Intrinsics.checkExpressionValueIsNotNull(viewById3, "itemView.findViewById(R.\u2026arch_result_contact_icon)");
            this.iconView = (CircleView)viewById3;
            final View viewById4 = view.findViewById(R.id.search_result_contact_top_view);
            Intrinsics.checkExpressionValueIsNotNull(viewById4, "itemView.findViewById(R.\u2026_result_contact_top_view)");
            (this.topView = viewById4).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                public final void onClick(final View clicked) {
                    final int adapterPosition = getAdapterPosition();
                    if (adapterPosition != -1) {
                        int index = adapterPosition;
                        final SearchResult result = SearchResultsAdapter.getItems(SearchResultsAdapter.this).get(index).getResult();
                        final SearchResultCallback listener = SearchResultsAdapter.getListener(SearchResultsAdapter.this);
                        if (listener == null) {
                            Intrinsics.throwNpe();
                        }
                        // Passes the holder's item view, not the clicked top view.
                        listener.onSearchResultBind(view, view.getContext(), result);
                    }
                }
            });
        }

        private final TextView nameView;
        private final TextView numberView;
        private final CircleView iconView;
        private final View topView;

    }

    /**
     * Header row showing the group title and its count.
     */
    public final class HeaderHolder
            extends BaseHolder
    {
        public void bind() {
            if (this.getAdapterPosition() == -1) {
                return;
            }
            final View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)itemView, "itemView");
            // When the view has no layout params yet, the height is set in a posted runnable. By
            // the time it runs, RecyclerView has assigned params, and the height becomes
            // titleHeight. Views that already have params keep their height.
            if (itemView.getLayoutParams() == null) {
                this.itemView.post((Runnable)new Runnable() {
                    @Override
                    public final void run() {
                        final View itemView = HeaderHolder.this.itemView;
                        Intrinsics.checkExpressionValueIsNotNull((Object)itemView, "itemView");
                        final ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                        layoutParams.height = SearchResultsAdapter.getTitleHeight(SearchResultsAdapter.this);
                        final View itemView2 = HeaderHolder.this.itemView;
                        Intrinsics.checkExpressionValueIsNotNull((Object)itemView2, "itemView");
                        itemView2.setLayoutParams(layoutParams);
                    }
                });
            }
            final ResultItem item = SearchResultsAdapter.getItems(SearchResultsAdapter.this).get(this.getAdapterPosition());
            // The title is rebuilt on each bind, so the count reflects the rows present at that
            // moment.
            this.titleView.setText((CharSequence) groupTitleOf(SearchResultsAdapter.this, item.getGroupId()));
        }

        private TextView titleView;

        public HeaderHolder(final View view) {
            super(view);
            View findViewById = view.findViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull((Object)findViewById, "itemView.findViewById(R.id.title)");
            this.titleView = (TextView) findViewById;
        }
    }

    /**
     * Shows the sender and body of a message with the query highlighted, plus an icon.
     */
    public final class SmsHolder
    extends BaseHolder
    {
        public void bind() {
            final int adapterPosition = this.getAdapterPosition();
            if (adapterPosition == -1) {
                return;
            }
            final SearchResult result = SearchResultsAdapter.getItems(SearchResultsAdapter.this).get(adapterPosition).getResult();
            final SmsEntity sms = result.sms;
            // A matched contact's name takes the number slot; without one, the raw address is
            // shown.
            if (result.contact != null) {
                final WallpaperSetter instance = WallpaperSetter.INSTANCE;
                final String term = SearchResultsAdapter.getTerm(SearchResultsAdapter.this);
                final TextView numberView = this.numberView;
                final ContactEntity contact = result.contact;
                Intrinsics.checkExpressionValueIsNotNull((Object)contact, "searchResult.contact");
                final String displayName = contact.getDisplayName();
                Intrinsics.checkExpressionValueIsNotNull((Object)displayName, "searchResult.contact.displayName");
                instance.highlightText(term, (TextView) numberView, displayName, SettingsStore.getInt$default(SearchResultsAdapter.this.getSettingsModel(), SettingsStore.Companion.getColor1Key(), 0, 2, null));
            }
            else {
                final WallpaperSetter instance2 = WallpaperSetter.INSTANCE;
                final String term2 = SearchResultsAdapter.getTerm(SearchResultsAdapter.this);
                final TextView view = this.numberView;
                Intrinsics.checkExpressionValueIsNotNull((Object)sms, "sms");
                final String address = sms.getAddress();
                Intrinsics.checkExpressionValueIsNotNull((Object)address, "sms.address");
                instance2.highlightText(term2, (TextView) view, address, SettingsStore.getInt$default(SearchResultsAdapter.this.getSettingsModel(), SettingsStore.Companion.getColor1Key(), 0, 2, null));
            }
            final WallpaperSetter instance3 = WallpaperSetter.INSTANCE;
            final String term3 = SearchResultsAdapter.getTerm(SearchResultsAdapter.this);
            final TextView view2 = this.bodyView;
            Intrinsics.checkExpressionValueIsNotNull((Object)sms, "sms");
            final String body = sms.getBody();
            Intrinsics.checkExpressionValueIsNotNull((Object)body, "sms.body");
            instance3.highlightText(term3, (TextView)view2, body, SettingsStore.getInt$default(SearchResultsAdapter.this.getSettingsModel(), SettingsStore.Companion.getColor1Key(), 0, 2, null));
            // The contact passed here can be null.
            KeyboardUtils.setSmsIcon(sms, result.contact, this.iconView);
        }

        private final TextView numberView;
        private final TextView bodyView;
        private final CircleView iconView;
        private final View topView;

        public SmsHolder(final View view) {
            super(view);
            final View viewById = view.findViewById(R.id.search_result_contact_number);
            Intrinsics.checkExpressionValueIsNotNull((Object)viewById, "itemView.findViewById(R.\u2026ch_result_contact_number)");
            this.numberView = (TextView)viewById;
            final View viewById2 = view.findViewById(R.id.search_result_message_body);
            Intrinsics.checkExpressionValueIsNotNull((Object)viewById2, "itemView.findViewById(R.\u2026arch_result_message_body)");
            this.bodyView = (TextView)viewById2;
            final View viewById3 = view.findViewById(R.id.search_result_contact_icon);
            Intrinsics.checkExpressionValueIsNotNull((Object)viewById3, "itemView.findViewById(R.\u2026arch_result_contact_icon)");
            this.iconView = (CircleView)viewById3;
            final View viewById4 = view.findViewById(R.id.search_result_contact_top_view);
            Intrinsics.checkExpressionValueIsNotNull((Object)viewById4, "itemView.findViewById(R.\u2026_result_contact_top_view)");
            (this.topView = viewById4).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                public final void onClick(final View clicked) {
                    final int adapterPosition = getAdapterPosition();
                    if (adapterPosition == -1) {
                        return;
                    }
                    final SearchResult result = SearchResultsAdapter.getItems(SearchResultsAdapter.this).get(adapterPosition).getResult();
                    final SearchResultCallback listener = SearchResultsAdapter.getListener(SearchResultsAdapter.this);
                    if (listener == null) {
                        Intrinsics.throwNpe();
                    }
                    listener.onSearchResultBind(view, view.getContext(), result);
                }
            });
        }
    }

    /**
     * File row: the name is highlighted, and the path and formatted size are shown as plain text.
     */
    public final class FileHolder
    extends BaseHolder
    {
        public void bind() {
            final int adapterPosition = this.getAdapterPosition();
            if (adapterPosition == -1) {
                return;
            }
            final FileEntity file = SearchResultsAdapter.getItems(SearchResultsAdapter.this).get(adapterPosition).getResult().file;
            final WallpaperSetter instance = WallpaperSetter.INSTANCE;
            final String term = SearchResultsAdapter.getTerm(SearchResultsAdapter.this);
            final TextView nameView = this.nameView;
            Intrinsics.checkExpressionValueIsNotNull((Object)file, "file");
            final String fileName = file.getFileName();
            Intrinsics.checkExpressionValueIsNotNull((Object)fileName, "file.fileName");
            instance.highlightText(term, (TextView) nameView, fileName, SettingsStore.getInt$default(SearchResultsAdapter.this.getSettingsModel(), SettingsStore.Companion.getColor1Key(), 0, 2, null));
            final TextView pathView = this.pathView;
            final String formattedPath = file.getFormattedPath();
            pathView.setText((CharSequence)formattedPath);
            // The size text comes from KeyboardUtils.formatFileSize applied to the byte count.
            final String formattedFileSize = KeyboardUtils.formatFileSize(file.getSizeInBytes());
            this.sizeView.setText((CharSequence)formattedFileSize);
            KeyboardUtils.setFileIcon(file, this.iconView);
        }

        private final ImageView iconView;
        private final TextView nameView;
        private final TextView pathView;
        private final TextView sizeView;
        private final View topView;

        public FileHolder(final View view) {
            super(view);
            final View viewById = view.findViewById(R.id.search_result_file_icon);
            Intrinsics.checkExpressionValueIsNotNull((Object)viewById, "itemView.findViewById(R.\u2026.search_result_file_icon)");
            this.iconView = (ImageView)viewById;
            final View viewById2 = view.findViewById(R.id.search_result_file_name);
            Intrinsics.checkExpressionValueIsNotNull((Object)viewById2, "itemView.findViewById(R.\u2026.search_result_file_name)");
            this.nameView = (TextView)viewById2;
            final View viewById3 = view.findViewById(R.id.search_result_file_path);
            Intrinsics.checkExpressionValueIsNotNull((Object)viewById3, "itemView.findViewById(R.\u2026.search_result_file_path)");
            this.pathView = (TextView)viewById3;
            final View viewById4 = view.findViewById(R.id.search_result_file_size);
            Intrinsics.checkExpressionValueIsNotNull((Object)viewById4, "itemView.findViewById(R.\u2026.search_result_file_size)");
            this.sizeView = (TextView)viewById4;
            final View viewById5 = view.findViewById(R.id.search_result_contact_top_view);
            Intrinsics.checkExpressionValueIsNotNull((Object)viewById5, "itemView.findViewById(R.\u2026_result_contact_top_view)");
            this.topView = viewById5;
            // The click goes on the whole item view; topView is looked up but gets no listener.
            view.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                public final void onClick(final View clicked) {
                    final int adapterPosition = getAdapterPosition();
                    if (adapterPosition != -1) {
                        final SearchResult result = SearchResultsAdapter.getItems(SearchResultsAdapter.this).get(adapterPosition).getResult();
                        final SearchResultCallback listener = SearchResultsAdapter.getListener(SearchResultsAdapter.this);
                        if (listener == null) {
                            Intrinsics.throwNpe();
                        }
                        listener.onSearchResultBind(view, view.getContext(), result);
                    }
                }
            });
        }

    }

    /**
     * Used both for suggestions and, through TopSuggestionHolder, for history hits. The text is
     * the suggestion's data, else the hit's text, else null.
     */
    public class SuggestionHolder
            extends SearchResultsAdapter.BaseHolder {
        public final ImageView getIconView() {
            return this.iconView;
        }

        public void bind() {
            if (this.getAdapterPosition() == -1) {
                return;
            }
            // Row at the current adapter position; hit and suggestion rows both carry a result.
            final ResultItem item = SearchResultsAdapter.this.items.get(this.getAdapterPosition());
            final SearchResult result = item.getResult();
            // The icon is set on every bind. Top-suggestion rows keep their own icon.
            this.iconView.setImageResource(this instanceof TopSuggestionHolder ? R.drawable.ic_search_history : R.drawable.ic_search_suggestion);
            // The text color is reset on each bind because holders are reused across rows.
            this.dataView.setTextColor(Color.WHITE);
            final TextView dataView = this.dataView;
            final SuggestionEntity suggestion = result.suggestion;
            String suggestionData;
            CharSequence data;
            if (suggestion != null && (suggestionData = suggestion.getData()) != null) {
                data = (CharSequence)suggestionData;
            } else {
                final SearchHistoryInfo hit = result.hit;
                data = (CharSequence)((hit != null) ? hit.getText() : null);
            }
            dataView.setText(data);
            // Each bind replaces the arrow listener. The arrow sends onSearchResultClick with the
            // arrow's id, while the top view sends onSearchResultBind.
            this.arrowView.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                public final void onClick(final View view) {
                    final int adapterPosition = getAdapterPosition();
                    if (adapterPosition == -1) {
                        return;
                    }
                    final SearchResult result = SearchResultsAdapter.getItems(SearchResultsAdapter.this).get(adapterPosition).getResult();
                    final SearchResultCallback listener = SearchResultsAdapter.getListener(SearchResultsAdapter.this);
                    if (listener == null) {
                        Intrinsics.throwNpe();
                    }
                    final View itemView = SuggestionHolder.this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull((Object)itemView, "itemView");
                    listener.onSearchResultClick(itemView.getContext(), R.id.search_result_suggestion_arrow_top, result);
                }
            });
        }

        private final TextView dataView;
        private final ImageView iconView;
        private final ImageView arrowView;
        private final View topView;

        public SuggestionHolder(final View view) {
            super(view);
            final View viewById = view.findViewById(R.id.search_result_suggestion_data);
            Intrinsics.checkExpressionValueIsNotNull((Object)viewById, "itemView.findViewById(R.\u2026h_result_suggestion_data)");
            this.dataView = (TextView)viewById;
            final View viewById2 = view.findViewById(R.id.search_result_suggestion_icon);
            Intrinsics.checkExpressionValueIsNotNull((Object)viewById2, "itemView.findViewById(R.\u2026h_result_suggestion_icon)");
            this.iconView = (ImageView)viewById2;
            final View viewById3 = view.findViewById(R.id.search_result_suggestion_arrow_top);
            Intrinsics.checkExpressionValueIsNotNull((Object)viewById3, "itemView.findViewById(R.\u2026ult_suggestion_arrow_top)");
            this.arrowView = (ImageView)viewById3;
            final View viewById4 = view.findViewById(R.id.search_result_suggestion_top_view);
            Intrinsics.checkExpressionValueIsNotNull((Object)viewById4, "itemView.findViewById(R.\u2026sult_suggestion_top_view)");
            (this.topView = viewById4).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                public final void onClick(final View clicked) {
                    final int adapterPosition = SuggestionHolder.this.getAdapterPosition();
                    if (adapterPosition != -1) {
                        final SearchResult result = SearchResultsAdapter.getItems(SearchResultsAdapter.this).get(adapterPosition).getResult();
                        final SearchResultCallback listener = SearchResultsAdapter.getListener(SearchResultsAdapter.this);
                        if (listener == null) {
                            Intrinsics.throwNpe();
                        }
                        listener.onSearchResultBind(view, view.getContext(), result);
                    }
                }
            });
        }
    }


    /**
     * The item view is itself a RecyclerView, showing a horizontal strip of app icons from a
     * nested SearchAppIconsAdapter.
     */
    public final class AppsHolder
            extends SearchResultsAdapter.BaseHolder {
        public void bind() {
            // The query and the stored apps list are handed over on every bind, so new app results
            // reach the strip when this row rebinds.
            this.adapter.setQuery(getTerm(SearchResultsAdapter.this));
            this.adapter.setResults(SearchResultsAdapter.getResultsByGroup(SearchResultsAdapter.this).get(SearchResultsAdapter.getAppsGroup()));
        }

        public AppsHolder(final View view) {
            super(view);
            final RecyclerView recyclerView = (RecyclerView)view;
            this.recyclerView = recyclerView;
            // Orientation 0 is LinearLayoutManager.HORIZONTAL; false keeps the layout order
            // unreversed.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), 0, false);
            this.recyclerView.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
            this.adapter = new SearchAppIconsAdapter(layoutManager, getHighlightColor(SearchResultsAdapter.this));
            this.recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
            // setElevation exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                this.recyclerView.setElevation((float)view.getResources().getDimensionPixelSize(android.support.v7.cardview.R.dimen.cardview_default_elevation));
            }
        }

        private RecyclerView recyclerView;
        private SearchAppIconsAdapter adapter;
    }

    /**
     * Same as SuggestionHolder but with the history icon, which bind also picks for this class.
     */
    public final class TopSuggestionHolder
            extends SuggestionHolder {
        public TopSuggestionHolder(final View view) {
            super(view);
            this.getIconView().setImageResource(R.drawable.ic_search_history);
        }
    }

    /**
     * More row: up to five icons of the unshown results plus a count. A tap pages in the next
     * results.
     */
    public final class MoreHolder
    extends BaseHolder
    {
        public void bind() {
            final int adapterPosition = this.getAdapterPosition();
            if (adapterPosition == -1) {
                return;
            }
            final ResultItem item = SearchResultsAdapter.getItems(SearchResultsAdapter.this).get(adapterPosition);
            final int moreOffset = item.getMoreOffset();
            // Reads the group's full stored list, not the rows in items.
            final List<SearchResult> list = SearchResultsAdapter.getResultsByGroup(SearchResultsAdapter.this).get(item.getGroupId());
            // Example: 10 results with moreOffset 4 give remaining 6, so five icons show results 4
            // to 8 and the text reads +6 more. With 6 results, two remain, two icons show and the
            // other three slots are hidden.
            final int remaining = list.size() - moreOffset;
            final int min = Math.min(remaining, this.iconViews.size());
            for (int i = 0, size = this.iconViews.size(); i < size; ++i) {
                final CircleView circleView = this.iconViews.get(i);
                if (i < min) {
                    circleView.setVisibility(View.VISIBLE);
                    KeyboardUtils.setResultIcon(list.get(moreOffset + i), circleView);
                }
                else {
                    circleView.setVisibility(View.GONE);
                }
            }
            if (remaining == 0) {
                this.moreText.setText((CharSequence)"");
            }
            else {
                this.moreText.setText((CharSequence)("+" + remaining + " more"));
            }
        }

        private final TextView moreText;
        private final List<CircleView> iconViews;

        public MoreHolder(final View view) {
            super(view);
            final View viewById = view.findViewById(R.id.search_result_more_button_text);
            Intrinsics.checkExpressionValueIsNotNull((Object)viewById, "itemView.findViewById(R.\u2026_result_more_button_text)");
            this.moreText = (TextView)viewById;
            // Five icon slots in the order of the ids; bind fills as many as there are results
            // left and hides the rest.
            this.iconViews = (List<CircleView>)CollectionsKt.listOf(new CircleView[] { (CircleView)view.findViewById(R.id.search_result_more_icon_1), (CircleView)view.findViewById(R.id.search_result_more_icon_2), (CircleView)view.findViewById(R.id.search_result_more_icon_3), (CircleView)view.findViewById(R.id.search_result_more_icon_4), (CircleView)view.findViewById(R.id.search_result_more_icon_5) });
            view.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                public final void onClick(final View clicked) {
                    final int adapterPosition = getAdapterPosition();
                    if (adapterPosition == -1) {
                        return;
                    }
                    // Calls expandMoreItem with the row's position at click time.
                    expandMoreItem(adapterPosition);
                }
            });
        }
    }

    /**
     * Holds no state. The constructor that takes a marker only delegates to the private one, and
     * the static block creates the single instance with null.
     */
    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final Object marker) {
            this();
        }
    }
}
