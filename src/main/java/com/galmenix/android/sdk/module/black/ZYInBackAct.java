/*
 * Shows a fixed layout whose close button only finishes the screen; start() opens it from any
 * Context.
 */
package com.galmenix.android.sdk.module.black;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galmenix.android.sdk.R;

/**
 * Tells a user on the black list that calls are not open to them.
 */
public class ZYInBackAct extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ZYInBackAct.class);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK; from an Activity, the screen joins that task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh_in_black_layout);
        findViewById(R.id.hh_in_black_close).setOnClickListener(v -> finish());
    }
}
