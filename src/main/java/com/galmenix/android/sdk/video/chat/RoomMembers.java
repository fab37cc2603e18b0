package com.galmenix.android.sdk.video.chat;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The remote members of a video call: the one on the main view, the others in the room in the
 * order they came, the invited doctors among them, and who has left.
 */
public class RoomMembers implements Serializable {
    /**
     * Invited doctors by user id; they are in the room list too.
     */
    public final HashMap<String, HHDoctorInfo> mInviteDoctors = new HashMap<>();
    private final ArrayList<String> mInRoom = new ArrayList<>();
    private final HashSet<String> mLeaved = new HashSet<>();
    private final HashMap<String, HHUserPro> mUserInfos = new HashMap<>();
    private final HashSet<String> mNoVideo = new HashSet<>();
    private String mMainMember;
    private String mLeavedMain;

    public String getMainMember() {
        return mMainMember;
    }

    /**
     * The member moves from the room list to the main view.
     */
    public void setMainMember(String userId) {
        mMainMember = userId;
        mInRoom.remove(userId);
    }

    /**
     * The members in the room other than the one on the main view.
     */
    public List<String> getInRoomList() {
        return new ArrayList<>(mInRoom);
    }

    public void join(String userId) {
        if (TextUtils.isEmpty(userId)) return;
        mLeaved.remove(userId);
        if (!TextUtils.equals(userId, mMainMember) && !mInRoom.contains(userId)) {
            mInRoom.add(userId);
        }
    }

    /**
     * A member that leaves the main view leaves it empty until the next one is set.
     */
    public void leave(String userId) {
        if (TextUtils.isEmpty(userId)) return;
        mInRoom.remove(userId);
        mInviteDoctors.remove(userId);
        mLeaved.add(userId);
        if (TextUtils.equals(userId, mMainMember)) {
            mMainMember = null;
            mLeavedMain = userId;
        }
    }

    public boolean isLeaved(String userId) {
        return mLeaved.contains(userId);
    }

    /**
     * Whether the member who left was on the main view.
     */
    public boolean isMainLeave(String userId) {
        return userId != null && TextUtils.equals(userId, mLeavedMain) && mLeaved.contains(userId);
    }

    /**
     * Who should take the main view next: the first invited doctor in the room, else the first
     * member in the room, else nobody.
     */
    public String getNextMain() {
        for (String userId : mInRoom) {
            if (mInviteDoctors.containsKey(userId)) return userId;
        }
        return mInRoom.isEmpty() ? null : mInRoom.get(0);
    }

    /**
     * The doctor who takes the main view next, or null when the next member is not a doctor.
     */
    public HHDoctorInfo nextDoctor() {
        String next = getNextMain();
        return next == null ? null : mInviteDoctors.get(next);
    }

    public boolean isDoctor(String userId) {
        return userId != null && mInviteDoctors.containsKey(userId);
    }

    /**
     * True when no one but the local user is in the room.
     */
    public boolean isOnlySelf(Context context) {
        String self = Caches.getUUID(context);
        if (mMainMember != null && !TextUtils.equals(mMainMember, self)) return false;
        for (String userId : mInRoom) {
            if (!TextUtils.equals(userId, self)) return false;
        }
        return true;
    }

    public void saveUserInfo(String userId, HHUserPro user) {
        mUserInfos.put(userId, user);
    }

    public HHUserPro getUserInfo(String userId) {
        return mUserInfos.get(userId);
    }

    public void videoAvailable(String userId, boolean available) {
        if (available) {
            mNoVideo.remove(userId);
        } else {
            mNoVideo.add(userId);
        }
    }

    /**
     * A member shows video until it is reported to have turned it off.
     */
    public boolean isVideoAvailable(String userId) {
        return !mNoVideo.contains(userId);
    }

    public void clear() {
        mInviteDoctors.clear();
        mInRoom.clear();
        mLeaved.clear();
        mUserInfos.clear();
        mNoVideo.clear();
        mMainMember = null;
        mLeavedMain = null;
    }
}
