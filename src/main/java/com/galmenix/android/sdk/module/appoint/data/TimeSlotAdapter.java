/*
 * Keeps its own list of TimeSlot rows, which updateTimeSlots replaces as a whole, and puts each
 * row's schedule text into an inflated item view. A tap hands that row's TimeSlot to the listener
 * set by setAppointClickListener; until one is set, taps do nothing.
 */
package com.galmenix.android.sdk.module.appoint.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The times of one day that can be booked; tapping one hands it to the listener.
 */
public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.SlotHolder> {
    /**
     * The adapter owns this list: updateTimeSlots copies into it, so later changes to the caller's
     * list reach the rows only on the next update.
     */
    private final List<TimeSlot> mSlots = new ArrayList<>();
    private AppointClickListener mListener;

    public void setAppointClickListener(AppointClickListener listener) {
        mListener = listener;
    }

    /**
     * A null list empties the rows. Every row is redrawn, with no per-item change events.
     */
    public void updateTimeSlots(List<TimeSlot> slots) {
        mSlots.clear();
        if (slots != null) {
            mSlots.addAll(slots);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SlotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh_appoint_time_slot_item, parent, false);
        return new SlotHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SlotHolder holder, int position) {
        TimeSlot slot = mSlots.get(position);
        AppointTime time = slot.getAppointTime();
        // A slot without an AppointTime shows empty text instead of failing.
        holder.time.setText(time != null ? time.timeScheduleDesc : null);
        // The listener is read when the row is tapped, not when it is bound, so a listener set
        // after binding still gets taps. The lambda keeps this row's slot and is replaced each
        // time the holder is bound to another position.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.onAppointClick(slot);
        });
    }

    @Override
    public int getItemCount() {
        return mSlots.size();
    }

    /**
     * Keeps the text view so that each bind skips the lookup.
     */
    static class SlotHolder extends RecyclerView.ViewHolder {
        final TextView time;

        SlotHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.hh_time_slot_text);
        }
    }

    public interface AppointClickListener {
        void onAppointClick(TimeSlot timeSlot);
    }
}
