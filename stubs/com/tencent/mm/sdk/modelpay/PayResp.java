// Stand-in for the WeChat SDK's PayResp.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    @Override
    public int getType() {
        return COMMAND_PAY_BY_WX;
    }
}
