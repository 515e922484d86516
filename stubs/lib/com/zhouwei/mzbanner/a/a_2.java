package com.zhouwei.mzbanner.a;

/**
 * Stands in for MZBanner's holder factory (obfuscated as com.zhouwei.mzbanner.a.a_2): a() makes
 * a new holder for one banner page.
 */
public interface a_2<VH extends b_2<?>> {
    VH a();
}
