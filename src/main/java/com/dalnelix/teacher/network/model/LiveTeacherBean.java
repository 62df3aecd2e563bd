/*
 * Models a live-class response for the teacher side. The outer bean wraps a single DataBean, which
 * holds session times, teacher details, drawing settings and four lists of nested beans:
 * courseware, students, videos and music. Each class here implements Serializable, so a whole tree
 * can go through Java serialization as long as the runtime list implementations and any C2cbean
 * entries are serializable too. Private fields are reached through getters and setters. The public
 * fields on the nested beans have no accessors and are read and written directly by callers.
 */
package com.dalnelix.teacher.network.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * If BaseBean is not itself Serializable, Java serialization skips BaseBean's fields and needs it
 * to have an accessible no-argument constructor.
 */
public class LiveTeacherBean extends BaseBean implements Serializable {

    /**
     * This is the only payload and stays null until setData is called or a deserializer fills it,
     * so check it before reading nested values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created and serialized on its own without an enclosing LiveTeacherBean
     * instance.
     */
    public static class DataBean implements Serializable {
        /**
         * The encrypt-id strings here and in StudentListBean are held as given; nothing in this
         * file encrypts or decodes them.
         */
        private String regulatoryEncryptId;
        private String automaticConnectionCofnig;

        /**
         * The three times are primitive longs that start at 0, so an unset time cannot be told
         * apart from a real value of 0.
         */
        private long beijingTime;
        private long startTime;
        private long endTime;
        private String courseCategoryId;
        public String getRegulatoryEncryptId() {
            return regulatoryEncryptId;
        }

        public void setRegulatoryEncryptId(String regulatoryEncryptId) {
            this.regulatoryEncryptId = regulatoryEncryptId;
        }

        public String getAutomaticConnectionCofnig() {
            return automaticConnectionCofnig;
        }

        public void setAutomaticConnectionCofnig(String automaticConnectionCofnig) {
            this.automaticConnectionCofnig = automaticConnectionCofnig;
        }

        public long getBeijingTime() {
            return beijingTime;
        }

