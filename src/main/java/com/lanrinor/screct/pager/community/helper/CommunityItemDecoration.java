/*
 * No side gap; SpacingItemDecoration turns the 8 dp into pixels below each post.
 */
package com.lanrinor.screct.pager.community.helper;

import com.lanrinor.screct.decoration.SpacingItemDecoration;

/**
 * An 8 dp gap below each post.
 */
public class CommunityItemDecoration extends SpacingItemDecoration {

    public CommunityItemDecoration() {
        super(0, 8);
    }
}
