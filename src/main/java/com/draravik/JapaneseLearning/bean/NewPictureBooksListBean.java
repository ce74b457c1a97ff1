/*
 * One page of book records plus the page total, shared by more than one list. Every record field
 * is a read-only String.
 */
package com.draravik.JapaneseLearning.bean;

import java.util.List;

/**
 * 绘本分页列表 (最新绘本、老师绘本); createTime 形如 yyyy-MM-dd HH:mm
 */
public class NewPictureBooksListBean {

    private List<RecordsBean> records;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }

    public static class RecordsBean {
        private String id;
        private String bookImg;
        private String bookIcon;
        private String bookName;
        private String bookAuthor;
        /**
         * Kept as a String, not a date type, so callers that compare or reformat it must parse it
         * themselves using the stated pattern.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public String getBookImg() {
            return bookImg;
        }

        public String getBookIcon() {
            return bookIcon;
        }

        public String getBookName() {
            return bookName;
        }

        public String getBookAuthor() {
            return bookAuthor;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
