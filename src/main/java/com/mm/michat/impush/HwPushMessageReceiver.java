/*
 * Handles Huawei push callbacks. A new token is stored, uploaded to the app server and passed to
 * the IM SDK as its offline push token. A pass-through message starts IMEventService and
 * LiveServiceA. Opening a notification cancels it and copies a userId from its payload into the
 * static huaweiUserId.
 */
package com.mm.michat.impush;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.mm.michat.common.KeepLiveService.LiveServiceA;
import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushToken;

import org.json.JSONObject;

import com.mm.framework.klog.KLog;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.SPUtil;
import com.mm.michat.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

public class HwPushMessageReceiver extends PushEventReceiver {
  private final String TAG = "HwPushMessageReceiver";
  /**
   * Holds the userId parsed from the last opened notification. It stays empty until then and is
   * reset to empty when that payload fails to parse.
   */
  public static String huaweiUserId = "";

  @Override
  public void onToken(Context context, String token, Bundle extras) {
    // Only a non-empty token is saved under HUAWEI_PUSH_TOKEN and uploaded; an empty one only
    // records an analytics event. TIMManager receives the token in both cases.
    String belongId = extras.getString("belongId");
    String content = "获取token和belongId成功，token = " + token + ",belongId = " + belongId;
    if (!StringUtil.isEmpty(token)) {
      new SPUtil("sys_setting").put(SPUtil.HUAWEI_PUSH_TOKEN, token);
      sendPushToken(token);
    } else {
      MobclickAgent.onEvent(context, "huaweipush");
    }
    Log.e(TAG, content);

    TIMOfflinePushToken tpns = new TIMOfflinePushToken();
    tpns.setToken(token);
    tpns.setBussid(mBussId);
    TIMManager.getInstance().setOfflinePushToken(tpns);
  }

  private long mBussId = 73;

  @Override
  public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
    try {
      // The payload is decoded only for logging. A decoding failure is printed and does not stop
      // the services from starting below.
      String content = new String(msg, "UTF-8");
      Log.e(TAG, "收到一条Push消息： " + content);
    } catch (Exception e) {
      e.printStackTrace();
    }
    context.getApplicationContext().startService(new Intent(context, IMEventService.class));
    context.getApplicationContext().startService(new Intent(context, LiveServiceA.class));
    return false;
  }

  private void parseUserId(String msg, Context context) {
    if (msg != null) {
      // Brackets are stripped so that a payload wrapped as a one-element array parses as an
      // object. For example, [{"userId":"42"}] becomes {"userId":"42"} and yields 42. A missing
      // key or malformed JSON leaves userId empty, and that empty value still overwrites the
      // static field.
      msg = msg.replace("[", "").replace("]", "");
      String userId = "";
      try {
        JSONObject json = new JSONObject(msg);
        userId = json.getString("userId");
      } catch (Exception e) {
        e.printStackTrace();
      }
      HwPushMessageReceiver.huaweiUserId = userId;
      Log.e(TAG, "HUWWEI_USER_ID = " + HwPushMessageReceiver.huaweiUserId);
    }
  }

  @Override
  public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
    if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event) || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
      // 0 is the default when the extra is absent, so in that case no notification is cancelled.
      int notifyId = extras.getInt("pushNotifyId", 0);
      if (0 != notifyId) {
        NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationMgr.cancel(notifyId);
      }
      String content = "收到通知附加消息： " + extras.getString("pushMsg");
      parseUserId(extras.getString("pushMsg"), context);
      Log.e(TAG, content);

    } else if (PushReceiver.Event.PLUGINRSP.equals(event)) {
      final int LBS_PUSH = 0x01;
      final int TAG_PUSH = 0x02;
      // reportType 1 is logged as an LBS result and 2 as a TAG result. Any other value, including
      // the -1 default, logs the outcome with no label.
      int reportType = extras.getInt("reportType", -1); // 判断是上报的TAG还是LBS信息
      String flag = "";
      boolean result = extras.getBoolean("isReportSuccess", false); // true表示上报成功，false表示上报失败
      switch (reportType) {
        case TAG_PUSH:
          flag = "TAG report result :"; // 上报TAG信息返回应答的处理方式。
          break;
        case LBS_PUSH:
          flag = "LBS report result :";//上报地理位置信息返回应答的处理方式。
          break;
        default:
          break;
      }
      Log.e(TAG, flag + result);
    }
    super.onEvent(context, event, extras);
  }

  /**
   * Uploads the token through UserService. Success and failure are only logged, and this method
   * does not retry.
   */
  void sendPushToken(String token) {
    UserService userService = new UserService();
    userService.sendPushToken(token, new ReqCallback<String>() {
      @Override
      public void onSuccess(String data) {
        Log.i(TAG, " sendHuaWeiPushToken ok = " + data);
      }

      @Override
      public void onFail(int errCode, String errMsg) {
        KLog.d(errMsg);
        Log.i(TAG, " sendHuaWeiPushToken error = " + errCode + " message=" + errMsg);
      }
    });
  }
}
