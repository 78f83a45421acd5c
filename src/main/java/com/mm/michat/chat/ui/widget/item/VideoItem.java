/*
 * Describes a chat video attachment: on top of the file fields kept by the parent constructor it
 * holds a duration and a cover-image path, and getType reports Type.Video so callers that branch
 * on type treat it as a video.
 */
package com.mm.michat.chat.ui.widget.item;

public class VideoItem extends FileItem {
    private long mDuration;
    private String mCoverPath = "";

    public VideoItem(String path, String name, String size, String date,
            long duration, String coverPath) {
        super(path, name, size, date);
        mDuration = duration;
        mCoverPath = coverPath;
    }

    @Override
    public Type getType() {
        return Type.Video;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public String getCoverPath() {
        return mCoverPath;
    }

    public void setCoverPath(String path) {
        this.mCoverPath = path;
    }
}
