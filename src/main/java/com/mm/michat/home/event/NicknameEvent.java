package com.mm.michat.home.event;

/** A user's shown name changed (a memo name was set); open screens showing that user update it. */
public class NicknameEvent {

    private String nickname;

    public NicknameEvent(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
