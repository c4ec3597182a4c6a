package image.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.s_2;

import d3.e_2;
import d3.f_2;

import java.io.File;

/**
 * Loader factory for File models. Since b always returns true, every File is accepted.
 */
public class FileLoaderFactory implements f_2<File, File> {
    @Override
    public s_2<File> a(@NonNull File model, int width, int height, @NonNull e_2 options) {
        return new FileFetcher(model);
    }

    @Override
    public boolean b(@NonNull File model, @NonNull e_2 options) {
        return true;
    }
}