        public void setBeijingTime(long beijingTime) {
            this.beijingTime = beijingTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getCourseCategoryId() {
            return courseCategoryId;
        }

        public void setCourseCategoryId(String courseCategoryId) {
            this.courseCategoryId = courseCategoryId;
        }

        private String userSig;
        /**
         * Brush size and colour are kept as strings, so any number or colour parsing has to happen
         * in the code that reads them.
         */
        private String teacherBrushPx;
        private String teacherBrushColor;
        private String teacherName;
        private String teacherEncryptId;
        private String groupId;
        private String dynamicUrl;
        /**
         * These four ints start at 0 rather than null, so a missing id reads as 0.
         */
        private int teacherId;
        private int clssId;
        private int teacherGender;
        private int courseDetailId;
        private String teacherAvatar;
        /**
         * None of the four lists is created here; each stays null until its setter runs, unlike
         * the ArrayList fields in the nested beans, which start empty.
         */
        private List<CoursewareInfoListBean> coursewareInfoList;
        private List<StudentListBean> studentList;
        private List<VideoInfoListBean> videoInfoList;
        private List<MusicInfoListBean> musicInfoList;

        public String getUserSig() {
            return userSig;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }

        public String getTeacherBrushPx() {
            return teacherBrushPx;
        }

        public void setTeacherBrushPx(String teacherBrushPx) {
            this.teacherBrushPx = teacherBrushPx;
        }

        public String getTeacherBrushColor() {
            return teacherBrushColor;
        }

        public void setTeacherBrushColor(String teacherBrushColor) {
            this.teacherBrushColor = teacherBrushColor;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherEncryptId() {
            return teacherEncryptId;
        }

        public void setTeacherEncryptId(String teacherEncryptId) {
            this.teacherEncryptId = teacherEncryptId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getDynamicUrl() {
            return dynamicUrl;
        }

        public void setDynamicUrl(String dynamicUrl) {
            this.dynamicUrl = dynamicUrl;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public int getClssId() {
            return clssId;
        }

        public void setClssId(int clssId) {
            this.clssId = clssId;
        }

        public int getTeacherGender() {
            return teacherGender;
        }

        public void setTeacherGender(int teacherGender) {
            this.teacherGender = teacherGender;
        }

        public int getCourseDetailId() {
            return courseDetailId;
        }

        public void setCourseDetailId(int courseDetailId) {
            this.courseDetailId = courseDetailId;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public void setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }

        public List<CoursewareInfoListBean> getCoursewareInfoList() {
            return coursewareInfoList;
        }

        public void setCoursewareInfoList(List<CoursewareInfoListBean> coursewareInfoList) {
            this.coursewareInfoList = coursewareInfoList;
        }

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public void setStudentList(List<StudentListBean> studentList) {
            this.studentList = studentList;
        }

        public List<VideoInfoListBean> getVideoInfoList() {
            return videoInfoList;
        }

        public void setVideoInfoList(List<VideoInfoListBean> videoInfoList) {
            this.videoInfoList = videoInfoList;
        }

        public List<MusicInfoListBean> getMusicInfoList() {
            return musicInfoList;
        }

        public void setMusicInfoList(List<MusicInfoListBean> musicInfoList) {
            this.musicInfoList = musicInfoList;
        }


        /**
         * One music track. Name, URL, MD5, local path and record id go through accessors.
         * downloadProgress, isDownloadSuccess, mDownloadSuccessStudentList and isPlaying are
         * public and start at 0, false, an empty list and false.
         */
        public static class MusicInfoListBean implements Serializable {

            private String musicLocalPath;
            private String musicName;
            private String musicUrl;
            public float downloadProgress;
            public boolean isDownloadSuccess;
            private String musicMd5;
            /**
             * Created eagerly so callers can add entries without a null check; as a serialized
             * field, its entries travel with the bean.
             */
            public ArrayList<String> mDownloadSuccessStudentList = new ArrayList<>();
            public boolean isPlaying;
            private String fileRecordId;

            public String getFileRecordId() {
                return fileRecordId;
            }

            public void setFileRecordId(String fileRecordId) {
                this.fileRecordId = fileRecordId;
            }

            public String getMusicLocalPath() {
                return musicLocalPath;
            }

            public void setMusicLocalPath(String musicName) {
                this.musicLocalPath = musicName;
            }

            public String getMusicName() {
                return musicName;
            }

            public void setMusicName(String musicName) {
                this.musicName = musicName;
            }

            public String getMusicUrl() {
                return musicUrl;
            }

            public void setMusicUrl(String musicUrl) {
                this.musicUrl = musicUrl;
            }

            /**
             * The MD5 string is stored exactly as set; no digest is computed or compared in this
             * class.
             */
            public String getMusicMd5() {
                return musicMd5;
            }

            public void setMusicMd5(String musicMd5) {
                this.musicMd5 = musicMd5;
            }
        }

        /**
         * One video entry: the name and URL use accessors, and the public isVideo flag starts
         * false.
         */
        public static class VideoInfoListBean implements Serializable {

            public boolean isVideo;
            private String videoName;
            private String videoUrl;

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }

        /**
         * One student in the class. Identity fields use accessors, while the public state fields
         * are changed directly by callers.
         */
        public static class StudentListBean implements Serializable {

            /**
             * Starts true, unlike this bean's other boolean fields, which start false.
             */
            public boolean isMuteAudio = true;
            private int studentId;
            private String studentEncryptId;
            private String nickName;
            private String studentName;
            private int stduentGender;
            private String studentAvatar;
            public boolean isSend;
            /**
             * Starts at -1 rather than the default 0, so an unset value can be told apart from any
             * non-negative time written later.
             */
            public long heartbeatTime = -1;
            public boolean ifxiaoxi;
            public boolean ifonline;
            /**
             * Starts empty; its C2cbean elements must be Serializable, or serializing this student
             * throws NotSerializableException.
             */
            public ArrayList<C2cbean> privateMessageList = new ArrayList<>();


            public int getStudentId() {
                return studentId;
            }

            public void setStudentId(int studentId) {
                this.studentId = studentId;
            }

            public String getStudentEncryptId() {
                return studentEncryptId;
            }

            public void setStudentEncryptId(String studentEncryptId) {
                this.studentEncryptId = studentEncryptId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public int getStduentGender() {
                return stduentGender;
            }

            public void setStduentGender(int stduentGender) {
                this.stduentGender = stduentGender;
            }

            public String getStudentAvatar() {
                return studentAvatar;
            }

            public void setStudentAvatar(String studentAvatar) {
                this.studentAvatar = studentAvatar;
            }
        }

        /**
         * One courseware entry, which may hold several URLs in coursewareUrl; that list stays null
         * until set, and the public isFile flag starts false.
         */
        public static class CoursewareInfoListBean implements Serializable {
            private String coursewareName;
            private List<String> coursewareUrl;
            public boolean isFile;

            public String getCoursewareName() {
                return coursewareName;
            }

            public void setCoursewareName(String coursewareName) {
                this.coursewareName = coursewareName;
            }

            public List<String> getCoursewareUrl() {
                return coursewareUrl;
            }

            public void setCoursewareUrl(List<String> coursewareUrl) {
                this.coursewareUrl = coursewareUrl;
            }
        }
    }


}
