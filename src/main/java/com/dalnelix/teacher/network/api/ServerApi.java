/*
 * Holds mutable base URLs and session values plus the Api enum of endpoint paths. One of the
 * set...HOST methods switches all base URLs together and calls the matching Constant key setter.
 * The returnUrl overloads and transMapToString then join HOST with an Api path and an optional
 * query string. Every field is static and non-final, so the last switch call applies to every URL
 * built afterwards and must run before requests are composed.
 */
package com.dalnelix.teacher.network.api;

import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.GETParams;
import com.dalnelix.teacher.network.NetParams;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Set;

public class ServerApi {
    /**
     * The starting values match setOfficalHOST, but Constant.setOfficalKey only runs when that
     * method is called. Within this class only HOST is read by the URL builders; the BASE_TEST_URL
     * fields are only assigned here.
     */
    public static String HOST = "https://api.teacher-portal.example/";
    public static String BASE_TEST_URL = "https://api.course-platform.example/onlineeducation/";
    public static String BASE_TEST_URL_MING = "https://api.course-platform.example/onlineeducation/";
    public static String BASE_TEST_URL_NEW_MING = "https://api.course-platform.example/eduCourse/";

    /**
     * TOKEN is inserted verbatim by transMapToString; while it is empty the query starts with
     * "token=&".
     */
    public static String TOKEN = "";
    public static String USER_ID = "";
    public static String CONFIRM = "";
    /**
     * True after setOfficalHOST and false after either test switch; setHost leaves it at whatever
     * the previous switch set.
     */
    public static boolean IsPaty=true;

    public static void setOfficalHOST () {
        HOST = "https://api.teacher-portal.example/";
        BASE_TEST_URL = "https://api.course-platform.example/onlineeducation/";
        BASE_TEST_URL_MING = "https://api.course-platform.example/onlineeducation/";
        BASE_TEST_URL_NEW_MING = "https://api.course-platform.example/eduCourse/";
        IsPaty=true;
        Constant.setOfficalKey();
    }

    /**
     * Intranet test mode: HOST points to a test subdomain over HTTPS, the course bases use plain
     * HTTP on port 10013, and Constant receives the test keys.
     */
    public static void setIntranetTestHOST () {
        HOST = "https://tapi.teacher-portal.example/";
        BASE_TEST_URL = "http://203.0.113.10:10013/onlineeducation/";
        BASE_TEST_URL_MING = "http://203.0.113.10:10013/onlineeducation/";
        BASE_TEST_URL_NEW_MING="http://203.0.113.10:10013/eduCourse/";
        IsPaty=false;
        Constant.setTestKey();
    }

    public static void setExtranetTestHOST () {
        // Here HOST itself ends in "onlineeducation/", so every Api path is appended beneath that
        // segment.
        HOST = "http://tapi.teacher-portal.example/onlineeducation/";
        BASE_TEST_URL = "http://tapi.teacher-portal.example/onlineeducation/";
        BASE_TEST_URL_MING = "http://tapi.teacher-portal.example/onlineeducation/";
        BASE_TEST_URL_NEW_MING="http://tapi.teacher-portal.example/eduCourse/";
        IsPaty=false;
        Constant.setTestKey();
    }

    public static void setHost (String host) {
        HOST = "http://" + host + ":8081/";
        BASE_TEST_URL = "http://" + host + ":10013/onlineeducation/";
        BASE_TEST_URL_MING = "http://" + host + ":10013/onlineeducation/";
        BASE_TEST_URL_NEW_MING = "http://"+ host+":10013/eduCourse/";
        Constant.setTestKey();
    }


