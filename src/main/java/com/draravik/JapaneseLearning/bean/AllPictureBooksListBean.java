/*
 * Read-only holder for one page of author results. records holds that page's cards, each with an
 * icon string and an author name, and pages is the page total.
 */
package com.draravik.JapaneseLearning.bean;

import java.util.List;

/**
 * 绘本作者分页列表: records 为作者卡片
 */
public class AllPictureBooksListBean {

    private List<RecordsBean> records;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }

    public static class RecordsBean {
        private String bookIcon;
        private String bookAuthor;

        public String getBookIcon() {
            return bookIcon;
        }

        public String getBookAuthor() {
            return bookAuthor;
        }
    }
}
