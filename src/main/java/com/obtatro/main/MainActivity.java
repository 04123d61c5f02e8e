/*
 * Hosts the main screen. The constructor sets up a deferred xt3 view model. onCreate runs the
 * component setup, gives the view model a service from a process-wide holder, and launches two
 * tasks through nh0.E. A double-checked e6 instance backs a(), setup and destroy cleanup. On
 * resume, a third task starts and the host callback is published through a weak static reference.
 */
package com.obtatro.main;

import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import unnamed.bm7;
import unnamed.bs0;
import unnamed.cs7;
import unnamed.e51;
import unnamed.e6;
import unnamed.f60;
import unnamed.g73;
import unnamed.gg2;
import unnamed.hq7;
import unnamed.hx7;
import unnamed.it3;
import unnamed.lr;
import unnamed.mb4;
import unnamed.mt3;
import unnamed.nh0;
import unnamed.o17;
import unnamed.pr0;
import unnamed.q7;
import unnamed.se7;
import unnamed.t85;
import unnamed.tj0;
import unnamed.uo;
import unnamed.ux3;
import unnamed.vt3;
import unnamed.vz;
import unnamed.wl;
import unnamed.xt3;
import unnamed.zi7;

public final class MainActivity extends vz implements gg2 {
    public static final int ID;

    /**
     * Volatile so the double-checked read in componentManager() sees a fully built instance; use
     * that method, since this field stays null until it runs.
     */
    public volatile e6 componentManager;
    public mb4 hostCallback;
    public final Object lock = new Object();
    public boolean injected = false;
    public final q7 viewModel;

    static {
        ID = 0;
    }

    public MainActivity() {
        addOnContextAvailableListener(new wl(this, 2));
        mt3 factoryProducer = new mt3(this, 0);
        tj0 viewModelClass = t85.a(xt3.class);
        mt3 storeProducer = new mt3(this, 1);
        mt3 extrasProducer = new mt3(this, 2);
        // q7 only stores the view-model class and three producers here; getViewModel() obtains the
        // instance through getValue().
        q7 lazyViewModel = new q7();
        lazyViewModel.i = viewModelClass;
        lazyViewModel.p = storeProducer;
        lazyViewModel.q = factoryProducer;
        lazyViewModel.r = extrasProducer;
        viewModel = lazyViewModel;
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    public final xt3 getViewModel() {
        return (xt3) viewModel.getValue();
    }

    public final void inject(Bundle bundle) {
        // inject performs super.onCreate, so onCreate calls it before reading the view model and
        // must not call super.onCreate again.
        super.onCreate(bundle);
        componentManager().c();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        inject(bundle);

        xt3 vm = getViewModel();
        Context context = vm.a;
        bm7 holder;
        // lazily create the shared instance from the application context
        synchronized (zi7.class) {
            // The class lock makes the check and assignment atomic, so concurrent callers share
            // one bm7; the application context is preferred so the static holder does not pin this
            // activity, with the given context as fallback.
            if (zi7.i == null) {
                Context applicationContext = context.getApplicationContext();
                uo contextHolder = new uo(applicationContext != null ? applicationContext : context);
                zi7.i = new bm7(contextHolder);
            }
            holder = zi7.i;
        }
        hq7 service = (hq7) ((se7) holder.p).a();
        vm.f = service;

        xt3 viewModel = getViewModel();
        g73 job = viewModel.d;
        // Any job already in d goes through i(null) before d is overwritten, so d refers only to
        // the latest one.
        if (job != null) {
            job.i(null);
        }
        viewModel.d = nh0.E(hx7.C(viewModel), null, new lr(viewModel, null, 10), 3);

        xt3 vm2 = getViewModel();
        nh0.E(hx7.C(vm2), null, new vt3(vm2, false, null, this, null, null), 3);

        it3 callback = new it3(this, this, 0);
        pr0.a(this, new bs0(914928790, true, callback));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        f60 s = componentManager().s;
        if (s != null) {
            s.p = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        xt3 vm = getViewModel();
        nh0.E(hx7.C(vm), null, new e51(vm, this, null, 7), 3);

        // A weak reference keeps the static slot from holding the callback alive; when
        // hostCallback is null, ux3.k keeps its previous value.
        mb4 host = this.hostCallback;
        if (host != null) {
            ux3.k = new WeakReference<>(host);
        }
    }

    @Override
    public final o17 getDefaultViewModelProviderFactory() {
        return cs7.C(this, super.getDefaultViewModelProviderFactory());
    }

    public final e6 componentManager() {
        // The unlocked check skips locking once built; the second check under the lock stops two
        // threads from each creating an e6.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new e6(this);
                }
            }
        }
        return componentManager;
    }
}