    /**
     * Each constant carries a server path that toString returns, and the URL builders use that
     * string rather than the constant name. QueryBooking and SchoolTestClass hold the same path,
     * so they produce identical URLs.
     */
    public enum Api {
        // 登录信息
        LOGININFORMATION("/api/appLogin/equipmentLogin.do"),
        // 会员卡
        MEMBERSHIP_CARD("/api/appcard/getCardList.do"),
        // 消费记录
        PAY_RECORD("/api/expense/getExpenseRecord.do"),
        // 获取投诉电话
        GET_COMPLAIN_PHONE("/api/appcomplain/getComplain.do"),
        //校通协议
        AGREEMENT("/information/useragree.html"),
        // 获取消息列表
        GET_MSG_LIST("/api/message/getPushMessageList.do"),
        // 删除通知
        DELETE_NOTIFICATION("/api/messageCenter/deletePushStatus.do"),
        // 标记已读
        READ_MSG_RECORD("/api/messageCenter/savePushStatus.do"),
        // 通知栏上的通知数量
        GET_NOTIFICATION_NUM("/api/messageCenter/getMessageCount.do"),
        // 发送投诉
        SEND_COMPLAIN("/api/Comment/addTeacherComment.do"),
        // 上课记录
        CLASS_HISTORY("/api/teacher/appBooking/getBookingHistoryList.do"),
        // 上传头像
        UPDATE_USER_LOGO("/api/upload/uploadTeacherAvatar.do"),
        // 修改昵称
        MODIFY_NICKNAME("/api/information/modifyTeacherInformation.do"),
        // 用户信息
        USER_INFO("/api/information/teacherInformation.do"),
        // 老师登录
        LOGIN_REGISTER("/api/appLogin/TeacherLogin.do"),
        LOGIN_REGISTER1("/api/appVersionMobile/sendCode.do"), //输入验证码
        // 首页课程类型
        GET_INDEX_INFO("/api/teacher/appNews/getIndexInfo.do"),
        // 获取约课电教正式课列表
        GET_BOOKING_LIST("/api/teacher/appBooking/getBookingList.do"),
        // 获取约课电教推广课列表
        GET_TS_LIST("/api/teacher/appBooking/getLimitTime.do"),
        /**
         * Same path as GET_TS_LIST with an extra "/v2" segment before ".do".
         */
        GET_TS_LISTS("/api/teacher/appBooking/getLimitTime/v2.do"),
        GET_BOOKING_DETAIL_BY_ID("/api/teacher/appBooking/getBookingDetailById.do"),//获取正式课通过bookingID
        GET_NEWS_LIST("/api/teacher/appNews/getNewsList.do"),// 公告
        UPLOAD_TEACHING_PLAN("/api/teachingplan/uploadTeachingPlan.do"),// 上传教案
        ABOUT_US("/information/aboutus.html"),// 关于我们
        zjlr_xx("/api/appMarket/insertStudent.do"),//添加学生
        sc_xqlb("/api/appMarket/getSchoolList.do"),//学校列表
        Address("/api/appMarket/updateMarketLocation.do"),//更新地址
        MARKETING_COURSE_LIST("/api/appMarket/getSameDayStudentList.do"),
        ENTER_INFORMATION_DETAILS_PAGE("/api/appMarket/getStudentById.do"),//进入信息详情页
        xg_xqy("/api/appMarket/updateStudentById.do"),//详情页更新
        COLLECT_HISTORY("/api/appMarket/getMarketHalfAYearCollectCountList.do"),//集客历史
        IMPORT_STATEMENTS("/api/appMarket/insertExcelStudentMarket.do"),//导入报表
        Education_jw("/api/teacher/appJwBooking/getSchoolTestBookingList.do"),//教务试听课
           Education_jwdx("/api/bookingDetail/updateBookingDetailById.do"),//教务试听课点击到校进入课堂
        Education_jw_testsheet("/api/appFeedback/getFeedbackById.do"),//教务获取试听反馈列表详情
        Education_jw_testsheet_xq("/api/appFeedback/insertFeedbackDetail.do"),//教务获取试听反馈列表详情提交
        Education_jw_testsheet_hx("/api/appFeedback/getFeedbackDetailById.do"),//教务获取试听反馈列表详情回显
        Education_jw_testsheet_js("/api/appFeedback/getFeedbackTeacher.do"),//教务获取老师名字
        My_student_lb("/api/teacher/getTeacherListBySchoolId.do"),//我的学生列表
        My_student_xylb("/api/teacher/appBooking/getTeacherWork.do"),//我的学生院校列表
        My_student_xyxxlb("/api/teacher/appBooking/getBookingListByTime.do"),//我的学生院校课表详情
        My_student_gjsx("/api/teacher/appBooking/getTeacherWorkScreen.do"),//我的学生课表筛选
        Official_Student("/api/student/queryReceptionStudentList.do"),//转正学生列表
        getDlock("/api/teacher/getTeacherUserIdentity.do"),//老师登录查是教务还是老师身份
        QueryBooking("/api/appBooking/querySchoolTestBooking.do"), //校情通获取试听列表
        MyStudentsss("/api/student/queryServiceList.do"), //校情通获取转正列表
        SchoolTestClass("/api/appBooking/querySchoolTestBooking.do"), //教务培训课的列表
        Seek("/api/student/querySchoolStudent.do"), //教务培训学生
        CancleBook("/api/teacher/appBooking/deleteTestBookingDetail.do"), //取消标签和课堂
        SaveAddUpdateDele("/api/teacher/appBooking/addUpdateDeleteTestBookingDetail.do"), //标签和课堂判断接口
        QueryTearcherClassSelect("/api/student/queryTeacherClassRoom.do"), //查下拉和标签
        QueryTeacherClass("/api/student/conditionQueryTeacherClassRoom.do"), //查单个标签和课堂
        GoSchool("/api/teacher/appBooking/updateTestBookingDetail.do"), //教务到校
        SelectTeacher("/api/teacher/getTeacherIdAndTeacherNameBySchoolId.do"), //内勤到校获取老师
        ValidationRange("/api/app/attendancesheet/getScope.do"), //验证地图范围判断是否可以打卡
        FieldSignIn ("/api/app/attendancesheet/addAttendanceOut.do"), //外勤上班打卡
        SigninPage ("/api/app/attendancesheet/getAttendancePageList.do"), //打卡首页
        ANewSign ("/api/app/attendancesheet/updateAttendance.do"), //上下班打卡
        SignRecord ("/api/app/attendancesheet/getAttendanceList.do"), //打卡记录
        XiaBanSignOut ("/api/app/attendancesheet/addAttendanceDown.do"), //下班打卡
        LegWorkDetails ("/api/app/attendancesheet/getAttendanceOutDetail.do"), //外勤详情
        ShangbanSignIn ("/api/app/attendancesheet/addAttendanceUp.do"), //上班打卡
        ACHIEVEMENT ("/api/app/achievement/getAchievement.do"), //招待绩效
        TIME ("/api/app/attendancesheet/getTime.do"), //获取时间
        SENDMESSAGE ("/api/appMarket/insertMarketChatRoom.do"), //发送消息
        MESSAGESHOW ("/api/appMarket/queryMarketChatRoomList.do"); //展示聊天记录

