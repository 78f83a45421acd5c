/*
 * Binds the activity's one EasyRecyclerView field to the view with id easyrectclerview_gift in its
 * source, and clears that field again on unbind.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;

public class OtherUserGiftsActivity_ViewBinding<T extends OtherUserGiftsActivity> implements Unbinder {
    protected T target;

    public OtherUserGiftsActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.easyrectclerviewGift = finder.findRequiredViewAsType(source, R.id.easyrectclerview_gift, "field 'easyrectclerviewGift'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so repeating it fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.easyrectclerviewGift = null;

        this.target = null;
    }
}
