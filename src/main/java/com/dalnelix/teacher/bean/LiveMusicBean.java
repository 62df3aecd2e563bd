/*
 * Mutable record of a track's title, file path and playing flag, with a removal flag that is set
 * apart from the constructor.
 */
package com.dalnelix.teacher.bean;

public class LiveMusicBean {
    public String title;
    public boolean isPlaying;
    public String path;
    /**
     * Starts true for every instance because the constructor never sets it, so callers must clear
     * it themselves.
     */
    public boolean isNeedRemove=true;

    public LiveMusicBean(String title, boolean isPlaying, String path) {
        this.title = title;
        this.isPlaying = isPlaying;
        this.path = path;
    }

    /**
     * Leaves out isNeedRemove.
     */
    @Override
    public String toString() {
        return "LiveMusicBean{" +
                "title='" + title + '\'' +
                ", isPlaying=" + isPlaying +
                ", path='" + path + '\'' +
                '}';
    }
}