        private final String key;

        Api(String key) {
            this.key = key;
        }

        /**
         * The returnUrl overloads and String.format depend on this returning the path, so changing
         * it changes every request address.
         */
        public String toString() {
            return key;
        }
    }

    /**
     * 开发接口地址
     */
    public static String returnUrl(Api api) {
        // The cast selects the NetParams overload; a bare null would also match the String...
        // varargs overload and not compile.
        return returnUrl(api, (NetParams) null);
    }

    /**
     * With null params the URL is HOST plus path. Otherwise "?" and params.toString() follow, so
     * GETParams gives its encoded form and POSTParams its QueryJson form.
     */
    public static String returnUrl(Api api, NetParams params) {
        return HOST
                + api.toString()
                + (params == null ? "" : "?" + params.toString());
    }

    public static String returnUrl(Api api, String sign, String data) {
        // Fills a GETParams with a fixed partner value and the caller's sign and data, then
        // appends it exactly like the NetParams overload.
        NetParams params = new GETParams().put("partner", "1000001").put("sign", sign).put("data", data);
        return HOST
                + api.toString()
                + (params == null ? "" : "?" + params.toString());
    }


    /**
     * Treats the path as a format string filled from args in order. No path listed here contains a
     * % specifier, so the args are ignored and the result is HOST plus the path.
     */
    public static String returnUrl(Api api, String... args) {
        // The Object[] cast passes args as the varargs array itself rather than as a single
        // element.
        return HOST + String.format(api.toString(), (Object[]) args);
    }

    /**
     * Copies each map entry into a GETParams as text and puts the session token first. For
     * example, {id=5, name=null} gives HOST + path + "?token=" + TOKEN + "&" + the encoded form of
     * {"id":"5","name":""}.
     */
    public static String transMapToString(ServerApi.Api api, Map map) throws UnsupportedEncodingException {
        GETParams params = new GETParams();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A key named CREATOR is left out of the query.
            if (entry.getKey().toString().equals("CREATOR")) {
                continue;
            }
            // Keys are converted with toString, so two keys with the same text collapse into one
            // entry, and the one iterated last wins; null values become empty strings.
            params.put(entry.getKey().toString(), entry.getValue() == null ? "" : entry.getValue().toString());
        }
        return HOST
                + api.toString()
                + "?" + "token=" + ServerApi.TOKEN + "&" + params.toString();
    }
}
