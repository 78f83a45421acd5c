// Stand-in for the Huawei push SDK's PushEventReceiver, the base an app's push receiver extends.
package com.huawei.android.pushagent.api;

import com.huawei.android.pushagent.PushReceiver;

public abstract class PushEventReceiver extends PushReceiver {
}
