package com.dalnelix.teacher.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's role and campus, and the campuses they may choose from.
 */
public class EducationphoneBean {

    public static class DataBean {
        private int roleId;
        private String roleDesc;
        private String schoolId;
        private String schoolName;
        private List<SchoolListBean> schoolList;

        public int getRoleId() {
            return roleId;
        }

        public String getRoleDesc() {
            return roleDesc;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public List<SchoolListBean> getSchoolList() {
            return schoolList;
        }

        /**
         * all is the row's checked state in the campus pickers. Serializable because the list is
         * passed as an Intent extra.
         */
        public static class SchoolListBean implements Serializable {
            private String schoolId;
            private String schoolName;
            private boolean all;

            public String getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public boolean isAll() {
                return all;
            }

            public void setAll(boolean all) {
                this.all = all;
            }
        }
    }
}
