// Stand-in for Tencent's TEduBoard whiteboard SDK: the whiteboard renderer is not rebuilt; the board view stays blank and only the board's state is kept.
package com.tencent.teduboard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class TEduBoardController {

    public static class TEduBoardAuthParam {
        public int sdkAppId;
        public String userId;
        public String userSig;

        public TEduBoardAuthParam(int sdkAppId, String userId, String userSig) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
        }
    }

    public static class TEduBoardColor {
        public int red;
        public int green;
        public int blue;
        public int alpha;

        public TEduBoardColor(int red, int green, int blue, int alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }
    }

    public static class TEduBoardInitParam {
        /** Width to height, e.g. "16:9". */
        public String ratio;
        /** Whether the board sends its own sync data through the IM channel. */
        public boolean timSync;
        public TEduBoardColor globalBackgroundColor;
    }

    public static class TEduBoardTranscodeFileResult {
    }

    public interface TEduBoardCallback {
        void onTEBInit();

        void onTEBHistroyDataSyncCompleted();

        void onTEBSyncData(String data);

        void onTEBAddBoard(List<String> boardIds, String fileId);

        void onTEBDeleteBoard(List<String> boardIds, String fileId);

        void onTEBGotoBoard(String boardId, String fileId);

        void onTEBRefresh();

        void onTEBSwitchFile(String fileId);

        void onTEBAddImageElement(String url);

        void onTEBAddElement(String elementId, String url);

        void onTEBAddTranscodeFile(String fileId);

        void onTEBAddImagesFile(String fileId);

        void onTEBDeleteFile(String fileId);

        void onTEBUndoStatusChanged(boolean canUndo);

        void onTEBRedoStatusChanged(boolean canRedo);

        void onTEBError(int code, String msg);

        void onTEBWarning(int code, String msg);

        void onTEBSetBackgroundImage(String url);

        void onTEBSnapshot(String path, int code, String msg);

        void onTEBGotoStep(int currentStep, int totalStep);

        void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent);

        void onTEBFileUploadStatus(String path, int status, int code, String msg);

        void onTEBFileTranscodeProgress(String path, String errorCode, String errorMsg, TEduBoardTranscodeFileResult result);

        void onTEBAudioStatusChanged(String fileId, int status, float progress, float duration);

        void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration);

        void onTEBImageStatusChanged(String boardId, String url, int status);

        void onTEBH5FileStatusChanged(String fileId, int status);

        void onTEBBackgroundH5StatusChanged(String boardId, String url, int status);

        void onTEBH5PPTStatusChanged(int status, String fileId, String describeMsg);

        void onTEBRectSelected();
    }

    private final List<TEduBoardCallback> mCallbacks = new ArrayList<>();
    private final View mRenderView;
    private boolean mInitialized;
    private boolean mDrawEnable = true;
    private TEduBoardColor mBackgroundColor;
    private TEduBoardColor mGlobalBackgroundColor;

    public TEduBoardController(Context context) {
        mRenderView = new FrameLayout(context);
    }

    public void addCallback(TEduBoardCallback callback) {
        if (!mCallbacks.contains(callback)) mCallbacks.add(callback);
    }

    public void removeCallback(TEduBoardCallback callback) {
        mCallbacks.remove(callback);
    }

    /**
     * The board is ready at once; onTEBInit is posted to the callbacks, as the real board reports it
     * after loading.
     */
    public void init(TEduBoardAuthParam authParam, int classId, TEduBoardInitParam initParam) {
        // The auth parameters and class id are ignored here, while the real board uses them to
        // join the class; nor does onTEBHistroyDataSyncCompleted follow the init callback as it
        // does there.
        mInitialized = true;
        mGlobalBackgroundColor = initParam.globalBackgroundColor;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!mInitialized) return;
            for (TEduBoardCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onTEBInit();
            }
        });
    }

    public void uninit() {
        mInitialized = false;
    }

    /**
     * Does nothing here; the real reset clears all of the board's data.
     */
    public void reset() {
    }

    public View getBoardRenderView() {
        return mRenderView;
    }

    /**
     * Sync data from other members would be drawn by the renderer, which is not rebuilt.
     */
    public void addSyncData(String data) {
    }

    public boolean getDrawEnable() {
        return mDrawEnable;
    }

    public void setDrawEnable(boolean enable) {
        mDrawEnable = enable;
    }

    public TEduBoardColor getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(TEduBoardColor color) {
        mBackgroundColor = color;
    }

    public TEduBoardColor getGlobalBackgroundColor() {
        return mGlobalBackgroundColor;
    }

    public void setGlobalBackgroundColor(TEduBoardColor color) {
        mGlobalBackgroundColor = color;
    }

    /**
     * Does nothing here; the real clear erases what is drawn, and also the background when
     * clearBackground is true.
     */
    public void clear(boolean clearBackground) {
    }
}
