// Stand-in for the Tencent IM SDK's TIMMessageDraft.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessageDraft {
    private final List<TIMElem> elems = new ArrayList<TIMElem>();

    public void addElem(TIMElem elem) {
        elems.add(elem);
    }
}
