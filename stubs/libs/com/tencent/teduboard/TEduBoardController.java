/* Plain stand-in for the Tencent interactive whiteboard service TEduBoard (not served by any registry): the called members only, no network. */
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A whiteboard kept in memory: its files, their boards (pages), the current file and board, the
 * brush and the background. Nothing is synced to other members. Events the app waits for are
 * reported to its callbacks on the main thread: init and history sync after init(), and video
 * status (3 ready, 4 playing, 5 paused) for video files. The render view is a plain View.
 */
public class TEduBoardController {
    private static final String DEFAULT_FILE = "#DEFAULT";
    private static final int VIDEO_READY = 3;
    private static final int VIDEO_PLAYING = 4;
    private static final int VIDEO_PAUSED = 5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TEduBoardCallback> callbacks = new CopyOnWriteArrayList<>();
    private final List<TEduBoardFileInfo> files = new ArrayList<>();
    private final View renderView;
    private int nextId;
    private TEduBoardFileInfo currentFile;
    private String playingVideo;
    private boolean initialized;
    private int brushColor = Color.RED;
    private int brushThin = 100;
    private boolean drawEnable = true;

    public TEduBoardController(Context context) {
        // A plain View stands in for the board here, so nothing the user draws is shown or kept,
        // and the draw switch, brush, data-sync, ratio and fit settings change nothing visible;
        // only the background colour reaches the view.
        renderView = new View(context);
        reset();
    }

    /**
     * The auth, room and init parameters are ignored and init always succeeds, with history sync
     * reported right after it; the real board signs in to the service with them and can report
     * onTEBError instead.
     */
    public void init(TEduBoardAuthParam authParam, int roomId, TEduBoardInitParam initParam) {
        initialized = true;
        mainHandler.post(() -> {
            if (initialized) {
                for (TEduBoardCallback callback : callbacks) {
                    callback.onTEBInit();
                }
                for (TEduBoardCallback callback : callbacks) {
                    callback.onTEBHistroyDataSyncCompleted();
                }
            }
        });
    }

    public void uninit() {
        initialized = false;
        callbacks.clear();
    }

