/*
 * Wraps MainActivityV8.sendGuideAccessibilityEvent in an AspectJ AroundClosure. run reads the
 * activity, the guide Controller and the join point from state indexes 0, 1 and 2, ignores its own
 * args and returns null.
 */
package com.evvolin.torvitro.activity;

import com.app.hubert.guide.core.Controller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainActivityV8$AjcClosure5 extends AroundClosure {
    public MainActivityV8$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        MainActivityV8.sendGuideAccessibilityEvent((MainActivityV8) state[0], (Controller) state[1], (JoinPoint) state[2]);
        return null;
    }
}
