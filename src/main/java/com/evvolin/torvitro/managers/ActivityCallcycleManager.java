/*
 * Tracks the last lifecycle callback seen for each activity in the application, so other code can
 * find a living activity, test whether one is visible, or finish all of them. One shared instance
 * owns a map from activity to a state string. Its LifecycleCallbacks inner class writes that map,
 * and the query methods read it. The map fills only after registerActivityLifecycleCallbacks is
 * given the Application, and an activity already running then enters the map only at its next
 * callback.
 */
package com.evvolin.torvitro.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActivityCallcycleManager {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    public static volatile ActivityCallcycleManager instance ;
    /**
     * Values are one of the five strings the callbacks write: onCreated, onStarted, onResumed,
     * onPaused or onStopped. An entry lives until onActivityDestroyed or killAllActivities removes
     * it. It is a plain HashMap, so iteration order is unspecified and only singleton creation is
     * locked.
     */
    public HashMap<Activity,String> activityStates = new HashMap<>() ;
    public Application application;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks() ;

    public static ActivityCallcycleManager getInstance(){
        // The outer check skips the lock once the instance exists; the inner check stops a second
        // instance when two threads pass the outer check together.
        if(instance == null){
            synchronized (ActivityCallcycleManager.class){
                if(instance == null)
                    instance = new ActivityCallcycleManager() ;
            }
        }
        return instance ;
    }

    public static boolean isActivityAlive(Activity activity) {
        // isDestroyed exists only from API level 17, so older versions test isFinishing alone.
        return activity != null && !activity.isFinishing() && (Build.VERSION.SDK_INT < 17 || !activity.isDestroyed());
    }

    /**
     * 获取Activity 用于创建 Dialog NULL说明不存在存活的Activitiy
     */

    public Activity getActivityForDialog(){
        //1.先获取所有已经 onResume的 Activity 有的话，直接返回。
        List<Activity> activities = new ArrayList<>() ;
        // Three passes prefer resumed, then paused, then stopped activities that are still alive.
        // Activities in onCreated or onStarted are never returned, and null comes back when
        // nothing matches. Within a pass the first match in HashMap order wins, not the order in
        // which activities opened. The list is still empty at each later pass, because any pass
        // that filled it has already returned.
        Iterator<Map.Entry<Activity,String>> iterator = activityStates.entrySet().iterator() ;
        while(iterator.hasNext()){
            Map.Entry<Activity,String> entry = iterator.next() ;
            Activity activity = entry.getKey() ;
            String state = entry.getValue() ;
            if(isActivityAlive(activity) && "onResumed".equals(state))
                activities.add(activity) ;
        }
        if(!activities.isEmpty())
            return activities.get(0) ;

        //2.没有onResume,获取所有已经 onPause的 Activity 有的话，直接返回。
        iterator = activityStates.entrySet().iterator() ;
        while(iterator.hasNext()){
            Map.Entry<Activity,String> entry = iterator.next() ;
            Activity activity = entry.getKey() ;
            String state = entry.getValue() ;
            if(isActivityAlive(activity) && "onPaused".equals(state))
                activities.add(activity) ;
        }
        if(!activities.isEmpty())
            return activities.get(0) ;


        //3.没有onResume,onPause,返回任意一个已经OnStop的 Activity;
        iterator = activityStates.entrySet().iterator() ;
        while(iterator.hasNext()){
            Map.Entry<Activity,String> entry = iterator.next() ;
            Activity activity = entry.getKey() ;
            String state = entry.getValue() ;
            if(isActivityAlive(activity) && "onStopped".equals(state))
                activities.add(activity) ;
        }

        if(!activities.isEmpty())
            return activities.get(0) ;

        return null ;
    }

    public HashMap<Activity, String> getActivityMap() {
        // Returns the live map, so changes the caller makes act on the tracker itself.
        return activityStates;
    }

    public boolean isVisible(Activity activity){
        if(activity == null)
            return false ;

        if(activity.isFinishing())
            return false ;

        if(activityStates.isEmpty())
            return false ;

        // True for every tracked state except onStopped, so created, started, resumed and paused
        // activities all count. For example, a paused activity gives true, a stopped one false,
        // and one never seen by the callbacks false.
        return activityStates.containsKey(activity) && !"onStopped".equals(activityStates.get(activity)) ;
    }

    public void killAllActivities(){
        if(activityStates.isEmpty())
            return;

        // Removing through the iterator avoids ConcurrentModificationException. finish() does not
        // destroy the activity at once, so the later onActivityDestroyed finds the key already
        // gone and does nothing.
        Iterator<Activity> iterator = activityStates.keySet().iterator() ;
        while(iterator.hasNext()){
            iterator.next().finish() ;
            iterator.remove();
        }
    }

    public void registerActivityLifecycleCallbacks(Application application){
        // Stored before the null check, so a null Application also replaces an earlier one, and
        // unregister then returns at once.
        this.application = application;

        if(application==null)
            return;

        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregisterActivityLifecycleCallbacks(){
        if(application==null)
            return;

        // Passes the same callback object that was registered, so the Application can find and
        // remove it.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks{
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStates.put(activity, "onCreated");
        }
        @Override
        public void onActivityStarted(Activity activity) {
            activityStates.put(activity, "onStarted");
        }
        @Override
        public void onActivityResumed(Activity activity) {
            activityStates.put(activity, "onResumed");
        }
        @Override
        public void onActivityPaused(Activity activity) {
            activityStates.put(activity, "onPaused");
        }
        @Override
        public void onActivityStopped(Activity activity) {
            activityStates.put(activity, "onStopped");
        }
        /**
         * Saving instance state leaves the recorded state unchanged.
         */
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
        @Override
        public void onActivityDestroyed(Activity activity) {
            // Dropping the entry releases the map's reference to the destroyed activity, and it is
            // no longer returned or counted.
            if(activityStates.containsKey(activity)) {
                activityStates.remove(activity);
            }
        }
    }
}
