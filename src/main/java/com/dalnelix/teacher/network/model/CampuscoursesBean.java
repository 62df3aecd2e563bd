/*
 * Models a server reply as two int codes and a message wrapped around a DataBean. The DataBean
 * carries school-level names, status choices and a list of bookings, and each booking holds its
 * students and course categories. Every type here is a plain mutable holder: setters store what
 * they are given and getters hand it back, with no checks, copies or derived values. All seven
 * classes implement Serializable, so the whole tree can go through Java object serialization as
 * long as the List implementations placed in it are serializable too.
 */
package com.dalnelix.teacher.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared on this or any nested class, so the JVM computes one from each
 * class's shape; adding, removing or retyping a field makes bytes written under the old shape fail
 * to deserialize.
 */
public class CampuscoursesBean implements Serializable {

    /**
     * retcode and errcode are primitive ints, so an unset code reads as 0 rather than null;
     * nothing here compares them or picks one over the other.
     */
    private int retcode;
    private int errcode;
    private String message;
    /**
     * Null until setData is called, so callers reaching into getData() have to handle that.
     */
    private DataBean data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the reply. Besides the bookings it carries school-wide lists of creator names,
     * room names and class statuses; these sit beside the per-booking single-string versions of
     * the same kinds of value and are not derived from them.
     */
    public static class DataBean implements Serializable {

