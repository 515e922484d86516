package com.zhouwei.mzbanner.holder;

/**
 * Stands in for MZBanner's holder factory: createViewHolder() makes a new holder for one banner
 * page.
 */
public interface MZHolderCreator<VH extends MZViewHolder<?>> {
    VH createViewHolder();
}
