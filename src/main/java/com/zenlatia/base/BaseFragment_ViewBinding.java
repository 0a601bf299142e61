/*
 * Keeps the BaseFragment it was built for as its target and drops it on unbind, binding no fields
 * itself.
 */
package com.zenlatia.base;

import android.view.View;

import butterknife.Unbinder;

/**
 * BaseFragment binds no views of its own; subclasses' bindings extend this one.
 */
public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        // A second unbind throws, as in the subclasses' bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target is what makes the check above fail on any later call.
        target = null;
    }
}
