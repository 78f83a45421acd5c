/*
 * Binds the activity's single EasyRecyclerView field to the view with id easyrectclerview, and
 * clears it on unbind. No listeners are set, so unbind has nothing else to undo.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;

public class OtherUserPhotoActivity_ViewBinding<T extends OtherUserPhotoActivity> implements Unbinder {
    protected T target;

    public OtherUserPhotoActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.easyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview, "field 'easyrectclerview'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because target is nulled at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.easyrectclerview = null;

        this.target = null;
    }
}
