package unnamed;

import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.CustomMessage;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;
import com.tencent.TIMVideoElem;

/**
 * A voice, image or video message over its local file.
 */
public class MediaChatMessage extends ChatMessage {

    public MediaChatMessage(TIMMessage message) {
        this.message = message;
    }

    /** A voice message of duration seconds recorded to path. */
    public MediaChatMessage(String path, long duration) {
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        elem.setDuration(duration);
        message = new TIMMessage();
        message.addElement(elem);
    }

    /** An image message of the picture at path (a file path or content uri). */
    public MediaChatMessage(String path) {
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        message = new TIMMessage();
        message.addElement(elem);
    }

    private TIMElem elem() {
        return message.getElement(0);
    }

    /** The file the message plays or shows. */
    public String getPath() {
        if (elem() instanceof TIMSoundElem) {
            return ((TIMSoundElem) elem()).getPath();
        } else if (elem() instanceof TIMVideoElem) {
            return ((TIMVideoElem) elem()).getVideoPath();
        }
        return ((TIMImageElem) elem()).getPath();
    }

    /** The picture a notification shows: the image itself or the video's snapshot. */
    public String getThumbPath() {
        if (elem() instanceof TIMVideoElem) {
            return ((TIMVideoElem) elem()).getSnapshotPath();
        }
        return elem() instanceof TIMImageElem ? ((TIMImageElem) elem()).getPath() : "";
    }

    @Override
    public String getSummary() {
        if (elem().getType() == TIMElemType.Sound) {
            return CustomMessage.VOICE_LABEL + " " + ((TIMSoundElem) elem()).getDuration() + "\"";
        }
        return elem().getType() == TIMElemType.Video ? CustomMessage.VIDEO_LABEL : "[图片]";
    }
}
