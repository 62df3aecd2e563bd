/*
 * Holds two pick-lists, classrooms and campuses, in the nested DataBean; the outer class has no
 * fields. Each row carries its own all flag, so a picker's selection is stored in the row objects
 * and read back from them.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Pick-lists of classrooms and campuses; the callers parse DataBean directly.
 */
public class RoomSelectBean {

    public static class DataBean {
        /**
         * Either list is null when its key is absent, so check before iterating.
         */
        private List<RoomsBean> rooms;
        private List<SchoolsBean> schools;

        public List<RoomsBean> getRooms() {
            return rooms;
        }

        public List<SchoolsBean> getSchools() {
            return schools;
        }

        /**
         * all is the row's checked state in the pickers.
         */
        public static class RoomsBean {
            private String classroomId;
            private String roomName;
            /**
             * A new row starts false until setAll(true) runs.
             */
            private boolean all;

            public String getClassroomId() {
                return classroomId;
            }

            public String getRoomName() {
                return roomName;
            }

            public boolean isAll() {
                return all;
            }

            public void setAll(boolean all) {
                this.all = all;
            }
        }

        public static class SchoolsBean {
            private String schoolId;
            private String schoolName;
            /**
             * Works the same way as the classroom all flag, but this flag is separate from it.
             * Checking a campus does not change any classroom row.
             */
            private boolean all;

            public String getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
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
