/*
 * Searches four fixed top-level folders for files that match the text and maps each emitted list
 * into a category 2 result container on the io scheduler. The folder names are constants set in
 * the static block and exposed through the Companion. The folder list is rebuilt on every call and
 * handed to FileSearcher together with the text.
 */
package com.brilaro.supadupa.model.search;

import com.brilaro.supadupa.entity.data.search.file.FileEntity;
import com.brilaro.supadupa.entity.data.search.file.FolderEntity;
import com.brilaro.supadupa.entity.view.search.SearchResult;
import com.brilaro.supadupa.entity.view.search.SearchResultsContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import unnamed.FileSearcher;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DefaultConstructorMarker;

public final class FileSearchModel implements SearchModel {
    /**
     * Folder names are assigned in the static block. Changing one changes which folder is
     * searched.
     */
    private static final String DCIM;
    private static final String DOCUMENTS;
    private static final String DOWNLOADS;
    private static final String PICTURES;
    public static final Companion Companion;
    private final FileSearcher fileInjector = new FileSearcher();

    @Override
    public Observable<SearchResultsContainer> search(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        // A new list is built per call, so concurrent searches share no folder list.
        List folders = (List) (new ArrayList());
        folders.add(new FolderEntity(DOCUMENTS, false));
        folders.add(new FolderEntity(DOWNLOADS, false));
        folders.add(new FolderEntity(DCIM, false));
        // Only Pictures passes true as the second FolderEntity argument; the other three pass
        // false.
        folders.add(new FolderEntity(PICTURES, true));
        // map converts each list the searcher emits. subscribeOn runs both the search and the
        // conversion on the io scheduler.
        Observable fileEntityObservable = this.fileInjector.search(folders, text).map((Func1) (new Func1<List<? extends FileEntity>, SearchResultsContainer>() {
            @Override
            public final SearchResultsContainer call(List<? extends FileEntity> o) {
                return FileSearchModel.this.toSearchResult(o);
            }
        })).subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(fileEntityObservable, "fileEntityObservable\n   \u2026scribeOn(Schedulers.io())");
        return (Observable) fileEntityObservable;
    }

    /**
     * Wraps every entity in a SearchResult in input order. A null or empty list yields a container
     * with no entries.
     */
    private final SearchResultsContainer toSearchResult(List<? extends FileEntity> entities) {
        List<SearchResult> result = new ArrayList<>();
        // Category value 2 marks file results, separate from the 1 for contacts and the 3 for
        // suggestions.
        SearchResultsContainer container = new SearchResultsContainer((List) result, 2);
        if (entities != null && !entities.isEmpty()) {
            Iterator<? extends FileEntity> iterator = entities.iterator();

            while (iterator.hasNext()) {
                FileEntity entity = iterator.next();
                result.add(new SearchResult(entity));
            }
        }

        return container;
    }

    static {
        Companion = new FileSearchModel.Companion((DefaultConstructorMarker) null);
        DOCUMENTS = "Documents";
        // The value is the singular "Download", not "Downloads", so that is the folder name passed
        // to the searcher.
        DOWNLOADS = "Download";
        DCIM = "DCIM";
        PICTURES = "Pictures";

    }

    /**
     * Read-only access to the folder name constants.
     */
    public static final class Companion {

        public final String getDOCUMENTS() {
            return FileSearchModel.DOCUMENTS;
        }

        public final String getDOWNLOADS() {
            return FileSearchModel.DOWNLOADS;
        }

        public final String getDCIM() {
            return FileSearchModel.DCIM;
        }

        public final String getPICTURES() {
            return FileSearchModel.PICTURES;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
