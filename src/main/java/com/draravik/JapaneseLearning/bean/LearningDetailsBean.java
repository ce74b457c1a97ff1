/*
 * Wraps one LearningProcessBean together with a boolean user status. The nested bean is reached
 * only through getLearningProcess, which returns null until setLearningProcess has run, so callers
 * must check it before reading any process field. The process holds ten plain Strings with no
 * parsing or checks.
 */
package com.draravik.JapaneseLearning.bean;

public class LearningDetailsBean {

    /**
     * The object is stored by reference, so changes made to it after setLearningProcess show
     * through getLearningProcess.
     */
    private LearningProcessBean learningProcess;
    /**
     * This defaults to false when it is never set, so a missing value reads the same as an
     * explicit false.
     */
    private boolean userStatus;

    public boolean isUserStatus() {
        return userStatus;
    }

    public void setUserStatus(boolean userStatus) {
        this.userStatus = userStatus;
    }

    public LearningProcessBean getLearningProcess() {
        return learningProcess;
    }

    public void setLearningProcess(LearningProcessBean learningProcess) {
        this.learningProcess = learningProcess;
    }

    /**
     * Because this class is static, it can be built and filled without an outer
     * LearningDetailsBean instance and then attached with setLearningProcess.
     */
    public static class LearningProcessBean {

        private String authorIcon;
        /**
         * Like every other field here, this is kept as text, so ordering or arithmetic on it needs
         * parsing by the caller.
         */
        private String createTime;
        private String id;
        private String processAuthor;
        private String processImg;
        private String processInfo;
        private String processInfoImg;
        private String processName;
        private String processRead;
        private String processTitle;

        public String getAuthorIcon() {
            return authorIcon;
        }

        public void setAuthorIcon(String authorIcon) {
            this.authorIcon = authorIcon;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProcessAuthor() {
            return processAuthor;
        }

        public void setProcessAuthor(String processAuthor) {
            this.processAuthor = processAuthor;
        }

        public String getProcessImg() {
            return processImg;
        }

        public void setProcessImg(String processImg) {
            this.processImg = processImg;
        }

        public String getProcessInfo() {
            return processInfo;
        }

        public void setProcessInfo(String processInfo) {
            this.processInfo = processInfo;
        }

        public String getProcessInfoImg() {
            return processInfoImg;
        }

        public void setProcessInfoImg(String processInfoImg) {
            this.processInfoImg = processInfoImg;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public String getProcessRead() {
            return processRead;
        }

        public void setProcessRead(String processRead) {
            this.processRead = processRead;
        }

        public String getProcessTitle() {
            return processTitle;
        }

        public void setProcessTitle(String processTitle) {
            this.processTitle = processTitle;
        }
    }
}
