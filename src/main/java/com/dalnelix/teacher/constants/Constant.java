/*
 * Shared keys, request codes and settings for the whole app: final strings name the keys for
 * locally saved data and for data passed between screens, final ints tag requests and messages,
 * and several non-final statics hold process-wide state such as the signing key and selected ids.
 * The non-final fields are plain statics, so whatever one screen writes is read by every other
 * until it is overwritten.
 */
package com.dalnelix.teacher.constants;

/**
 * 常量
 */
public class Constant {
    public static final String CHANNEL_ID = "360";

    /**
     * 本地数据信息
     */
    public static final String FILE_NAME = "com.dalnelix.teacher";
    public static final String PRIVACY_POLICY_VERSION = "privacy_policy_version";
    public static final String FIRST_OPEN = "first_open";                                      //第一次打开软件
    public static final String SEARCH_HISTORY = "search_history";                              //搜索历史

    public static final String TURN_USER_INFO = "UserInfoBean";                               //User INFO BEAN
    public static final String TURN_USER_NAME = "nickName";                                   //昵称
    public static final String TURN_TAG = "turnTag";                                          //跳转标签
    public static final String TURN_TAG_NOTIFICATION = "notification";
    public static final String TURN_TAG_NORMAL = "normal";

    public static final String ONLINE_COURSE_ID = "OnlineCourseId";                           //直播课id
    public static final String ONLINE = "online";      //课程类型 直播课
    public static final String OFFLINE = "offline";      //课程类型 面授课

    /**
     * 常量
     */
    public static final int REQUEST_PERMISSION = 0;
    public static final String QR_CODE_URL = "qr_code_url";

    /**
     * 常量
     */
    public static final int REQUEST_PERMISSION2 = 1;   //权限
    public static final int CAMERA = 100;              //获取相机和照片
    public static final int CHOOSE_PICTURE = 101;      //照片
    public static final int PICK_CALENDER = 102;       //选择日历
    public static final int DISTRIBUTION_BACK = 105;   //派课
    public static final String SELECT_DATE = "SELECT_DATE";
    public static final int TRRN_USERNAME_BACK = 102;  //昵称


    public static final int USER_TYPE = 200;

    /**
     * 系统字段
     */
    public static final String BEAN = "bean";
    public static final String BEAN_NEWS = "newsbean";
    public static final String ID = "id";
    public static final String STUDENT_ID = "studentId";
    public static final String TEACHER_ID = "teacherId";
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    public static final String IMAGE = "image";

    /**
     * 微信
     */
    public static final String WX_APPID = "WX_APP_ID_PLACEHOLDER";

    /**
     * 签名信息
     */
    public static final String PARTNER = "1000001";
    /**
     * Not final: it starts with the official value, and setTestKey and setOfficalKey overwrite it
     * at runtime, so any signature built from it uses whichever value was set last.
     */
    public static String PARTNER_KEY = "PARTNER_KEY_OFFICIAL_PLACEHOLDER";                    //正式环境

    /**
     * Switches PARTNER_KEY for the whole process; call it before any request that reads the key,
     * because a value already read keeps the old key.
     */
    public static void setTestKey() {
        PARTNER_KEY = "PARTNER_KEY_TEST_PLACEHOLDER";
    }

    /**
     * Restores the starting value of PARTNER_KEY, undoing setTestKey.
     */
    public static void setOfficalKey() {
        PARTNER_KEY = "PARTNER_KEY_OFFICIAL_PLACEHOLDER";                                    //正式环境
    }

    public static final int SDK_PAY_FLAG = 1;

    /**
     * BookingId
     */
    public static final String BOOKING_ID = "bookingId";
    /**
     * Shared mutable global that starts at -1; nothing here resets it, so a value written by one
     * screen stays until something overwrites it.
     */
    public static int INDEX = -1;

    /**
     * Like INDEX, these ids start at -1 and are plain static fields shared by every caller, with
     * no synchronization around reads or writes.
     */
    public static int DetailsClassroomid = -1;
    public static int DetailsClassroomoneid = -1;
    public static int DetailsCourseid = -1;
    /**
     * 校区
     */
    public static int CampusClassRoomid = -1;
    public static int CampusTeacherid = -1;
    public static int CampusTeachertwoid = -1;

    /**
     * String counterparts of the -1 defaults, so code checking for the starting value must compare
     * with equals("-1") rather than an int test.
     */
    public static String css = "-1";

    public static String cssteacher = "-1";

    public static final String BOOKING_IDS = "booking_ids";

    /**
     * 融云
     */
    public static final String RONGYUN_APPKEY = "";
    public static final String RONGYUN_APPSECRET = "";

    /**
     * Testin
     */
    public static final String TESTIN_APPKEY = "";

    /**
     * 消息ID
     */
    public static final int MSG_SET_ALIAS = 1008;

    /**
     * 短信
     */
    public static final String SMS_APPKEY = "SMS_APP_KEY_PLACEHOLDER";
    public static final String SMS_APPSECRET = "SMS_APP_SECRET_PLACEHOLDER";
}
