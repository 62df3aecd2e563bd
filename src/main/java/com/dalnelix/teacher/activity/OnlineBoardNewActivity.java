/*
 * Drives a whiteboard through a TEduBoardController. initView creates and initialises the
 * controller, turns drawing on and sets the brush and background colours. initData then places the
 * board's render view into its container. The public methods that take a View each forward one
 * action to the controller: undo, redo, clearing, brush colour and thickness, video and H5 files,
 * adding boards and listing boards. The ids of added files are recorded so that a repeated tap
 * switches to the existing file instead of adding it again. onDestroy releases the controller.
 */
package com.dalnelix.teacher.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import butterknife.BindView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.tencent.teduboard.TEduBoardController;

import java.util.ArrayList;
import java.util.List;

import top.defaults.colorpicker.ColorPickerPopup;

public class OnlineBoardNewActivity extends BaseActivity {

    private TEduBoardController mBoard;
    @BindView(R.id.sk_BrushThin)
    SeekBar mSk_BrushThin;

    @BindView(R.id.sp_gotoBoard)
    Spinner mSp_gotoBoard;
    /**
     * Read once in initView, before init is called. gotoBoard only logs this value.
     */
    private String currentBoard;
    private String h5File;
    /**
     * Created empty in initView. defaultss refills it with the board ids and attaches it to the
     * spinner.
     */
    private ArrayAdapter<String> pptArray;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_board;
    }


    private TEduBoardController.TEduBoardCallback tEduBoardCallback;

    @Override
    protected void initView() {

        TEduBoardController.TEduBoardAuthParam tEduBoardAuthParam = new TEduBoardController.TEduBoardAuthParam(0, "test", "YOUR_USER_SIG");
        TEduBoardController.TEduBoardInitParam initParam = new TEduBoardController.TEduBoardInitParam();

        // 都用默认参数,详细参数说明，请参考 API 文档

        mBoard = new TEduBoardController(this);

        currentBoard = mBoard.getCurrentBoard();

        showLog("当前白板"+currentBoard);
        // Drawing, brush colour and background colour are set only after init.
        mBoard.init(tEduBoardAuthParam,5980, initParam);
        //开启手势开关
        mBoard.setDrawEnable(true);
        // 设置画笔颜色
        mBoard.setBrushColor(new TEduBoardController.TEduBoardColor("#ff4747"));
        // 设置背景色
        mBoard.setBackgroundColor(new TEduBoardController.TEduBoardColor(0xff000000));
        pptArray = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, android.R.id.text1);


    }

    @Override
    protected void initData() {
        // This depends on mBoard being created in initView first. The -1 values are MATCH_PARENT,
        // so the render view fills the container.
        View renderView = mBoard.getBoardRenderView();
        // 将BoardRenderView添加到布局容器中
        FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams(-1, -1);
        FrameLayout view = (FrameLayout) findViewById(R.id.board_view_container);
        view.addView(renderView, rl);
    }

    public void changeColor(View view) {
        // The picker opens at opaque red. With the alpha slider enabled, the picked colour can be
        // translucent, and it goes straight to the brush.
        final ColorPickerPopup popup = new ColorPickerPopup.Builder(this)
                .initialColor(0xFFFF0000) // Set initial color
                .enableBrightness(true) // Enable brightness slider or not
                .enableAlpha(true) // Enable alpha slider or not
                .okTitle("选择")
                .cancelTitle("取消")
                .showIndicator(true)
                .showValue(false)
                .build();

        popup.show(null, new ColorPickerPopup.ColorPickerObserver() {

            @Override
            public void onColorPicked(int color) {
                // set color
                System.out.println("当前选中颜色: "+color);
                mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(color));

            }
        });

    }

    public void previous(View view){ //上一步
        mBoard.undo();
    }

    public void next(View view) { //下一步
        mBoard.redo();
    }

    public void clear(View view) { //清屏
        mBoard.clear(true);
    }

    /**
     * vide and h5File hold the file ids returned by the controller. list records the ids that have
     * been added and not yet deleted.
     */
    private String vide;
    int pos = 0;
    private ArrayList<String> list = new ArrayList<>();

    public void playVideo(View view) {
        // On the first tap vide is still null and not in the list, so the video is added, recorded
        // and played. Later taps only switch back to it.
        if (list.contains(vide)) {
            mBoard.switchFile(vide);
        } else {
            vide = mBoard.addVideoFile("https://tic-res-1259648581.cos.ap-shanghai.myqcloud.com/demo/tiw-vod.mp4");
            list.add(vide);
            mBoard.playVideo();
        }

        // Two seconds later the controller's current file list is logged. The logging returns
        // early if the list is empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBoard.getFileInfoList().size() == 0) {
                    return;
                }
                for (TEduBoardController.TEduBoardFileInfo teduBoardFileInfo : mBoard.getFileInfoList()) {
                    System.out.println(teduBoardFileInfo.toString());
                    showLog("当前有: "+teduBoardFileInfo.toString());
                }
            }
        }, 2000);


    }

    public void onTransCodeFile(View view) {

    }


    /*
     * PPT的预转码结果
     */
    private static final TEduBoardController.TEduBoardTranscodeFileResult[] H5_PPT_URL = {
            new TEduBoardController.TEduBoardTranscodeFileResult("欢迎新同学",
                    "C:/Users/admin/Desktop/3演讲.pptx", 19, "960x540"),
            new TEduBoardController.TEduBoardTranscodeFileResult("腾讯课堂介绍",
                    "https://transcode-result-1259648581.file.myqcloud.com/g6lcd5qcpqrgit7mopob/", 9, "1766x987")
    };

    public void pauseVideo(View view) {
        mBoard.pauseVideo();
    }

    /**
     * The current file's id is removed from list, so the next playVideo or addH5File tap for that
     * file adds it anew instead of switching to it.
     */
    public void deleteFile(View view) {
        String currentFile = mBoard.getCurrentFile();
        mBoard.deleteFile(currentFile);
        list.remove(currentFile);
        mBoard.reset();
    }

    public void BrushThin(View view) {
        // The seek bar progress is scaled by 10, so a progress of 5 gives a brush thickness of 50.
        mBoard.setBrushThin(mSk_BrushThin.getProgress()*10);

    }

    public void gotoBoard(View view) {
        showLog("当前白板id"+currentBoard);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is released after the base class has finished its own destroy work.
        mBoard.uninit();
    }

    public void AddWhiteboard(View view) {
        // The board name is "Test_" plus a number from 0 to 999. For example, a random value of
        // 0.4567 gives 456 and the name "Test_456", and two taps can produce the same name.
        String s = "Test_" + (int) (Math.random() * 1000);
        mBoard.addBoard(s);
    }

    public void addH5File(View view) {
        if (list.contains(h5File)) {
            mBoard.switchFile(h5File);
        }else{
            h5File = mBoard.addH5File("https://cloud.tencent.com/");
            list.add(h5File);
        }

    }

    public void defaultss(View view) {
        List<String> boardList = mBoard.getBoardList();
        // The adapter is cleared first, so each tap shows the current board list once.
        pptArray.clear();
        pptArray.addAll(boardList);
        // The adapter is attached again on every tap, so the spinner shows the board list fetched
        // on this tap.
        mSp_gotoBoard.setAdapter(pptArray);

        showLog("白板集合----"+boardList.size());


    }
}
