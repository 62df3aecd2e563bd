/*
 * Adapter for Tencent's TEduBoardController.TEduBoardCallback in which every callback has an empty
 * body except onTEBSyncData, so subclasses override only the board events they need. onTEBSyncData
 * prints the board data string it receives to standard output.
 */
package com.dalnelix.teacher.interfaces;

import com.tencent.teduboard.TEduBoardController;

import java.util.List;

/**
 * Declared abstract although no method is abstract, so it is used only through a subclass, often
 * an anonymous one.
 */
public abstract class TEduBoardCallBack implements TEduBoardController.TEduBoardCallback {
    @Override
    public void onTEBInit() {

    }

    @Override
    public void onTEBAddBoard(List<String> boardIds, String drawBoardId) {

    }

    @Override
    public void onTEBDeleteBoard(List<String> boardIds, String drawBoardId) { }

    @Override
    public void onTEBGotoStep(int newStep, int maxStep) { }

    @Override
    public void onTEBGotoBoard(String oldBoardId, String newBoardId) { }

    @Override
    public void onTEBAddImagesFile(String imagesFileJson) { }

    @Override
    public void onTEBSwitchFile(String currentFilePageJson) { }

    @Override
    public void onTEBDeleteFile(String fileId) { }

    @Override
    public void onTEBError(int errorCode, String errorMsg) { }

    @Override
    public void onTEBWarning(int warningCode, String warningMsg) { }

    @Override
    public void onTEBHistroyDataSyncCompleted() { }

    @Override
    public void onTEBAddTranscodeFile(String fileListJson) { }

    @Override
    public void onTEBSyncData(String boardDataStr) {
        System.out.println("同步数据: " + boardDataStr);
    }

    @Override
    public void onTEBRefresh() { }

    @Override
    public void onTEBSnapshot(String videoId, int duration, String coverPath) { }

    @Override
    public void onTEBImageStatusChanged(String id, String path, int status) { }

    @Override
    public void onTEBFileUploadProgress(String fileName, int totalBytes, int totalSegments, int finishedSegments, float completedRatio) { }

    @Override
    public void onTEBFileUploadStatus(String fileName, int status, int errCode, String errMsg) { }

    @Override
    public void onTEBFileTranscodeProgress(String fileName, String taskId, String status, TEduBoardController.TEduBoardTranscodeFileResult result) { }

    @Override
    public void onTEBH5FileStatusChanged(String fileId, int fileStatus) { }

    @Override
    public void onTEBAddImageElement(String elemInfoJson) { }

    @Override
    public void onTEBH5PPTStatusChanged(int fileId, String currentPptPageIndexInfo,String totalPptPageIndexInfo) { }

    @Override
    public void onTEBBackgroundH5StatusChanged(String fileId, String drawBoardId, int fileStatus) { }

    @Override
    public void onTEBUndoStatusChanged(boolean canUndo) { }

    @Override
    public void onTEBRedoStatusChanged(boolean canRedo) { }

    @Override
    public void onTEBVideoStatusChanged(String videoId, int status, float progress, float totalDuration) { }

    @Override
    public void onTEBRectSelected() { }

    @Override
    public void onTEBSetBackgroundImage(String url) { }
}
