/*
 * Looks up five views by id in the home screen's source and assigns them to the activity's fields,
 * and unbind nulls the same five fields. No listeners are attached. A second unbind call throws
 * IllegalStateException because target is already null.
 */
package com.mm.michat.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.BottomTabsIndicator;
import com.mm.framework.widget.SwitchButton;
import com.mm.michat.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
    protected T target;

    public HomeActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view is not the given class.
        // That aborts the constructor with the earlier fields already set and the later ones
        // untouched.
        target.sbCanaudio = finder.findRequiredViewAsType(source, R.id.sb_canaudio, "field 'sbCanaudio'", SwitchButton.class);
        target.sbCanvoido = finder.findRequiredViewAsType(source, R.id.sb_canvoido, "field 'sbCanvoido'", SwitchButton.class);
        target.llSwitch = finder.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
        target.bottomTabsIndicator = finder.findRequiredViewAsType(source, R.id.bottomTabsIndicator, "field 'bottomTabsIndicator'", BottomTabsIndicator.class);
        target.viewPger = finder.findRequiredViewAsType(source, R.id.viewPger, "field 'viewPger'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sbCanaudio = null;
        target.sbCanvoido = null;
        target.llSwitch = null;
        target.bottomTabsIndicator = null;
        target.viewPger = null;

        this.target = null;
    }
}
