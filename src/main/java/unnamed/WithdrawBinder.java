package unnamed;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Binds a WeChat account for withdrawals: asks WeChat to authorise the given app id; the code comes
 * back to the app's WXEntryActivity with state "bindtixianid".
 */
public class WithdrawBinder {

    public WithdrawBinder(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "bindtixianid";
        api.sendReq(req);
    }
}
