/*
 * Generic voice-call callback; both outcomes also carry the MessageVoiceBean.
 */
package unnamed;

import com.mm.michat.chat.bean.MessageVoiceBean;

public interface VoiceCallCallback<T> {
    void onSuccess(T entity, MessageVoiceBean mMessageVoiceBean);
    void onFail(int code, String message, MessageVoiceBean mMessageVoiceBean);
}
