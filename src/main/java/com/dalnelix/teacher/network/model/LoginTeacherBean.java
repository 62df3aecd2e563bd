package com.dalnelix.teacher.network.model;

/**
 * Login answer read by LoginNewActivity: the same data as LoginBean, but enable is read as a
 * number here (LoginBean keeps it as a String for LoginActivity), so LoginBean cannot be reused.
 */
public class LoginTeacherBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * enable 1 is an enabled account; promptSetupPass 0 asks the user to set a password.
     */
    public static class DataBean {
        private String teacherId;
        private String token;
        private Integer enable;
        private String schoolId;
        private String schoolName;
        private String roleName;
        private String usertype;
        private Integer teacherType;
        private Integer promptSetupPass;

        public String getTeacherId() {
            return teacherId;
        }

        public String getToken() {
            return token;
        }

        public Integer getEnable() {
            return enable;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getUsertype() {
            return usertype;
        }

        public Integer getTeacherType() {
            return teacherType;
        }

        public Integer getPromptSetupPass() {
            return promptSetupPass;
        }
    }
}
