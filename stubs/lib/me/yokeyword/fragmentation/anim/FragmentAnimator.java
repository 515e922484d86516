package me.yokeyword.fragmentation.anim;

/**
 * Stands in for Fragmentation's FragmentAnimator: the type of the animator that the hook
 * {@code onCreateFragmentAnimator()} of SupportActivity and SupportFragment hands out. This
 * navigation layer switches fragments without transition animations (its host, Robolectric, draws no animation frames).
 */
public class FragmentAnimator {
}
