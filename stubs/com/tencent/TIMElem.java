// Stand-in for the Tencent IM SDK's TIMElem, the base of a message's elements.
package com.tencent;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
