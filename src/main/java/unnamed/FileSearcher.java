/*
 * Walks external storage and collects files whose names match a query and whose extension is
 * supported. search wraps one walk in an Observable that runs on the IO scheduler. On subscribe it
 * stores the query, folders and a fresh result list on the instance under a lock.
 * FileSearchOnSubscribe then records the subscriber, runs walkStorage and emits either the list or
 * null. During the walk, enqueueDirectory decides which subfolders to visit and matchFile adds
 * entities to the shared result list.
 */
package unnamed;

import android.os.Environment;

import com.brilaro.supadupa.entity.data.search.file.FileEntity;
import com.brilaro.supadupa.entity.data.search.file.FolderEntity;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Searches external storage for files whose names match a query
 */
public class FileSearcher {

    /**
     * Query, folders, results and flags live on the instance, so each subscription replaces the
     * previous one's state and walks run one at a time.
     */
    private Subscriber<? super List<FileEntity>> listener;
    /**
     * Folder names to descend into, each with its own subfolder setting; null or empty means every
     * folder is searched.
     */
    private List<FolderEntity> folders;
    private String query;
    private ArrayList<FileEntity> results;
    /**
     * Single driver used by every subscription; it works on the instance fields set just before it
     * runs.
     */
    private FileSearchOnSubscribe onSubscribe = new FileSearchOnSubscribe();
    /**
     * Used to cut absolute paths to relative by removing root Path
     */
    private int rootPathLength;
    /**
     * Set once any file matches, so a walk with no matches emits null rather than an empty list.
     */
    private boolean hasResults;
    /**
     * Flag of the directory being scanned, read by enqueueDirectory for each of its child folders.
     */
    private boolean includeSubFolders;

    public Observable<List<FileEntity>> search(List<FolderEntity> folders, String query) {
        // A null or empty query emits a single null without touching storage.
        if (query == null || query.isEmpty()) {
            return Observable.just(null);
        }
        final String searchQuery = query;
        final List<FolderEntity> searchFolders = folders;
        return Observable.create(new Observable.OnSubscribe<List<FileEntity>>() {
            @Override
            public void call(Subscriber<? super List<FileEntity>> subscriber) {
                // Locking the outer instance keeps a second subscription from overwriting query,
                // folders and results while a walk is running.
                synchronized (FileSearcher.this) {
                    FileSearcher.this.query = searchQuery;
                    FileSearcher.this.folders = searchFolders;
                    FileSearcher.this.results = new ArrayList<>();
                    onSubscribe.emitResults(subscriber);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Scans external storage for matching file names
     */
    private void walkStorage() {
        hasResults = false;
        final File startPoint = Environment.getExternalStorageDirectory();
        // Example: a root of "/sdcard" gives 7, so "/sdcard/Docs/a.pdf" is later formatted as
        // "Docs/a.pdf".
        rootPathLength = startPoint.getAbsolutePath().length();

        // push and add fill opposite ends of the deque while pop takes from the head. The root
        // goes first, and subfolders added with add are taken in the order found, which gives
        // breadth-first order.
        final Deque<DirectoryTask> pendingDirs = new ArrayDeque<>();
        // With no folder list the root includes all subfolders. Otherwise the root's children are
        // entered only when their names match a folder entry.
        boolean rootSearchAllFolders = folders == null || folders.isEmpty();
        pendingDirs.push(new DirectoryTask(startPoint, rootSearchAllFolders));
        final Subscriber<? super List<FileEntity>> subscriber = listener;
        while (!pendingDirs.isEmpty()) {
            DirectoryTask directoryJob = pendingDirs.pop();
            // listFiles returns null for entries that cannot be listed, and those are skipped.
            final File[] children = directoryJob.file.listFiles();
            includeSubFolders = directoryJob.includeSubFolders;

            if (children == null) {
                continue;
            }
            for (final File child : children) {
                if (child.isDirectory()) {
                    enqueueDirectory(child, pendingDirs);
                } else {
                    matchFile(child, query);
                }

                // Checked after each child, so an unsubscribe stops the walk partway through a
                // directory listing.
                if (subscriber.isUnsubscribed()) {
                    break;
                }

            }
            if (subscriber.isUnsubscribed()) {
                break;
            }

        }
    }

    private void enqueueDirectory(File current, Deque<DirectoryTask> pendingDirs) {
        String currentName = current.getName();
        if (currentName.contains(".")) {
            // skip folders whose name contains a dot
            return;
        }
        if (folders != null) {
            for (FolderEntity folderJob : folders) {
                // A name match overrides the parent's flag and uses the entry's own subfolder
                // setting, at any depth the walk reaches.
                if (currentName.equals(folderJob.getFolderName())) {
                    pendingDirs.add(new DirectoryTask(current, folderJob.isIncludeSubFolders()));
                    return;
                }
            }
        }
        if (includeSubFolders) {
            // enqueue this dir too, as it can contain matching file
            pendingDirs.add(new DirectoryTask(current, true));
        }
    }

    private void matchFile(File current, String query) {
        boolean matchesQuery = TextMatcher.matches(current.getName(), query);
        boolean supportedExtension = false;
        String fileName = null;
        String extension = null;

        try {
            if (matchesQuery) {
                fileName = current.getName();
                int dot = fileName.lastIndexOf('.');
                // dot > 0 excludes names without a dot and names starting with a dot, such as
                // ".nomedia", so these never become results. For example, "report.final.pdf" gives
                // name "report.final" and extension "pdf".
                if (dot > 0) {
                    extension = fileName.substring(dot + 1);
                    fileName = fileName.substring(0, dot);
                    supportedExtension = FileExtensions.isSupportedExtension(extension);
                }
            }

            if (supportedExtension) {
                hasResults = true;
                FileEntity fileEntity = new FileEntity();
                fileEntity.setFileName(fileName);
                fileEntity.setExtension(extension);
                fileEntity.setAbsolutePath(current.getAbsolutePath());
                // + 1 also cuts the leading path separator
                fileEntity.setFormattedPath(current.getAbsolutePath().substring(rootPathLength + 1));
                fileEntity.setSizeInBytes(current.length());
                // Appended to the list that emitResults later hands to the subscriber.
                results.add(fileEntity);
            }
        } catch (IndexOutOfBoundsException ignored) {

        }
    }

    /**
     * Pairs a directory with whether its child folders are entered even when their names match no
     * folder entry.
     */
    class DirectoryTask {
        public File file;
        public boolean includeSubFolders;

        public DirectoryTask(File file, boolean includeSubFolders) {
            this.file = file;
            this.includeSubFolders = includeSubFolders;
        }
    }

    /**
     * Drives one walk for one subscriber and turns the outcome into onNext and onCompleted, or
     * into onError.
     */
    class FileSearchOnSubscribe implements Observable.OnSubscribe {
        private FileSearchOnSubscribe() {
        }

        @Override
        public void call(Object o) {
            // Raw entry point for use as an OnSubscribe, while search calls emitResults directly.
            emitResults((Subscriber) o);
        }

        public void emitResults(Subscriber<? super List<FileEntity>> subscriber) {
            try {
                listener = subscriber;
                walkStorage();
                // An unsubscribed caller gets no further events, not even completion.
                if (!subscriber.isUnsubscribed()) {
                    if (hasResults) {
                        subscriber.onNext(results);
                    } else {
                        subscriber.onNext(null);
                    }
                    subscriber.onCompleted();
                }
            } catch (Throwable e) {
                // Any throwable from the walk, including runtime errors from file access, is
                // passed to onError.
                subscriber.onError(e);
            }
        }
    }
}
