/*
 * Hosts the calculator screen. onCreate finishes base setup, prepares the saved-state holder
 * through a lazily built ComponentManager, and then installs the Compose content. The same manager
 * backs getComponent and is reached again in onDestroy to clear the holder's extras, so all three
 * paths share the one instance made on first use.
 */
package com.obtatro.calculator;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.CalculatorContent;
import unnamed.ComponentHolder;
import unnamed.ComponentManager;
import unnamed.ComposeHost;
import unnamed.ContextAvailableListener;
import unnamed.SavedStateHolder;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;

public final class CalculatorActivity extends BaseActivity implements ComponentHolder {
    /**
     * Volatile, so a manager assigned inside the lock is seen fully built by threads that read it
     * in the unlocked outer check.
     */
    public volatile ComponentManager componentManager;
    /**
     * A dedicated monitor for creating componentManager; it is final so every thread locks the
     * same object.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CalculatorActivity() {
        // Registered in the constructor, so the listener is in place before onCreate runs.
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    @Override
    public final Object getComponent() {
        // Goes through getComponentManager, so calling this before onCreate still creates the
        // manager instead of reading a null field.
        return this.getComponentManager().component();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to the wrapper instead of being discarded.
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager, guarded by double-checked locking
    public final ComponentManager getComponentManager() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    public final void initOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate has returned, so base setup is done before the
        // saved-state holder is prepared.
        this.getComponentManager().initSavedStateHolder();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // initOnCreate must come before setContent so the holder is prepared before any UI is set.
        this.initOnCreate(savedInstanceState);
        ComposeHost.setContent(this, CalculatorContent.content);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Reading through getComponentManager creates the manager if nothing did earlier, so this
        // line never dereferences a null manager.
        SavedStateHolder savedStateHandleHolder = this.getComponentManager().savedStateHolder;
        // The holder itself may be null, so extras are cleared only when one was set up.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }

    }


}
