package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stands in for Fragmentation's SupportActivity (me.yokeyword.fragmentation): an activity whose
 * pages are SupportFragments on its FragmentManager. The back key goes first to the shown page
 * (its shown child pages before it), and only when none of them handles it to
 * {@link #onBackPressedSupport()}.
 */
public class SupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after the FragmentManager's own callback, so it is asked first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                SupportFragment page = FragmentStack.shown(getSupportFragmentManager());
                if (page == null || !page.dispatchBackPressed()) {
                    onBackPressedSupport();
                }
            }
        });
    }

    /** The animator for this activity's pages. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /** Back that no page handled: pops a page above the root, else closes the activity. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }

    /** Adds the first page into containerId; it is the bottom entry of the back stack. */
    public void loadRootFragment(int containerId, ISupportFragment root) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, root);
    }

    /** Closes the top page. */
    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    public SupportFragment getTopFragment() {
        return FragmentStack.top(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }
}
