/*
 * One page of learning-progress records plus the page total. RecordsBean is Serializable but the
 * page wrapper is not, so a single record can be put into an Intent or a Bundle while the whole
 * page cannot. Every record field is a read-only String, including id.
 */
package com.draravik.JapaneseLearning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学习进度分页列表; author 是头像地址
 */
public class LearningProgressListsBean {

    private List<RecordsBean> records;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }

    public static class RecordsBean implements Serializable {
        private String id;
        private String author;
        private String processImg;
        private String processTitle;
        private String processAuthor;
        private String processName;

        public String getId() {
            return id;
        }

        public String getAuthor() {
            return author;
        }

        public String getProcessImg() {
            return processImg;
        }

        public String getProcessTitle() {
            return processTitle;
        }

        public String getProcessAuthor() {
            return processAuthor;
        }

        public String getProcessName() {
            return processName;
        }
    }
}
