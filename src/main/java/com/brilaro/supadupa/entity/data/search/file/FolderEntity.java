package com.brilaro.supadupa.entity.data.search.file;

/**
 * A storage folder to search by name, and whether its subfolders are searched too.
 */
public class FolderEntity {
    private final String folderName;
    private final boolean includeSubFolders;

    public FolderEntity(String folderName, boolean includeSubFolders) {
        this.folderName = folderName;
        this.includeSubFolders = includeSubFolders;
    }

    public String getFolderName() {
        return folderName;
    }

    public boolean isIncludeSubFolders() {
        return includeSubFolders;
    }
}
