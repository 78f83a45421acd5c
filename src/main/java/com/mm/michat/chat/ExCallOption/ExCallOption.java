/*
 * A call option preset that turns on auto render, high audio quality, IM support and auto mic,
 * with the AVChatRoom group type.
 */
package com.mm.michat.chat.ExCallOption;

import com.tencent.callsdk.ILVCallOption;

public class ExCallOption extends ILVCallOption {
    public ExCallOption(String hostId) {
        super(hostId);
        autoRender(true).highAudioQuality(true).imsupport(true).autoMic(true).groupType("AVChatRoom");
    }
}
