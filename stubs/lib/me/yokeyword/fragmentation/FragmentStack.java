package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for Fragmentation (me.yokeyword.fragmentation): the transactions and
 * look-ups that SupportActivity and SupportFragment share, on the androidx FragmentManager.
 * A fragment is added under its class name as tag. A root and every started page go on the
 * back stack, so "more than one entry" means there is a page above the root.
 */
final class FragmentStack {
    private FragmentStack() {
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment root) {
        String tag = root.getClass().getName();
        fm.beginTransaction().add(containerId, (Fragment) root, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    /** Adds the pages side by side (no back stack); only the one at showPosition stays shown. */
    static void loadMultiple(FragmentManager fm, int containerId, int showPosition, ISupportFragment... pages) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            Fragment page = (Fragment) pages[i];
            ft.add(containerId, page, page.getClass().getName());
            if (i != showPosition) {
                ft.hide(page);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null && hide != show) {
            ft.hide((Fragment) hide);
        }
        ft.commitAllowingStateLoss();
    }

    /** Puts a page over from (hidden, kept alive) or in place of the container's pages (replace). */
    static void push(Fragment from, ISupportFragment to, boolean replace) {
        String tag = to.getClass().getName();
        FragmentTransaction ft = from.getParentFragmentManager().beginTransaction();
        if (replace) {
            ft.replace(from.getId(), (Fragment) to, tag);
        } else {
            ft.add(from.getId(), (Fragment) to, tag).hide(from);
        }
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    /** The navigation pages of fm, bottom first. */
    static List<SupportFragment> pages(FragmentManager fm) {
        List<SupportFragment> pages = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment) {
                pages.add((SupportFragment) f);
            }
        }
        return pages;
    }

    static SupportFragment top(FragmentManager fm) {
        List<SupportFragment> pages = pages(fm);
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    /** The topmost page of fm that is not hidden: the one the user sees. */
    static SupportFragment shown(FragmentManager fm) {
        List<SupportFragment> pages = pages(fm);
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (!pages.get(i).isHidden()) {
                return pages.get(i);
            }
        }
        return null;
    }

    /** The topmost fragment of class cls in fm or, failing that, in the child managers below it. */
    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> cls) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == cls) {
                return (T) fragments.get(i);
            }
        }
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.getHost() != null) {
                T found = find(f.getChildFragmentManager(), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