    public void addCallback(TEduBoardCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(TEduBoardCallback callback) {
        callbacks.remove(callback);
    }

    public View getBoardRenderView() {
        return renderView;
    }

    public void setDataSyncEnable(boolean enable) {
    }

    public void setBoardRatio(String ratio) {
    }

    public void setBoardContentFitMode(int mode) {
    }

    public void setDrawEnable(boolean enable) {
        drawEnable = enable;
    }

    public void setBrushColor(TEduBoardColor color) {
        brushColor = color.argb;
    }

    public void setBrushThin(int thin) {
        brushThin = thin;
    }

    public void setBackgroundColor(TEduBoardColor color) {
        renderView.setBackgroundColor(color.argb);
    }

    /** Strokes are not recorded, so there is nothing to undo, redo or clear. */
    public void undo() {
    }

    public void redo() {
    }

    public void clear(boolean clearBackground) {
    }

    /** Back to the default file with one board. */
    public void reset() {
        files.clear();
        playingVideo = null;
        currentFile = addFile(DEFAULT_FILE, 1, false);
    }

    /** Adds a board to the default file and goes to it. */
    public String addBoard(String backgroundUrl) {
        // The background URL is ignored here, and unlike the real board no onTEBAddBoard or
        // onTEBGotoBoard callback fires; the same holds for gotoBoard, the page steps and the file
        // methods, which fire no add, switch or delete events.
        TEduBoardFileInfo file = getFileInfo(DEFAULT_FILE);
        String boardId = newBoard(file);
        file.pageCount++;
        gotoBoard(boardId);
        return boardId;
    }

    public List<String> getBoardList() {
        List<String> ids = new ArrayList<>();
        for (TEduBoardFileInfo file : files) {
            for (TEduBoardInfo board : file.boardInfoList) {
                ids.add(board.boardId);
            }
        }
        return ids;
    }

    public String getCurrentBoard() {
        return currentFile.boardInfoList.get(currentFile.pageIndex).boardId;
    }

    public void gotoBoard(String boardId) {
        for (TEduBoardFileInfo file : files) {
            for (int i = 0; i < file.boardInfoList.size(); i++) {
                if (file.boardInfoList.get(i).boardId.equals(boardId)) {
                    currentFile = file;
                    file.pageIndex = i;
                    return;
                }
            }
        }
    }

    public void nextStep() {
        if (currentFile.pageIndex < currentFile.boardInfoList.size() - 1) {
            currentFile.pageIndex++;
        }
    }

    public void prevStep() {
        if (currentFile.pageIndex > 0) {
            currentFile.pageIndex--;
        }
    }

    /** One board per image URL; the new file becomes current. */
    public String addImagesFile(List<String> urls) {
        // The URLs only set the page count here: no image is loaded and no onTEBAddImagesFile is
        // fired, unlike the real board.
        return (currentFile = addFile("imagesfile_" + (++nextId), Math.max(urls.size(), 1), false)).fileId;
    }

    public String addH5File(String url) {
        return (currentFile = addFile("h5file_" + (++nextId), 1, false)).fileId;
    }

    /** The new video file becomes current and is reported ready. */
    public String addVideoFile(String url) {
        currentFile = addFile("videofile_" + (++nextId), 1, true);
        notifyVideoStatus(currentFile.fileId, VIDEO_READY);
        return currentFile.fileId;
    }

    public void switchFile(String fileId) {
        TEduBoardFileInfo file = getFileInfo(fileId);
        if (file != null) {
            currentFile = file;
        }
    }

    public void deleteFile(String fileId) {
        TEduBoardFileInfo file = getFileInfo(fileId);
        if (file == null || DEFAULT_FILE.equals(fileId)) {
            return;
        }
        files.remove(file);
        if (fileId.equals(playingVideo)) {
            playingVideo = null;
        }
        if (currentFile == file) {
            currentFile = getFileInfo(DEFAULT_FILE);
        }
    }

    public String getCurrentFile() {
        return currentFile.fileId;
    }

    public TEduBoardFileInfo getFileInfo(String fileId) {
        for (TEduBoardFileInfo file : files) {
            if (file.fileId.equals(fileId)) {
                return file;
            }
        }
        return null;
    }

    public List<TEduBoardFileInfo> getFileInfoList() {
        return new ArrayList<>(files);
    }

    /** Plays the current file if it is a video. */
    public void playVideo() {
        if (currentFile.video && !currentFile.fileId.equals(playingVideo)) {
            pauseVideo();
            playingVideo = currentFile.fileId;
            notifyVideoStatus(playingVideo, VIDEO_PLAYING);
        }
    }

    public void pauseVideo() {
        if (playingVideo != null) {
            notifyVideoStatus(playingVideo, VIDEO_PAUSED);
            playingVideo = null;
        }
    }

    private TEduBoardFileInfo addFile(String fileId, int pages, boolean video) {
        TEduBoardFileInfo file = new TEduBoardFileInfo(fileId, video);
        for (int i = 0; i < pages; i++) {
            newBoard(file);
        }
        file.pageCount = pages;
        files.add(file);
        return file;
    }

    private String newBoard(TEduBoardFileInfo file) {
        TEduBoardInfo board = new TEduBoardInfo();
        board.boardId = "board_" + (++nextId);
        file.boardInfoList.add(board);
        return board.boardId;
    }

    private void notifyVideoStatus(final String fileId, final int status) {
        mainHandler.post(() -> {
            if (initialized) {
                for (TEduBoardCallback callback : callbacks) {
                    // Progress and duration are always 0 here; the real board reports the video's
                    // actual position and length.
                    callback.onTEBVideoStatusChanged(fileId, status, 0, 0);
                }
            }
        });
    }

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

    public static class TEduBoardInitParam {
    }

    public static class TEduBoardColor {
        private final int argb;

        /** @param color "#RRGGBB" or "#AARRGGBB" */
        public TEduBoardColor(String color) {
            argb = Color.parseColor(color);
        }

        public TEduBoardColor(int argb) {
            this.argb = argb;
        }
    }

    public static class TEduBoardInfo {
        public String boardId;
    }

    public static class TEduBoardFileInfo {
        private final String fileId;
        private final boolean video;
        public String title;
        public int pageIndex;
        public int pageCount;
        public List<TEduBoardInfo> boardInfoList = new ArrayList<>();

        TEduBoardFileInfo(String fileId, boolean video) {
            this.fileId = fileId;
            this.video = video;
            this.title = fileId;
        }

        @Override
        public String toString() {
            return "TEduBoardFileInfo{fileId=" + fileId + ", title=" + title + ", pageIndex=" + pageIndex
                    + ", pageCount=" + pageCount + "}";
        }
    }

    public static class TEduBoardTranscodeFileResult {
        public String title;
        public String url;
        public int pages;
        public String resolution;

        public TEduBoardTranscodeFileResult(String title, String url, int pages, String resolution) {
            this.title = title;
            this.url = url;
            this.pages = pages;
            this.resolution = resolution;
        }
    }

    /** Whiteboard events. */
    public interface TEduBoardCallback {
        void onTEBError(int code, String msg);

        void onTEBWarning(int code, String msg);

        void onTEBInit();

        void onTEBHistroyDataSyncCompleted();

        void onTEBSyncData(String data);

        void onTEBUndoStatusChanged(boolean canUndo);

        void onTEBRedoStatusChanged(boolean canRedo);

        void onTEBImageStatusChanged(String boardId, String url, int status);

        void onTEBSetBackgroundImage(String url);

        void onTEBAddImageElement(String url);

        void onTEBAddElement(String elementId, String url);

        void onTEBBackgroundH5StatusChanged(String boardId, String url, int status);

        void onTEBAddBoard(List<String> boardIds, String fileId);

        void onTEBDeleteBoard(List<String> boardIds, String fileId);

        void onTEBGotoBoard(String boardId, String fileId);

        void onTEBGotoStep(int currentStep, int totalStep);

        void onTEBRectSelected();

        void onTEBRefresh();

        void onTEBAddTranscodeFile(String fileId);

        void onTEBAddImagesFile(String fileId);

        void onTEBDeleteFile(String fileId);

        void onTEBSwitchFile(String fileId);

        void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent);

        void onTEBFileUploadStatus(String path, int status, int errorCode, String errorMsg);

        void onTEBFileTranscodeProgress(String file, String errorCode, String errorMsg, TEduBoardTranscodeFileResult result);

        void onTEBH5FileStatusChanged(String fileId, int status);

        void onTEBH5PPTStatusChanged(int status, String fileId, String describeMsg);

        void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration);

        void onTEBSnapshot(String path, int code, String msg);
    }
}
