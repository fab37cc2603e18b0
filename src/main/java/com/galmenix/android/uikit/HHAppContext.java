/*
 * Holds one process-wide Context, preferring the application context of whatever is bound;
 * getAppContext returns null until bindActivity has run.
 */
package com.galmenix.android.uikit;

import android.content.Context;

public class HHAppContext {
    private static Context mContext;
    public static void bindActivity(Context activity){
        if(activity.getApplicationContext() != null){
            mContext = activity.getApplicationContext();
        }else{
            mContext = activity;
        }
    }

    public static Context getAppContext(){
        return mContext;
    }
}
