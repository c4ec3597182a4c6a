package image.file;

import java.io.File;

import image.decode.DirectResource;

/**
 * Only binds the File type; all behaviour comes from DirectResource.
 */
public class FileFetcher extends DirectResource<File> {
    public FileFetcher(File file) {
        super(file);
    }
}
