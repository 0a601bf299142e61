/*
 * Subclasses give a layout id; onCreateView inflates it without attaching it and binds the
 * annotated fields, and onDestroyView releases that binding while the fragment may live on.
 */
package com.zenlatia.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the subclass's layout and binds its views with ButterKnife until the view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    protected abstract int getLayoutRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // The Unbinder is kept so that onDestroyView can release exactly this binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onCreateView having run first and set unbinder.
        unbinder.unbind();
    }
}
