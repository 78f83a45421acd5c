/*
 * Profile of the other call party; CallAudioCenterView reads only nickname and headpho from it.
 */
package com.mm.michat.call.entity;

import java.io.Serializable;

public class SendCallCustomParam implements Serializable {
    public String userid;
    public String sex;
    public String headpho;
    public String plutevalue;
    public String charmvalue;
    public String nickname;
    public String sendcallinfo;
}
