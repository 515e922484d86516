package me.yokeyword.fragmentation;

/**
 * Stands in for Fragmentation's fragment type (me.yokeyword.fragmentation.ISupportFragment): what
 * the navigation calls of {@link SupportActivity} and {@link SupportFragment} take and return.
 * Only {@link SupportFragment} implements it.
 */
public interface ISupportFragment {
}
