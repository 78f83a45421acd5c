/*
 * Runs as a long-lived IM service that logs in to the live SDK and observes MessageEvent and
 * RefreshEvent. Each incoming message is queued for background dispatch through MessageDispatcher
 * and may also raise a system notification and an in-app popup. update fills the queue, and
 * startProcessing and processPending drain it on a worker thread, all guarded by the service's own
 * monitor. The service stays bound to LiveServiceA and rebinds when that link drops, while its own
 * binder answers the keep-alive interface. A LogoutEvent stops the service, and onDestroy undoes
 * what onCreate registered.
 */
package com.mm.michat.impush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.bean.CallMessageType;
import com.mm.michat.chat.bean.NewMessageBean;
import com.mm.michat.chat.bean.SendFailedBean;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.CustomMessage;
import com.mm.michat.common.KeepLiveService.KeepliveService;
import com.mm.michat.common.KeepLiveService.LiveServiceA;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.utils.BadgeUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMElemType;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMMessage;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.ThreadMode;

import com.mm.framework.klog.KLog;
import unnamed.AppForegroundTracker;
import unnamed.CallManager;
import unnamed.MediaChatMessage;
import unnamed.ChatMessageFactory;
import unnamed.ServiceRegistry;
import unnamed.IKeepAliveService;
import unnamed.MessagePopupView;
import unnamed.LoginHelper;
import unnamed.NetworkChangeEvent;
import unnamed.LogoutEvent;
import unnamed.MessageEvent;
import unnamed.RefreshEvent;
import unnamed.ChatConstants;
import unnamed.MessageDispatcher;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.WriteLogFileUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.support.v4.app.NotificationCompat;

public class IMEventService extends KeepliveService implements MessagePopupView.PopupListener, Observer {

  private static final String TAG = IMEventService.class.getSimpleName();
  /**
   * The same object is used by onStartCommand, by the rebind in onServiceDisconnected and by
   * unbindService in onDestroy. Unbinding works only with the connection that was bound.
   */
  private ServiceConnection liveServiceConnection;
  private IBinder binder;
  private final int serviceType = 1;
  /**
   * Set only by the logout handler. Once it is true, restartIfKilled no longer starts the service
   * again.
   */
  private boolean pushUnregistered = false;

  /**
   * 记录后台有新消息到来时上一条通知的摘要
   */
  private static String lastPopupText = null;

  /**
   * 记录后台有新消息到来时上一条消息的作者
   */
  private static String lastPopupTitle = null;

  ExecutorService executor = null;

