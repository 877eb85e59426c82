/*
 * Wraps MainActivityV8.stopScanAndCancelTimer in an AspectJ AroundClosure. run passes the activity
 * from state index 0 and the join point from index 1, ignores its own args and returns null.
 */
package com.evvolin.torvitro.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainActivityV8$AjcClosure3 extends AroundClosure {
    public MainActivityV8$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        MainActivityV8.stopScanAndCancelTimer((MainActivityV8) state[0], (JoinPoint) state[1]);
        return null;
    }
}
