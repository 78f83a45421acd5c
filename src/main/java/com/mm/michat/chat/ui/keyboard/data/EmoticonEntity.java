/*
 * Plain holder for one emoticon: an event-type code, an icon URI string and its content text.
 */
package com.mm.michat.chat.ui.keyboard.data;

public class EmoticonEntity {
    private long mEventType;
    private String mIconUri;
    private String mContent;

    public long getEventType() {
        return mEventType;
    }

    public void setEventType(long eventType) {
        this.mEventType = eventType;
    }

    public String getIconUri() {
        return mIconUri;
    }

    public void setIconUri(String iconUri) {
        this.mIconUri = iconUri;
    }

    /**
     * Stores the int as its decimal string, so 42 becomes "42"; getIconUri still returns a String.
     */
    public void setIconUri(int iconUri) {
        this.mIconUri = "" + iconUri;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public EmoticonEntity(long eventType, String iconUri, String content) {
        this.mEventType = eventType;
        this.mIconUri = iconUri;
        this.mContent = content;
    }

    /**
     * The shorter constructors leave the event type at 0 and every unset string null.
     */
    public EmoticonEntity(String iconUri, String content) {
        this.mIconUri = iconUri;
        this.mContent = content;
    }
    public EmoticonEntity(String content) {
        this.mContent = content;
    }
    public EmoticonEntity() {
    }
}