        private String schoolName;
        private String roleName;
        /**
         * Every list field stays null until its setter runs, so an empty list and a missing list
         * are different states that callers may have to tell apart.
         */
        private List<ClassTeacherListBean> classTeacherList;
        private List<String> createTeacherName;
        private List<String> classRoomName;
        private List<ClassStatusBean> classStatus;
        private List<BookingListBean> bookingList;

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or clearing it changes this
         * bean's contents.
         */
        public List<ClassTeacherListBean> getClassTeacherList() {
            return classTeacherList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through the getter.
         */
        public void setClassTeacherList(List<ClassTeacherListBean> classTeacherList) {
            this.classTeacherList = classTeacherList;
        }

        public List<String> getCreateTeacherName() {
            return createTeacherName;
        }

        public void setCreateTeacherName(List<String> createTeacherName) {
            this.createTeacherName = createTeacherName;
        }

        public List<String> getClassRoomName() {
            return classRoomName;
        }

        public void setClassRoomName(List<String> classRoomName) {
            this.classRoomName = classRoomName;
        }

        public List<ClassStatusBean> getClassStatus() {
            return classStatus;
        }

        public void setClassStatus(List<ClassStatusBean> classStatus) {
            this.classStatus = classStatus;
        }

        public List<BookingListBean> getBookingList() {
            return bookingList;
        }

        public void setBookingList(List<BookingListBean> bookingList) {
            this.bookingList = bookingList;
        }

        /**
         * One entry of classTeacherList, pairing a teacher name with a role name and a school name
         * as three independent strings.
         */
        public static class ClassTeacherListBean implements Serializable {

            private String roleName;
            private String classTeacherName;
            private String schoolName;

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public String getClassTeacherName() {
                return classTeacherName;
            }

            public void setClassTeacherName(String classTeacherName) {
                this.classTeacherName = classTeacherName;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }
        }

        /**
         * One entry of classStatus. The id is held as a String, so any comparison against it has
         * to use string equality, not numeric comparison.
         */
        public static class ClassStatusBean implements Serializable {

            private String classStatusId;
            private String classStatusName;

            public String getClassStatusId() {
                return classStatusId;
            }

            public void setClassStatusId(String classStatusId) {
                this.classStatusId = classStatusId;
            }

            public String getClassStatusName() {
                return classStatusName;
            }

            public void setClassStatusName(String classStatusName) {
                this.classStatusName = classStatusName;
            }
        }

        /**
         * One booking in bookingList. Its scalar fields are all Strings, including ids and times,
         * so none is parsed or validated here; the two lists hold the booking's students and its
         * course categories.
         */
        public static class BookingListBean implements Serializable {

            private String createTeacherName;
            /**
             * createClassStatu and statu are separate strings kept under these names; nothing in
             * this class links one to the other.
             */
            private String createClassStatu;
            private String classRoomName;
            private String classTeacherName;
            private String schoolName;
            /**
             * createTime, classTime and longTime are stored as raw text, so any date or duration
             * arithmetic has to parse them first.
             */
            private String createTime;
            /**
             * schoolId and bookingId are Strings here, unlike the int ids in StudentListBean and
             * CourseCategoryBean, so matching them across those types needs a conversion.
             */
            private String schoolId;
            private String bookingId;
            private String statu;
            private String classTime;//上课时间
            private String longTime;
            private String className;//班级名
            /**
             * Both nested lists are null until set, and their getters hand back the stored list
             * object unchanged.
             */
            private List<StudentListBean> studentList;
            private List<CourseCategoryBean> courseCategory;


            public String getClassTime() {
                return classTime;
            }

            public void setClassTime(String classTime) {
                this.classTime = classTime;
            }

            public String getLongTime() {
                return longTime;
            }

            public void setLongTime(String longTime) {
                this.longTime = longTime;
            }

            public String getBookingId() {
                return bookingId;
            }

            public void setBookingId(String bookingId) {
                this.bookingId = bookingId;
            }

            public String getStatu() {
                return statu;
            }

            public void setStatu(String statu) {
                this.statu = statu;
            }

            public String getClassRoomName() {
                return classRoomName;
            }

            public void setClassRoomName(String classRoomName) {
                this.classRoomName = classRoomName;
            }

            public String getClassTeacherName() {
                return classTeacherName;
            }

            public void setClassTeacherName(String classTeacherName) {
                this.classTeacherName = classTeacherName;
            }

            public String getCreateTeacherName() {
                return createTeacherName;
            }

            public void setCreateTeacherName(String createTeacherName) {
                this.createTeacherName = createTeacherName;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public String getCreateClassStatu() {
                return createClassStatu;
            }

            public void setCreateClassStatu(String createClassStatu) {
                this.createClassStatu = createClassStatu;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public List<StudentListBean> getStudentList() {
                return studentList;
            }

            public void setStudentList(List<StudentListBean> studentList) {
                this.studentList = studentList;
            }

            public List<CourseCategoryBean> getCourseCategory() {
                return courseCategory;
            }

            public void setCourseCategory(List<CourseCategoryBean> courseCategory) {
                this.courseCategory = courseCategory;
            }

            /**
             * One course category of a booking, made up of an int id, its display text and a
             * boolean flag.
             */
            public static class CourseCategoryBean implements Serializable {
                private int courseCategoryId;
                private String courseCategoryName;

                /**
                 * The field is named isAll, so its accessors are isAll() and setAll(...);
                 * JavaBeans introspection therefore reports a boolean property called all.
                 */
                private boolean isAll;

                public boolean isAll() {
                    return isAll;
                }

                public void setAll(boolean all) {
                    isAll = all;
                }

                public String getCourseCategoryName() {
                    return courseCategoryName;
                }

                public void setCourseCategoryName(String courseCategoryName) {
                    this.courseCategoryName = courseCategoryName;
                }

                public int getCourseCategoryId() {
                    return courseCategoryId;
                }

                public void setCourseCategoryId(int courseCategoryId) {
                    this.courseCategoryId = courseCategoryId;
                }
            }

            /**
             * One student on a booking. studentId and bookingDetailId are ints that default to 0,
             * while goSchoolStatus, isAppraise and swipingStatus are Strings, so checks on them
             * compare text.
             */
            public static class StudentListBean implements Serializable {

                private int studentId;
                private String studentName;
                private String mobile;
                private int bookingDetailId;
                private String goSchoolStatus;
                private String isAppraise;
                private String swipingStatus;
                /**
                 * mobile and encryptionMobile are stored independently; nothing here produces one
                 * from the other, so both must be set if both are needed.
                 */
                private String encryptionMobile;

                public int getStudentId() {
                    return studentId;
                }

                public void setStudentId(int studentId) {
                    this.studentId = studentId;
                }

                public String getIsAppraise() {
                    return isAppraise;
                }

                public void setIsAppraise(String isAppraise) {
                    this.isAppraise = isAppraise;
                }

                public String getGoSchoolStatus() {
                    return goSchoolStatus;
                }

                public void setGoSchoolStatus(String goSchoolStatus) {
                    this.goSchoolStatus = goSchoolStatus;
                }

                public String getStudentName() {
                    return studentName;
                }

                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public int getBookingDetailId() {
                    return bookingDetailId;
                }

                public void setBookingDetailId(int bookingDetailId) {
                    this.bookingDetailId = bookingDetailId;
                }

                public String getEncryptionMobile() {
                    return encryptionMobile;
                }

                public void setEncryptionMobile(String encryptionMobile) {
                    this.encryptionMobile = encryptionMobile;
                }

                public String getSwipingStatus() {
                    return swipingStatus;
                }

                public void setSwipingStatus(String swipingStatus) {
                    this.swipingStatus = swipingStatus;
                }
            }
        }
    }
}
