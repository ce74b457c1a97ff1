/*
 * Three option lists, one per plan step. Their elements share OptionBean's name and mutable
 * selection flag, and the three subclasses add no members. The whole object is Serializable, so
 * the lists, with their current selections, can be passed to another screen.
 */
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

    /** One option of a step. */
    public static class OptionBean implements Serializable {
        private String name;
        private boolean isSelect;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Selection lives only on each option. Nothing here limits a list to one selected option,
         * so single choice is up to the caller.
         */
        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    public static class GoalBean extends OptionBean {
    }

    public static class LevelBean extends OptionBean {
    }

    public static class AgeBean extends OptionBean {
    }
}