  @Override
  public void onCreate() {
    super.onCreate();
    WriteLogFileUtil.writeFileToSD(TAG, "onCreate");
    registerEvents();
    context = this;
    binder = new LiveServiceStub();
    liveServiceConnection = new LiveServiceConnection();
    notificationManager = (NotificationManager) MiChatApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    WriteLogFileUtil.writeFileToSD(TAG, "onStartCommand");
    // Runs on every start command, so the registry entry and the binding to LiveServiceA are
    // requested again each time the service is started.
    ServiceRegistry.getInstance().register(this);

    try {
      KLog.d(TAG, "onStartCommand");
      bindService(new Intent(this, LiveServiceA.class), liveServiceConnection, Context.BIND_IMPORTANT);
    } catch (Exception e) {
    }

    // START_STICKY asks the system to recreate the service after it is killed.
    return START_STICKY;
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Returns the LiveServiceStub built in onCreate, through which a bound keep-alive peer can
    // read this service's name and whether it is alive.
    return binder;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  public void onEventBus(NetworkChangeEvent message) {
    WriteLogFileUtil.writeFileToSD(TAG, "onEventBus");
    if (message == null) {
      return;
    }
    // Only a change to connected triggers work. The login call below runs whether or not the SDK
    // already reports a session; havelogin only changes the logged text.
    if (!message.isConnected()) {
      return;
    }
    WriteLogFileUtil.writeFileToSD(TAG, "onEventBus isConnected");
    boolean havelogin = ILiveLoginManager.getInstance().isLogin() && ILiveSDK.getInstance().getLoginEngine().isLogin();
    String identifier = ILiveLoginManager.getInstance().getMyUserId();
    String islogin = havelogin ? "已登录" : "需要登录";
    LoginHelper.getInstance().login();//登陆
    WriteLogFileUtil.writeFileToSD("ILIVELoginService", "接受网络变化监听正在登陆LogToILVE");
    if (identifier == null) {
      WriteLogFileUtil.writeFileToSD(TAG, "dentifier: is null");
    } else {
      WriteLogFileUtil.writeFileToSD(TAG, "identifier: is ok");
    }
    WriteLogFileUtil.writeFileToSD(TAG, "onEventBus islogin: " + islogin);
    WriteLogFileUtil.writeFileToSD(TAG, "onEventBus needLogin: ");
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  public void onEventBus(LogoutEvent message) {
    if (message == null) {
      return;
    }
    // Set before stopSelf so that a later restartIfKilled call does not bring the service back
    // after logout. The logout callback's result does not affect stopping.
    pushUnregistered = true;
    MiPushClient.unregisterPush(MiChatApplication.getInstance());//取消小米通知
    LoginHelper.getInstance().logout(new ILiveCallBack() {
      @Override
      public void onSuccess(Object data) {
        KLog.d();
      }

      @Override
      public void onError(String module, int errCode, String errMsg) {
      }
    });
    // stopSelf leads to onDestroy, which drops the EventBus and observer registrations and the
    // LiveServiceA binding.
    stopSelf();
  }

  private void registerEvents() {
    // Once this runs, EventBus delivers NetworkChangeEvent and LogoutEvent to the two onEventBus
    // handlers on the main thread.
    EventBus.getDefault().register(this);
    LoginHelper.getInstance().login();//登陆
    WriteLogFileUtil.writeFileToSD("ILIVELoginService", "registerEvent正在登陆LogToILVE");
    CallManager.getInstance().init(getApplicationContext());
    // Both observables call update, but only MessageEvent notifications are acted on there.
    // unregisterEvents removes exactly these two observers.
    MessageEvent.getInstance().addObserver(this);
    RefreshEvent.getInstance().addObserver(this);
  }

  private void unregisterEvents() {
    MessageEvent.getInstance().deleteObserver(this);
    RefreshEvent.getInstance().deleteObserver(this);
  }


  @Override
  public void onStart(Intent intent, int startId) {
    super.onStart(intent, startId);
    KLog.d("IMEventService", "IMEventService----------------start");
    WriteLogFileUtil.writeFileToSD(TAG, "onStart");
  }

  /**
   * Queue of messages waiting for dispatch. update adds to it and processPending drains it, both
   * under the lock on this service.
   */
  List<NewMessageBean> pendingMessages = new ArrayList<NewMessageBean>();
  Context context;

  int receivedCount = 0;

  public static List<SendFailedBean> sendFailedList = new ArrayList<>();

  @Override
  public void update(Observable observable, Object data) {
    try {
      Log.i(TAG, "recvice_total_num1111 = " + receivedCount);
      WriteLogFileUtil.writeFileToSD(TAG, "recvice_total_num1111 = " + receivedCount);

      // RefreshEvent updates also reach this method but only produce the log lines above.
      if (observable instanceof MessageEvent) {
        Log.i(TAG, "recvice_total_num = " + receivedCount);
        WriteLogFileUtil.writeFileToSD(TAG, "recvice_total_num = " + receivedCount);
        receivedCount++;
        NewMessageBean newMessageBean = new NewMessageBean();
        newMessageBean.setObservable(observable);
        newMessageBean.setData(data);
        // The add holds the same monitor as startProcessing and processPending, so the worker
        // never iterates the list while it is being changed.
        synchronized (this) {
          pendingMessages.add(newMessageBean);
        }
        startProcessing();
        try {
          // data is cast to TIMMessage. Any other object throws here and is only written to the
          // log file, after the message has already been queued for dispatch.
          showNotification((TIMMessage) data);
        } catch (Exception e) {
          WriteLogFileUtil.writeFileToSD(TAG, "initPopupView--error---" + e.getMessage());
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * True while no drain is running. startProcessing clears it before launching a worker, and
   * processPending's return value sets it back.
   */
  boolean idle = true;

  /**
   * 在后台线程中依次分发待处理的消息
   */
  synchronized void startProcessing() {
    // Example: a first message finds idle true, sets it false and starts a worker. The worker
    // calls processPending, which dispatches everything queued and returns true, so idle is true
    // again and the loop ends once the list is empty.
    if (idle) {
      idle = false;
      new Thread(new Runnable() {
        @Override
        public void run() {
          // The worker keeps calling processPending until the list is empty, so messages added
          // during a drain are handled by this same thread.
          while (pendingMessages.size() > 0) {
            try {
              idle = processPending();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }).start();
    }
  }

  long removedCount;

  synchronized boolean processPending() {
    try {
      idle = false;
      Iterator<NewMessageBean> iterator = pendingMessages.iterator();
      while (iterator.hasNext()) {
        NewMessageBean pending = iterator.next();
        Object data = pending.getData();
        Observable observable = pending.getObservable();
        // Each entry is removed before it is dispatched. An exception from dispatch ends this pass
        // without retrying that entry, and entries left in the list are taken on the worker's next
        // call.
        iterator.remove();
        MessageDispatcher.dispatch(observable, data, context);
        Log.i(TAG, "array_list_remove_count  = " + removedCount++);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return true;
  }

  /**
   * 组装消息摘要
   */
  String describeMessage(TIMMessage msg) {
    String message = "";
    try {
      // Only the first element decides the summary. Image, sound and video get fixed texts, and
      // everything else is read as a custom message by its type number.
      if (msg.getElement(0).getType() == TIMElemType.Image) {
        message = "发来一张 [图片]";
      } else if (msg.getElement(0).getType() == TIMElemType.Sound) {
        message = "发来一条 " + CustomMessage.VOICE_LABEL;
      } else if (msg.getElement(0).getType() == TIMElemType.Video) {
        message = "发来一个 " + CustomMessage.VIDEO_LABEL;
      } else {
        ChatMessage chatMessage = ChatMessageFactory.create(msg, 0L);
        int type = ChatMessageFactory.getCustomType(chatMessage.getTimMessage());
        // Types 130 to 136, unmatched types and call messages that don't qualify leave the summary
        // empty. An empty summary makes showNotification skip both the notification and the popup.
        if (type >= 130 && type <= 136) {
        } else if (type == 129) {
          CallMessageType callMessage = ChatMessageFactory.parseCallType(chatMessage.getTimMessage());

          // A call message gets a summary only when callNoticeMode is 1 and its CallType is 1 or
          // 2.
          if (MiChatApplication.callNoticeMode == 1) {
            if (callMessage.CallType == 2) {
              message = "发来一个 " + CustomMessage.CALL_LABEL_TYPE_2 + "请求";
            } else if (callMessage.CallType == 1) {
              message = "发来一个 " + CustomMessage.CALL_LABEL_TYPE_1 + "请求";
            }
          }

        } else if (type == 814) {
          message = "发来一条 " + CustomMessage.VOICE_LABEL;
        } else if (type == 815) {
          message = "发来一个 " + CustomMessage.VIDEO_LABEL;
        } else if (type == 809) {
          message = "发来一个 " + CustomMessage.TYPE_809_LABEL;
        } else if (type == 810) {
          message = "发来一个 " + CustomMessage.TYPE_810_LABEL;
        } else if (type == 804) {
          message = "发来一个 [消息撤回]";
        } else if (type == 801) {
          message = "发来一个 " + CustomMessage.TYPE_801_LABEL;
        } else if (type == 808) {
          message = "发来一个 " + CustomMessage.TYPE_808_LABEL;
        } else if (type == 800) {
          message = "发来一个 " + CustomMessage.TYPE_800_LABEL;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return message;
  }

  /**
   * 有新消息到来时，根据应用当前情况，决定是否弹出通知
   */
  void showNotification(TIMMessage msg) {
    try {
      if (msg != null&&!ChatConstants.SYSTEM_PEER.equals(msg.getConversation().getPeer())) {
        // In the foreground, nothing is shown while HomeActivity's tab 3 is selected or when the
        // sender is the peer of the open chat or call.
        if (AppForegroundTracker.getInstance().isForeground()) {
          if (HomeActivity.currentTab == 3) {
            return;
          }
          Log.i(TAG, "getPeer = " + msg.getConversation().getPeer());
          if(msg.getConversation().getPeer().equals(MiChatApplication.currentChatPeer)||msg.getConversation().getPeer().equals(MiChatApplication.currentCallPeer)) {
            return;
          }

        }

        if (!MessagePopupView.disabled) {
          TIMConversation conversation = msg.getConversation();
          boolean isGroup = conversation.getType() == TIMConversationType.Group;
          boolean isC2c = conversation.getType() == TIMConversationType.C2C;
          boolean fromOthers = (isGroup || isC2c) && !msg.isSelf();
          // Only incoming group or one-to-one messages notify, and not when their receive option
          // is ReceiveNotNotify.
          if (fromOthers && msg.getRecvFlag() != TIMGroupReceiveMessageOpt.ReceiveNotNotify) {
            ChatMessage chatMessage = ChatMessageFactory.create(msg, 0L);
            if (chatMessage != null) {
              // The badge is raised before the summary is checked, so a message whose summary
              // turns out empty still counts.
              updateBadge();
              String text = "";
              // Text messages use the message's own summary; other kinds go through
              // describeMessage.
              if (msg.getElement(0).getType() == TIMElemType.Text) {
                text = chatMessage.getSummary();
              } else {
                text = describeMessage(msg);
              }

              if (!StringUtil.isEmpty(text)) {
                String thumbPath = "";
                if (chatMessage != null && chatMessage instanceof MediaChatMessage) {
                  thumbPath = ((MediaChatMessage) chatMessage).getThumbPath();
                }
                // The title uses the nickname cached in OtherUserInfoDB and falls back to the
                // sender when none is stored.
                String title = OtherUserInfoDB.getOtherInfoNickname(msg.getConversation().getPeer());
                if (StringUtil.isEmpty(title)) {
                  title = chatMessage.getSender();
                }
                Log.d(TAG, "recv msg " + text);
                if (!AppForegroundTracker.getInstance().isForeground()) {
                  // Because the id is fixed, each new background notification replaces the
                  // previous one instead of stacking.
                  int notificationId = 1;
                  NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MiChatApplication.getInstance());
                  Intent resultIntent = new Intent(MiChatApplication.getInstance(), HomeActivity.class);
                  //配置信息
                  resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                  // Request code 0 makes every notification reuse the same
                  // PendingIntent to HomeActivity.
                  PendingIntent resultPendingIntent = PendingIntent.getActivity(MiChatApplication.getInstance(), 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);
                  mBuilder.setContentTitle(title).setContentText(text).setContentIntent(resultPendingIntent).setTicker(title + ":" + text)
                          .setWhen(System.currentTimeMillis())
                          .setDefaults(Notification.DEFAULT_ALL).setSmallIcon(R.drawable.app_logo);
                  Notification notification = mBuilder.build();
                  // FLAG_AUTO_CANCEL removes the notification once the user taps it.
                  notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
                  notificationManager.notify(notificationId, notification);
                }
                // Once the checks above pass, the popup is attempted whether the app is in the
                // foreground or the background.
                showPopup(title, text, chatMessage.getSender(), thumbPath);
              }

            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void showPopup(String title, String details, String sender, String headUrl) {
    try {
      // Returns early when popups are disabled, when any argument is null, or when the text equals
      // the last popup's. This suppresses identical consecutive popups until onPopupClosed clears
      // lastPopupText.
      if (MessagePopupView.disabled || lastPopupText != null && lastPopupText.equals(details) || details == null || title == null || sender == null) {
        return;
      }

      lastPopupTitle = title;
      lastPopupText = details;
      // An existing popup is updated in place rather than opening a second one. A new popup gets
      // this service as its listener, so closing it resets the state.
      if (popupView != null) {
        popupView.update(title, details, sender, headUrl);
      } else {
        popupView = new MessagePopupView(getApplication(), title, details, sender, headUrl);
        popupView.setPopupListener(this);
        popupView.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  void updateBadge() {
    // Counts this message: the chat's markConversationRead sets the count back to 0.
    BadgeUtil.setBadgeCount(++MiChatApplication.unreadCount);
  }

  private MessagePopupView popupView;

  @Override
  public void onDestroy() {
    super.onDestroy();
    WriteLogFileUtil.writeFileToSD(TAG, "onDestroy");
    // Undoes registerEvents; without this, EventBus and the observables would keep delivering to
    // the destroyed service.
    EventBus.getDefault().unregister(this);
    unregisterEvents();
    try {
      // Releases the binding that onStartCommand made to LiveServiceA.
      unbindService(liveServiceConnection);
    } catch (Exception e) {
    }

    if (popupView != null) {
      // Detaching the listener stops a popup that closes after destruction from calling back into
      // this service.
      popupView.setPopupListener(null);
      popupView = null;
    }
  }

  @Override
  public void onPopupClosed() {
    // Clearing lastPopupText lets the next popup show even when its text matches the one just
    // closed. Clearing popupView makes showPopup build a new view.
    lastPopupTitle = null;
    lastPopupText = null;
    popupView = null;
  }

  private NotificationManager notificationManager;

  /**
   * Starts this service again unless logout has set pushUnregistered.
   */
  public void restartIfKilled() {
    if (pushUnregistered) {
      return;
    }
    Intent localIntent = new Intent();
    localIntent.setClass(getApplicationContext(), IMEventService.class);
    WriteLogFileUtil.writeFileToSD("restartService", "LiveServiceA被杀死，重启...");
    startService(localIntent);
  }

  /**
   * Keep-alive binder returned from onBind. It reports TAG as its name and always answers that it
   * is alive; its bound callbacks do nothing.
   */
  class LiveServiceStub extends IKeepAliveService.Stub {
    @Override
    public String getServerName() throws RemoteException {
      return TAG;
    }

    @Override
    public void onLocalBound() throws RemoteException {
    }

    @Override
    public void onRemoteBound() throws RemoteException {
    }

    @Override
    public boolean isAlive() throws RemoteException {
      return true;
    }
  }

  class LiveServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, final IBinder service) {
      WriteLogFileUtil.writeFileToSD("onServiceConnected", "bind LiveServiceA");
      try {
        // Reads the peer's name over IKeepAliveService only for logging. A RemoteException is
        // logged and the binding is kept.
        KLog.d("local connect to live: " + IKeepAliveService.Stub.asInterface(service).getServerName());
        KLog.d(TAG, "onServiceConnected");
      } catch (RemoteException e) {
        KLog.d(TAG, e.getMessage());
        WriteLogFileUtil.writeFileToSD("onServiceConnected  Exception == ", e.getMessage());
        e.printStackTrace();
      }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      try {
        // When the link to LiveServiceA drops, that service is started and bound again with this
        // same connection, so the service keeps watching it.
        startService(new Intent(IMEventService.this, LiveServiceA.class));
        bindService(new Intent(IMEventService.this, LiveServiceA.class), liveServiceConnection, Context.BIND_IMPORTANT);
      } catch (Exception e) {
        KLog.d("onServiceDisconnected  Exception == ", e.getMessage());
        WriteLogFileUtil.writeFileToSD("onServiceDisconnected  Exception == ", e.getMessage());
      }
      WriteLogFileUtil.writeFileToSD("onServiceDisconnected", "unbind LiveServiceA");
    }
  }

}
