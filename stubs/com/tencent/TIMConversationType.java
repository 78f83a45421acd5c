// Stand-in for the Tencent IM SDK's TIMConversationType.
package com.tencent;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
