package com.galmenix.app.patient.module.health.widget.report;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.app.patient.R;

import java.util.List;

/**
 * A horizontal RecyclerView that shows Report tiles with a gap on the right of each. bind creates
 * the ReportAdapter on the first non-empty list and later swaps new data into that same adapter,
 * so getmRAdapter returns null until then.
 */
public class ReportInfoView extends RecyclerView {
    private ReportAdapter mRAdapter = null;

    public ReportInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        config();
    }

    private void config(){
        mRAdapter = null;
        setLayoutManager(new LinearLayoutManager(getContext(),HORIZONTAL,false));
        addItemDecoration(new VSpace());
    }

    public ReportAdapter getmRAdapter(){
        return mRAdapter;
    }

    public void bind(List<Report> data){
        if(data != null && !data.isEmpty()){
            setVisibility(VISIBLE);
        }else {
            // A null or empty list hides the view and leaves the adapter and its old data
            // untouched.
            setVisibility(GONE);
            return;
        }
        if(mRAdapter == null) {
            mRAdapter = new ReportAdapter(data);
            setAdapter(mRAdapter);
        }else {
            mRAdapter.setNewInstance(data);
        }
    }

    private class VSpace extends ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            // Every item, the last one included, gets hp_content_padding on its right; the other
            // sides stay zero.
            outRect.right = getResources().getDimensionPixelSize(R.dimen.hp_content_padding);
        }
    }
}
