/*
 * Builds a profile screen whose rows, labels and click targets depend on the user type stored in
 * preferences, and can show a QR code dialog. initView registers this fragment as click listener,
 * hides the student row, the integral row and the unread icon, then reveals and relabels them by
 * the "usertype" value, replacing some click handlers with direct activity launches. initData
 * makes the unread icon open a dialog, where generateBitmap renders a QR matrix into a bitmap and
 * addLogo draws a scaled logo over its center. initView shows the icon only for user types 13 and
 * 52.
 */
package com.dalnelix.teacher.fragment;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.ClassHistoryActivity;
import com.dalnelix.teacher.activity.MarkethistoryActivity;
import com.dalnelix.teacher.activity.ReservePlaceActivity;
import com.dalnelix.teacher.base.BaseFragment;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.model.UserInfoBean;

import java.util.Hashtable;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Value of the "usertype" preference, read once in initView; it chooses which rows show and
     * what they open.
     */
    private String userType;
    private Animation animation;

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_my;
    }

    /**
     * Label texts relabelled per user type in initView.
     */
    @BindView(R.id.wd_ls)
    TextView wdls;
    @BindView(R.id.wd_xy)
    TextView wdxy;
    /**
     * Unread icon: hidden by default, shown for types 13 and 52, and tapping it opens the QR
     * dialog.
     */
    @BindView(R.id.iv_news_unread)
    ImageView ivv;

    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;                                        //用户名字

    @BindView(R.id.ll_to_login)
    LinearLayout llToLogin;                                        //登录按钮

    @BindView(R.id.sdv_user_pic)
    SimpleDraweeView sdvUserPic;                                //头像

    @BindView(R.id.ll_mine_info)
    LinearLayout llMineInfo;                                    //我的信息

    @BindView(R.id.ll_mine_place)
    LinearLayout llmineplace;

    @BindView(R.id.ll_mine_message)
    LinearLayout llMineMessage;                                    //消息提醒

    @BindView(R.id.ll_mine_setting)
    LinearLayout llMineSetting;                                    //设置


    @BindView(R.id.ll_mine_wzgl)
    LinearLayout llwzgl;              //文章管理

    @BindView(R.id.ll_mine_myxy)
    LinearLayout llmyxy;              //我的学员

    @BindView(R.id.ll_mine_complain)
    LinearLayout llMineComplain;                                //投诉建议

    @BindView(R.id.ll_mine_integra)
    LinearLayout llMineIntegra;
    /**
     * Recreated on every icon tap; the image's click listener dismisses the most recent one.
     */
    private AlertDialog dialog;
    private AlertDialog builder;
    private ImageView immc;
    private int man;

    /**
     * Last QR bitmap with logo, kept across taps, so if generation fails the dialog shows the
     * earlier one, or nothing before the first success.
     */
    private Bitmap bitmap1;

    private UserInfoBean dataBean;
    private String path;


    @Override
    protected void initView() {
        activity.setStatusBarFull(this, 0, null);
        // All rows first share this fragment as listener; the switch below may replace the one on
        // llMineIntegra, since a view keeps only the last listener set.
        llToLogin.setOnClickListener(this);
        llMineInfo.setOnClickListener(this);
        llMineMessage.setOnClickListener(this);
        llMineIntegra.setOnClickListener(this);
        llMineSetting.setOnClickListener(this);
        llMineComplain.setOnClickListener(this);
        llwzgl.setOnClickListener(this);
        llmyxy.setOnClickListener(this);
        // These hidden states are the default, so an empty or unknown user type shows none of
        // these rows or the icon.
        ivv.setVisibility(View.GONE);
        // Defaults to an empty string, which matches no case below.
        userType = sp.getString("usertype", "");

        llmyxy.setVisibility(View.GONE);
        llMineIntegra.setVisibility(View.GONE);

        if (userType != null) {
            // A switch on a String compares with equals, so the stored value must match exactly,
            // e.g. "7" but not " 7".
            switch (userType) {
                // Type 7 shows the student row, relabels both texts and makes the integral row
                // open ClassHistoryActivity instead of using the shared handler.
                case "7":
                    if (llmyxy != null&&llMineIntegra!=null) {
                        llmyxy.setVisibility(View.VISIBLE);
                        wdls.setText("课程历史");
                        wdxy.setText("我的学员");
                        llMineIntegra.setVisibility(View.VISIBLE);
                        llMineIntegra.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(ClassHistoryActivity.class);

                            }
                        });
                    }
                    break;
                // Type 10 shows the student row under another label and keeps the integral row
                // hidden, so both keep the shared handler.
                case "10":

                    if (llmyxy != null &&wdxy!=null&&llMineIntegra!=null) {
                        wdxy.setText("本校教师");

                        llmyxy.setVisibility(View.VISIBLE);
                        llMineIntegra.setVisibility(View.GONE);

                    }
                    break;
                // Type 12 acts like type 7 except that the student row stays hidden.
                case "12":
                    if (llmyxy != null&&llMineIntegra!=null) {
                        llmyxy.setVisibility(View.GONE);
                        wdls.setText("课程历史");
                        wdxy.setText("我的学员");
                        llMineIntegra.setVisibility(View.VISIBLE);
                        llMineIntegra.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(ClassHistoryActivity.class);

                            }
                        });
                    }
                    break;
                // Type 13 shows the unread icon, the place row and the integral row; place opens
                // ReservePlaceActivity and the integral row opens MarkethistoryActivity.
                case "13":
                    if (llmyxy != null&& ivv!=null&&wdls!=null&&llMineIntegra!=null) {
                        ivv.setVisibility(View.VISIBLE);
                        wdls.setText("采集历史");
                        llmyxy.setVisibility(View.GONE);
                        llMineIntegra.setVisibility(View.VISIBLE);
                        llmineplace.setVisibility(View.VISIBLE);

                        llmineplace.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(ReservePlaceActivity.class);

                            }
                        });
                        llMineIntegra.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(MarkethistoryActivity.class);
                            }
                        });



                    }else{
                        ivv.setVisibility(View.GONE);
                    }
                    break;
                // Type 15 keeps both rows hidden, as already set above.
                case "15":
                    if (llmyxy != null&&llMineIntegra!=null) {
                        llmyxy.setVisibility(View.GONE);
                        llMineIntegra.setVisibility(View.GONE);
                    }
                    break;
                // Type 52 does the same as type 13.
                case "52":
                    if (llmyxy != null& ivv!=null&&wdls!=null&&llMineIntegra!=null) {
                        ivv.setVisibility(View.VISIBLE);
                        wdls.setText("采集历史");
                        llmyxy.setVisibility(View.GONE);
                        llMineIntegra.setVisibility(View.VISIBLE);
                        llmineplace.setVisibility(View.VISIBLE);
                        llmineplace.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(ReservePlaceActivity.class);

                            }
                        });
                        llMineIntegra.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(MarkethistoryActivity.class);
                            }
                        });

                    }else{
                        ivv.setVisibility(View.GONE);
                    }
                    break;


            }
        }


    }


    @Override
    protected void initData() {
        // Set for every user type, but a GONE view receives no taps, so it only fires while the
        // icon is shown.
        ivv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog and layout are built on each tap; only bitmap1 carries over from
                // an earlier showing.
                dialog = new AlertDialog.Builder(getContext()).create();
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_signin, null);
                immc = (ImageView) view.findViewById(R.id.immc);
                // Shows the market QR code of the logged-in user with the logo, as MineFragment does.
                Bitmap bt = generateBitmap("https://cms.teacher-app.example/Market.html?teacherId=" + ServerApi.USER_ID, 550, 550);
                // The QR content embeds ServerApi.USER_ID as read at tap time, and the logo is
                // added only when encoding succeeded.
                if (null != bt) {
                    bitmap1 = addLogo(bt, BitmapFactory.decodeResource(getResources(), R.mipmap.asdkkk));
                }
                immc.setImageBitmap(bitmap1);

                dialog.setView(view);
                dialog.show();
                // Tapping the code closes this dialog.
                immc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });

            }
        });

    }

    /**
     * Encodes content as a QR code of width by height pixels and returns an opaque bitmap, or null
     * when ZXing throws a WriterException.
     */
    private Bitmap generateBitmap(String content, int width, int height) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Hashtable<EncodeHintType, ErrorCorrectionLevel> hints = new Hashtable<>();
        // Level H is ZXing's highest error correction, which keeps the code scannable with its
        // center covered by the logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        try {
            BitMatrix encode = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            // Rows run over i and columns over j; BitMatrix.get takes x then y and the array is
            // row-major, so module (3, 2) in a width-550 code lands at index 2 * 550 + 3 = 1103.
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    if (encode.get(j, i)) {
                        // Dark modules get 0 and light ones all ones; RGB_565 has no alpha, so
                        // these come out black and white.
                        pixels[i * width + j] = 0x00000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            // A stride equal to width makes each row start width entries after the previous one.
            return Bitmap.createBitmap(pixels, 0, width, width, height,
                    Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private Bitmap addLogo(Bitmap src, Bitmap logo) {
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // Drawing happens on a new ARGB_8888 bitmap, so src itself is left unchanged.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // save and restore confine the scale below to the logo draw.
        canvas.save();
        //logo按2的倍数缩小，直到不超过二维码宽高的1/5
        float divisor;
        // Doubles the divisor until the logo fits within a fifth of each side; with a 550 source
        // the limit is 110 after integer division, so a 400 by 400 logo tries 400, 200, then 100
        // and stops at divisor 4.
        for (divisor = 1.0f; logoWidth / divisor > srcWidth / 5 || logoHeight / divisor > srcHeight / 5; divisor *= 2.0f) {
        }
        float scaleFactor = 1.0f / divisor;
        // Scaling about the center keeps the logo centered: for 550 and 400 the logo is drawn at
        // 75, and scaling by 0.25 about 275 moves that to 225, giving a 100 pixel logo spanning
        // 225 to 325.
        canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
        canvas.restore();

        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
