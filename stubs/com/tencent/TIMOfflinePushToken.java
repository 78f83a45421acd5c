// Stand-in for the Tencent IM SDK's TIMOfflinePushToken.
package com.tencent;

public class TIMOfflinePushToken {

    public void setToken(String token) {
    }

    public void setBussid(long bussid) {
    }
}
