/*
 * Holds a response whose data value is a list of teacher records, and adds that list to the
 * envelope fields it inherits from BaseBean. It fits what JsonCallback does to a data value that
 * is an array: the array is wrapped as {data:[...]} and converted into this class, so the list
 * fills in and the inherited fields stay at their defaults. DataBean describes one record, and
 * most of its fields are typed Object, so their runtime type depends on the JSON value Gson finds.
 */
package com.dalnelix.teacher.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable comes from BaseBean too; declaring it again changes nothing.
 */
public class AssetsUserBean extends BaseBean implements Serializable {

    /**
     * Null when the JSON has no data key, and an empty list when it holds [].
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * It must be Serializable as well, or Java serialization of the outer object fails on the
     * elements of this list.
     */
    public static class DataBean implements Serializable {

        /**
         * Integer rather than int, so a missing or null teacherId reads back as null instead of 0.
         */
        private Integer teacherId;
        /**
         * With an Object field, plain Gson keeps a JSON number as a Double, a string as a String,
         * a boolean as a Boolean and an object as a map, so 7 here comes back as 7.0.
         */
        private Object loginUserId;
        private Object companyTagId;
        private Object teacherRankId;
        private Object parentMarketId;
        /**
         * One of the few fields with a fixed String type, with schoolName and gradeDesc; a JSON
         * number there is turned into its text, so 3 becomes "3".
         */
        private String teacherName;
        private Object teacherBrief;
        private Object nickName;
        private Object gender;
        private Object backdropId;
        private Object avatar;
        private Object mobile;
        private Object tel;
        private Object identityNumber;
        private Object email;
        private Object birthday;
        private Object gradeId;
        private Object starLevelId;
        private Object schoolId;
        private Object responsibleSchoolId;

        /**
         * Declared away from the other fields, but Gson matches by name, so its position does not
         * matter.
         */
        private String schoolName;

        private Object deptId;
        private Object roleId;
        private String gradeDesc;
        private Object teacherDesc;
        /**
         * A count of 12 in the JSON comes back as the Double 12.0, so callers need a cast such as
         * ((Number) value).intValue() instead of casting to Integer.
         */
        private Object studentCount;
        private Object fishCount;
        private Object controlStatus;
        private Object loginStatus;
        private Object connectTime;
        private Object difficulty;
        /**
         * The runtime type follows the JSON: true arrives as a Boolean and "1" arrives as a
         * String, so callers should check with instanceof before they cast.
         */
        private Object isDelete;
        private Object token;
        private Object demandOrCourse;
        private Object qrCodeText;
        private Object qrCodeUrl;
        private Object wechat;
        private Object createUser;
        /**
         * A numeric timestamp is kept as a Double, and a text date stays a String, unparsed.
         */
        private Object createTime;
        private Object updateUser;
        private Object updateTime;

        public Integer getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(Integer teacherId) {
            this.teacherId = teacherId;
        }

        /**
         * Returns the raw object as stored, with no type conversion done here.
         */
        public Object getLoginUserId() {
            return loginUserId;
        }

        public void setLoginUserId(Object loginUserId) {
            this.loginUserId = loginUserId;
        }

        public Object getCompanyTagId() {
            return companyTagId;
        }

        public void setCompanyTagId(Object companyTagId) {
            this.companyTagId = companyTagId;
        }

        public Object getTeacherRankId() {
            return teacherRankId;
        }

        public void setTeacherRankId(Object teacherRankId) {
            this.teacherRankId = teacherRankId;
        }

        public Object getParentMarketId() {
            return parentMarketId;
        }

        public void setParentMarketId(Object parentMarketId) {
            this.parentMarketId = parentMarketId;
        }

        /**
         * Null when the record has no teacherName key.
         */
        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public Object getTeacherBrief() {
            return teacherBrief;
        }

        public void setTeacherBrief(Object teacherBrief) {
            this.teacherBrief = teacherBrief;
        }

        public Object getNickName() {
            return nickName;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public Object getGender() {
            return gender;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public Object getBackdropId() {
            return backdropId;
        }

        public void setBackdropId(Object backdropId) {
            this.backdropId = backdropId;
        }

        public Object getAvatar() {
            return avatar;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public Object getTel() {
            return tel;
        }

        public void setTel(Object tel) {
            this.tel = tel;
        }

        public Object getIdentityNumber() {
            return identityNumber;
        }

        public void setIdentityNumber(Object identityNumber) {
            this.identityNumber = identityNumber;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getGradeId() {
            return gradeId;
        }

        public void setGradeId(Object gradeId) {
            this.gradeId = gradeId;
        }

        public Object getStarLevelId() {
            return starLevelId;
        }

        public void setStarLevelId(Object starLevelId) {
            this.starLevelId = starLevelId;
        }

        public Object getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Object schoolId) {
            this.schoolId = schoolId;
        }

        public Object getResponsibleSchoolId() {
            return responsibleSchoolId;
        }

        public void setResponsibleSchoolId(Object responsibleSchoolId) {
            this.responsibleSchoolId = responsibleSchoolId;
        }

        public Object getDeptId() {
            return deptId;
        }

        public void setDeptId(Object deptId) {
            this.deptId = deptId;
        }

        public Object getRoleId() {
            return roleId;
        }

        public void setRoleId(Object roleId) {
            this.roleId = roleId;
        }

        /**
         * One of the three String fields, so this needs no cast.
         */
        public String getGradeDesc() {
            return gradeDesc;
        }

        public void setGradeDesc(String gradeDesc) {
            this.gradeDesc = gradeDesc;
        }

        public Object getTeacherDesc() {
            return teacherDesc;
        }

        public void setTeacherDesc(Object teacherDesc) {
            this.teacherDesc = teacherDesc;
        }

        /**
         * Returns a Number subtype for a numeric JSON value, so callers should not cast it to
         * Integer.
         */
        public Object getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(Object studentCount) {
            this.studentCount = studentCount;
        }

        public Object getFishCount() {
            return fishCount;
        }

        public void setFishCount(Object fishCount) {
            this.fishCount = fishCount;
        }

        public Object getControlStatus() {
            return controlStatus;
        }

        public void setControlStatus(Object controlStatus) {
            this.controlStatus = controlStatus;
        }

        public Object getLoginStatus() {
            return loginStatus;
        }

        public void setLoginStatus(Object loginStatus) {
            this.loginStatus = loginStatus;
        }

        public Object getConnectTime() {
            return connectTime;
        }

        public void setConnectTime(Object connectTime) {
            this.connectTime = connectTime;
        }

        public Object getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(Object difficulty) {
            this.difficulty = difficulty;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getDemandOrCourse() {
            return demandOrCourse;
        }

        public void setDemandOrCourse(Object demandOrCourse) {
            this.demandOrCourse = demandOrCourse;
        }

        public Object getQrCodeText() {
            return qrCodeText;
        }

        public void setQrCodeText(Object qrCodeText) {
            this.qrCodeText = qrCodeText;
        }

        public Object getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(Object qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public Object getWechat() {
            return wechat;
        }

        public void setWechat(Object wechat) {
            this.wechat = wechat;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Placed last to match the field declared apart from the others; it is a fixed String like
         * teacherName and gradeDesc.
         */
        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }
    }
}
