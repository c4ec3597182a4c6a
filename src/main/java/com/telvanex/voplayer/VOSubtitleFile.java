/*
 * Records one external subtitle file's path, id, name and language. The player is held through a
 * weak reference, so this record does not keep the player reachable. enabled starts true and, like
 * the player reference, has no getter.
 */
package com.telvanex.voplayer;

import java.lang.ref.WeakReference;

public class VOSubtitleFile {

    private WeakReference<VOPlayer> player = null;
    private String path = null;
    private String name = null;
    private String language = null;
    private int fileId = 0;
    private boolean enabled = false;

    public VOSubtitleFile(String path, int fileId, String name, String language, WeakReference<VOPlayer> player){
        this.path = path;
        this.fileId = fileId;
        this.name = name;
        this.language = language;
        enabled = true; //by default
        this.player = player;
    }

    public int getFileId() { return fileId; }
    public String getLanguage() { return language; }
    public String getName() { return name; }
    public String getPath() { return path; }

}
