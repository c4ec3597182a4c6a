package image.file;

import java.io.File;

import image.decode.k_2;

/**
 * Only binds the File type; all behaviour comes from k_2.
 */
public class FileFetcher extends k_2<File> {
    public FileFetcher(File file) {
        super(file);
    }
}
