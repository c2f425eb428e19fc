package com.brilaro.supadupa.entity.data.search.file;

/**
 * One file found on external storage: its name without the extension, the extension, the absolute
 * path, the path relative to the storage root and the size.
 */
public class FileEntity {
    private String fileName;
    private String extension;
    private String absolutePath;
    private String formattedPath;
    private long sizeInBytes;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getFormattedPath() {
        return formattedPath;
    }

    public void setFormattedPath(String formattedPath) {
        this.formattedPath = formattedPath;
    }

    public long getSizeInBytes() {
        return sizeInBytes;
    }

    public void setSizeInBytes(long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    /**
     * Two entities are the same file when their absolute paths match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileEntity)) {
            return false;
        }
        FileEntity other = (FileEntity) o;
        return absolutePath != null ? absolutePath.equals(other.absolutePath) : other.absolutePath == null;
    }

    @Override
    public int hashCode() {
        return absolutePath != null ? absolutePath.hashCode() : 0;
    }
}
