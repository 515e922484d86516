package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stands in for Fragmentation's SupportFragment (me.yokeyword.fragmentation): a page on the
 * androidx FragmentManager. start() puts a page over this one (hidden, kept alive) in the same
 * container; pop() closes the top page. A page counts as visible while it is resumed, not hidden
 * and its parent page is visible: it then gets onVisible(), and onLazyInitView() before the
 * first onVisible() of each view. A page started for a result hands it to its starter's
 * onFragmentResult() when it is closed.
 */
@SuppressWarnings("deprecation") // the starter of a page is kept as its (restorable) target fragment
public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle lazyInitState;
    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;

    /** The animator for this page. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /** Called once per view, the first time the page is shown. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    /** The back key while this page is shown; true when handled. */
    public boolean onBackPressed() {
        return false;
    }

    /** The result of a page that this one started with startFragmentForResult. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** The result handed to the starter when this page is closed. */
    public void setResult(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    public void start(ISupportFragment page) {
        FragmentStack.push(this, page, false);
    }

    public void startFragmentForResult(ISupportFragment page, int requestCode) {
        ((Fragment) page).setTargetFragment(this, requestCode);
        start(page);
    }

    /** Puts page in place of this one; pop() brings this one back. */
    public void replaceFragment(ISupportFragment page) {
        FragmentStack.push(this, page, true);
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    /** Adds pages as children in containerId, only the one at showPosition shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... pages) {
        FragmentStack.loadMultiple(getChildFragmentManager(), containerId, showPosition, pages);
    }

    /** Shows one child page and hides another. */
    public void showHideFragment(ISupportFragment show, ISupportFragment hide) {
        FragmentStack.showHide(getChildFragmentManager(), show, hide);
    }

    /** A page of this class beside this one or in any child manager below them. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getParentFragmentManager(), fragmentClass);
    }

    public SupportFragment getTopFragment() {
        return FragmentStack.top(getParentFragmentManager());
    }

    /** The page below this one. */
    public SupportFragment getPreFragment() {
        List<SupportFragment> pages = FragmentStack.pages(getParentFragmentManager());
        int index = pages.indexOf(this);
        return index > 0 ? pages.get(index - 1) : null;
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : getView();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The shown child page first, then this page. */
    boolean dispatchBackPressed() {
        SupportFragment child = getHost() != null ? FragmentStack.shown(getChildFragmentManager()) : null;
        return (child != null && child.dispatchBackPressed()) || onBackPressed();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        lazyInitState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyInitDone = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed (not torn down with its activity): the starter gets the result.
        Fragment starter = getTargetFragment();
        if (isRemoving() && !requireActivity().isFinishing() && starter instanceof SupportFragment) {
            ((SupportFragment) starter).onFragmentResult(getTargetRequestCode(), resultCode, resultData);
        }
    }

    private void updateVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null
                || (parent instanceof SupportFragment ? ((SupportFragment) parent).supportVisible : parent.isVisible());
        boolean visible = isResumed() && !isHidden() && getView() != null && parentVisible;
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(lazyInitState);
            }
            onVisible();
        } else {
            onInvisible();
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).updateVisible();
            }
        }
    }
}
