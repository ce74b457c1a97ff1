/*
 * One page of collected books plus the page total. Each record also carries its own readSchedule
 * and pages fields, which are separate from the outer pages. All fields are read-only.
 */
package com.draravik.JapaneseLearning.bean;

import java.util.List;

/**
 * 我收藏的绘本分页列表, 含阅读进度 readSchedule/pages
 */
public class MyCollectPictureBooksListBean {

    private List<RecordsBean> records;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }

    public static class RecordsBean {
        private String bookId;
        private String bookImg;
        private String bookIcon;
        private String bookName;
        private String bookAuthor;
        /**
         * Read against this record's own pages field, not the outer page total. For example, a
         * readSchedule of 3 with pages of 12 means 3 of 12.
         */
        private int readSchedule;
        /**
         * Shares its name with the outer pages field, but this one belongs to a single book record
         * and is paired with readSchedule.
         */
        private int pages;

        public String getBookId() {
            return bookId;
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

        public int getReadSchedule() {
            return readSchedule;
        }

        public int getPages() {
            return pages;
        }
    }
}
