/*
 * Generic video-call callback; both outcomes also carry the MessageVideoBean.
 */
package unnamed;

import com.mm.michat.chat.bean.MessageVideoBean;

public interface VideoCallCallback<T>{
    void onSuccess( T entity, MessageVideoBean mMessageVideoBean);
    void onFail(int code, String message, MessageVideoBean mMessageVideoBean);
}
