/*
 * Implements h1_2 by wrapping each call in a task object built around the same service and handing
 * that task to service.b. Calls that return a value create a fresh J_2 and pass it into the task.
 * They then read it back through l, using a limit chosen per method, and convert it with J_2.q to
 * the expected type. When that read yields null, the String getters return null, k returns 25, j
 * returns an empty list and h builds a random id. n alone calls service.a directly and returns its
 * map as is.
 */
package app.analytics;

import C5.h1_2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.o0_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Forwards calls to the measurement service, waiting a bounded time for results where one is returned.
 */
public final class AnalyticsServiceBridge implements h1_2 {

    /**
     * Target of every call and also the first argument of every task, so each task is built around
     * the same object it is handed to.
     */
    public final o0_2 service;

    public AnalyticsServiceBridge(o0_2 service) {
        this.service = service;
    }

    /**
     * Same as i except for the trailing int given to b0_2: 1 here, 0 in i. That flag is the only
     * difference between the two calls.
     */
    @Override
    public void b(String event, String key,
                  Bundle paramsBundle) {
        service.b(
                new b0_2(
                        this.service,
                        event,
                        key,
                        paramsBundle,
                        1));
    }

    @Override
    public void i(String event, String key, Bundle paramsBundle) {
        service.b(
                new b0_2(
                        this.service,
                        event,
                        key,
                        paramsBundle,
                        0));
    }

    /**
     * Uses g0_2 selector 3 with a limit of 500 and returns null when no String is read back.
     */
    @Override
    public String c() {
        J_2 atomicQueue = new J_2();
        service.b(new g0_2(this.service, atomicQueue, 3));
        String str = (String) J_2.q(atomicQueue.l(500L), String.class);
        if (str != null) {
            return str;
        }
        return null;
    }

    /**
     * The only getter that reads with a limit of 50 rather than 500. The value is returned without
     * any null check.
     */
    @Override
    public String l() {
        J_2 atomicQueue = new J_2();
        this.service.b(new g0_2(this.service, atomicQueue, 1));
        return (String) J_2.q(atomicQueue.l(50L), String.class);
    }

    @Override
    public String m() {
        J_2 atomicQueue = new J_2();
        this.service.b(new g0_2(this.service, atomicQueue, 0));
        return (String) J_2.q(atomicQueue.l(500L), String.class);
    }

    @Override
    public String d() {
        J_2 atomicQueue = new J_2();
        service.b(new g0_2(this.service, atomicQueue, 4));
        String str = (String) J_2.q(atomicQueue.l(500L), String.class);
        if (str != null) {
            return str;
        }
        return null;
    }

    /**
     * Uses the largest limit in this class, 10000, and returns 25 when no Integer comes back.
     */
    @Override
    public int k(String packageName) {
        J_2 atomicQueue = new J_2();
        this.service.b(new d0_2(this.service, packageName, atomicQueue, 1));
        Integer num = (Integer) J_2.q(atomicQueue.l(10000L), Integer.class);
        if (num == null) {
            return 25;
        }
        return num.intValue();
    }

    /**
     * Selector 2 with limit 500. The fallback path increments service.d on the shared service
     * before adding it, so the counter grows by one on each fallback.
     */
    @Override
    public long h() {
        J_2 atomicQueue = new J_2();
        this.service.b(new g0_2(this.service, atomicQueue, 2));
        Long l = (Long) J_2.q(atomicQueue.l(500L), Long.class);
        if (l != null) {
            return l.longValue();
        }
        // No answer in time: fall back to a locally generated id
        long seed = System.nanoTime() ^ System.currentTimeMillis();
        // Example: if nextLong gives 100 and service.d was 4, d becomes 5 and 105 is returned. The
        // long sum wraps silently on overflow.
        return new Random(seed).nextLong() + ++this.service.d;
    }

    /**
     * Limit 5000. A missing result becomes the immutable Collections.emptyList, so callers never
     * get null, but on that path they cannot add to the list.
     */
    @Override
    public List j(String packageName, String key) {
        J_2 atomicQueue = new J_2();
        this.service.b(
                new c0_2(
                        this.service,
                        packageName,
                        key,
                        atomicQueue));
        List<Bundle> list = (List) J_2.q(atomicQueue.l(5000L), List.class);
        if (list == null) {
            return Collections.emptyList();
        }
        return list;
    }

    /**
     * Synchronous: no task or J_2 is involved, and the map from service.a is returned unchanged.
     */
    @Override
    public Map n(String str, String str2, boolean z) {
        return service.a(str, str2, z);
    }

    /**
     * Only dispatches an a0_2 with selector 1. No result is read back.
     */
    @Override
    public void e(Bundle bundle) {
        this.service.b(new a0_2(this.service, bundle, 1));
    }

    /**
     * f and g differ only in the int given to e0_2: 1 here, 0 in g.
     */
    @Override
    public void f(String str) {
        this.service.b(new e0_2(this.service, str, 1));
    }

    @Override
    public void g(String str) {
        this.service.b(new e0_2(this.service, str, 0));
    }
}
