package me.yokeyword.fragmentation.anim;

/**
 * Stands in for Fragmentation's DefaultHorizontalAnimator: the horizontal (stack-like) animator
 * that the app's base activity and fragment return from {@code onCreateFragmentAnimator()}.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
}
