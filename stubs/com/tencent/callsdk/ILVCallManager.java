// Stand-in for the Tencent call SDK's ILVCallManager: calls get ids and report their states to the
// registered listeners on the main looper; the other side answers at once; no media.
package com.tencent.callsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.av.sdk.AVView;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.ilivesdk.view.AVRootView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ILVCallManager {
    private static final ILVCallManager INSTANCE = new ILVCallManager();

    private final List<ILVCallListener> callListeners = new ArrayList<ILVCallListener>();
    private final List<ILVIncomingListener> incomingListeners = new ArrayList<ILVIncomingListener>();
    private final Map<Integer, Call> calls = new HashMap<Integer, Call>();
    private ILVCallConfig config = new ILVCallConfig();
    private AVRootView rootView;
    private int nextId = 1;
    private int curCameraId = 0;
    private Call current;

    private static class Call {
        int id;
        String peer;
        int type;
        boolean outgoing;
        boolean established;
        boolean rendered;
        ILVCallOption option;
    }

    public static ILVCallManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only keeps the config, which sets the ring timeout and whether a second incoming call is
     * dropped as busy.
     */
    public int init(ILVCallConfig config) {
        this.config = config;
        return 0;
    }

    public synchronized void addCallListener(ILVCallListener l) {
        if (!callListeners.contains(l)) {
            callListeners.add(l);
        }
    }

    public synchronized void removeCallListener(ILVCallListener l) {
        callListeners.remove(l);
    }

    public synchronized void addIncomingListener(ILVIncomingListener l) {
        if (!incomingListeners.contains(l)) {
            incomingListeners.add(l);
        }
    }

    public synchronized void removeIncomingListener(ILVIncomingListener l) {
        incomingListeners.remove(l);
    }

    /** Calls peer; the callee answers at once, so the call is established right after. */
    public synchronized int makeCall(String peer, ILVCallOption option) {
        if (peer == null || peer.isEmpty()) {
            return -1;
        }
        Call c = newCall(peer, option.getCallType(), true);
        c.option = option;
        establish(c);
        return c.id;
    }

    /** Simulates a call from sponsorId: the incoming listeners hear of it; returns its id. */
    public synchronized int notifyIncoming(String sponsorId, int callType, String userInfo) {
        final Call c = newCall(sponsorId, callType, false);
        if (current != null && config.isAutoBusy()) {
            calls.remove(c.id);
            return c.id;
        }
        final ILVIncomingNotification n = new ILVIncomingNotification(sponsorId, userInfo);
        final List<ILVIncomingListener> copy = new ArrayList<ILVIncomingListener>(incomingListeners);
        main().post(new Runnable() {
            public void run() {
                for (ILVIncomingListener l : copy) {
                    l.onNewIncomingCall(c.id, c.type, n);
                }
            }
        });
        main().postDelayed(new Runnable() {
            public void run() {
                synchronized (ILVCallManager.this) {
                    if (calls.get(c.id) == c && !c.established) {
                        finish(c, ILVCallConstants.CALL_END_SPONSOR_TIMEOUT, "timeout");
                    }
                }
            }
        }, config.getTimeOut() * 1000L);
        return c.id;
    }

    public synchronized int acceptCall(int callId, ILVCallOption option) {
        Call c = calls.get(callId);
        if (c == null || c.outgoing || c.established) {
            return ILVCallConstants.ERR_CALL_NOT_EXIST;
        }
        c.option = option;
        establish(c);
        return 0;
    }

    public synchronized int rejectCall(int callId) {
        Call c = calls.get(callId);
        if (c == null) {
            return ILVCallConstants.ERR_CALL_NOT_EXIST;
        }
        finish(c, ILVCallConstants.CALL_END_RESPONDER_REFUSE, "rejected");
        return 0;
    }

    public synchronized int endCall(int callId) {
        Call c = calls.get(callId);
        if (c == null) {
            return ILVCallConstants.ERR_CALL_NOT_EXIST;
        }
        int result;
        if (c.established) {
            result = c.outgoing ? ILVCallConstants.CALL_END_SPONSOR_HANGUP : ILVCallConstants.CALL_END_RESPONDER_HANGUP;
        } else {
            result = c.outgoing ? ILVCallConstants.CALL_END_SPONSOR_CANCEL : ILVCallConstants.CALL_END_RESPONDER_REFUSE;
        }
        finish(c, result, "hang up");
        return 0;
    }

    /** Answers busy to a call that was never taken; the listeners hear nothing of it. */
    public synchronized int responseLineBusy(int callId) {
        return calls.remove(callId) == null ? ILVCallConstants.ERR_CALL_NOT_EXIST : 0;
    }

    /**
     * Only tells the current call's member listener; no microphone is opened or closed, unlike the
     * call SDK.
     */
    public synchronized int enableMic(final boolean on) {
        final ILVBCallMemberListener l = memberListener();
        if (l != null) {
            final String me = ILiveLoginManager.getInstance().getMyUserId();
            main().post(new Runnable() {
                public void run() {
                    l.onMicEvent(me, on);
                }
            });
        }
        return 0;
    }

    /**
     * Records the id and tells the member listener; no camera is opened or closed, unlike the call
     * SDK.
     */
    public synchronized int enableCamera(int cameraId, final boolean on) {
        curCameraId = cameraId;
        final ILVBCallMemberListener l = memberListener();
        if (l != null) {
            final String me = ILiveLoginManager.getInstance().getMyUserId();
            main().post(new Runnable() {
                public void run() {
                    l.onCameraEvent(me, on);
                }
            });
        }
        return 0;
    }

    public int getCurCameraId() {
        return curCameraId;
    }

    /**
     * Only records the id for getCurCameraId, whereas the call SDK switches the active camera.
     */
    public int switchCamera(int cameraId) {
        curCameraId = cameraId;
        return 0;
    }

    public synchronized int initAvView(AVRootView view) {
        rootView = view;
        if (current != null && current.established) {
            render(current);
        }
        return 0;
    }

    /** No media, so pausing and resuming change nothing. */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Releases the views of the finished call; the listeners stay registered. */
    public synchronized void onDestory() {
        if (rootView != null) {
            rootView.clearUserView();
        }
        rootView = null;
        current = null;
    }

    private Call newCall(String peer, int type, boolean outgoing) {
        Call c = new Call();
        c.id = nextId++;
        c.peer = peer;
        c.type = type;
        c.outgoing = outgoing;
        calls.put(c.id, c);
        return c;
    }

    private ILVBCallMemberListener memberListener() {
        return current != null && current.option != null ? current.option.getMemberListener() : null;
    }

    private void establish(final Call c) {
        c.established = true;
        current = c;
        final List<ILVCallListener> copy = new ArrayList<ILVCallListener>(callListeners);
        main().post(new Runnable() {
            public void run() {
                synchronized (ILVCallManager.this) {
                    if (c == current && rootView != null) {
                        render(c);
                    }
                }
                for (ILVCallListener l : copy) {
                    l.onCallEstablish(c.id);
                }
            }
        });
    }

    /**
     * Fills the views by identifier and reports both streams to the request-view listener at once,
     * with count 2 and result 0, whereas the call SDK answers only once the streams arrive. The
     * rendered flag keeps this to once per call.
     */
    private void render(Call c) {
        if (c.rendered) {
            return;
        }
        c.rendered = true;
        String me = ILiveLoginManager.getInstance().getMyUserId();
        rootView.renderUser(me);
        rootView.renderUser(c.peer);
        ILiveRoomOption.onRequestViewListener l = c.option == null ? null : c.option.getRequestViewListener();
        if (l != null && c.type == ILVCallConstants.CALL_TYPE_VIDEO) {
            l.onComplete(new String[]{me, c.peer}, new AVView[]{new AVView(), new AVView()}, 2, 0, "");
        }
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private void finish(final Call c, final int result, final String info) {
        calls.remove(c.id);
        if (current == c) {
            current = null;
        }
        final List<ILVCallListener> copy = new ArrayList<ILVCallListener>(callListeners);
        main().post(new Runnable() {
            public void run() {
                for (ILVCallListener l : copy) {
                    l.onCallEnd(c.id, result, info);
                }
            }
        });
    }
}
