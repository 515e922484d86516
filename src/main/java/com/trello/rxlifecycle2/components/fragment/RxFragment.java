/*
 * Abstract Fragment base that declares FragmentEvent lifecycle-provider support; concrete
 * subclasses must supply the provider methods.
 */
package com.trello.rxlifecycle2.components.fragment;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

public abstract class RxFragment extends Fragment implements LifecycleProvider<FragmentEvent> {
}
