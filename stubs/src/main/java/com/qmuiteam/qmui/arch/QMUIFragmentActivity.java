// Stand-in for QMUI arch (com.qmuiteam:arch): an activity that hosts getDefaultFirstFragment(), given the intent's "qmui_intent_fragment_arg" bundle as its arguments.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class QMUIFragmentActivity extends AppCompatActivity {
    private static final String FRAGMENT_ARG = "qmui_intent_fragment_arg";

    protected abstract Class<? extends QMUIFragment> getDefaultFirstFragment();

    protected void performTranslucent() {
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        performTranslucent();
        // After a recreation the FragmentManager restores the fragments itself.
        if (savedInstanceState == null) {
            Fragment first = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getDefaultFirstFragment().getName());
            first.setArguments(getIntent().getBundleExtra(FRAGMENT_ARG));
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, first)
                    .commit();
        }
    }
}
