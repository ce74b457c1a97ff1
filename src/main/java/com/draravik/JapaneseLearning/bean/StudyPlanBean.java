package com.draravik.JapaneseLearning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学习计划选项: 目标、水平、年龄; isSelect 只在客户端使用
 */
public class StudyPlanBean implements Serializable {

    private List<GoalBean> goal;
    private List<LevelBean> level;
    private List<AgeBean> age;

    public List<GoalBean> getGoal() {
        return goal;
    }

    public List<LevelBean> getLevel() {
        return level;
    }

    public List<AgeBean> getAge() {
        return age;
    }

    public static class GoalBean implements Serializable {
        private String name;
        private boolean isSelect;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    public static class LevelBean implements Serializable {
        private String name;
        private boolean isSelect;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    public static class AgeBean implements Serializable {
        private String name;
        private boolean isSelect;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
