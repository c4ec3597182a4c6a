/*
 * Holds two nullable strings fixed at construction; nothing here checks that className names a
 * real class.
 */
package app.model;

import androidx.annotation.Nullable;

/**
 * A tracked screen: its analytics name and the class that shows it.
 */
public final class PageInfo {
    @Nullable
    public final String name;

    @Nullable
    public final String className;

    public PageInfo(@Nullable String name, @Nullable String className) {
        this.name = name;
        this.className = className;
    }
}
