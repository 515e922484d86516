/*
 * Implemented by CommunityFragment: CommunityAdapter's PostClickListener calls onItemClick for
 * taps on the author and hideEmojiPanel for other taps on a row, always with a valid adapter
 * position.
 */
package com.lanrinor.screct.pager.community.listener;

/**
 * Callbacks of a community post list (CommunityAdapter) to the screen that shows it.
 */
public interface CommunityEmojiListener {
    /**
     * A post's row was tapped: the emoji panel, if open, closes.
     */
    void hideEmojiPanel(int pos);

    void onCurrentItemChanged(int currentItem);

    /**
     * The author of the post at position was tapped.
     */
    void onItemClick(int position);
}
