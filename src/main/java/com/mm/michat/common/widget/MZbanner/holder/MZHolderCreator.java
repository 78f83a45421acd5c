package com.mm.michat.common.widget.MZbanner.holder;

/**
 * Makes one page holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
