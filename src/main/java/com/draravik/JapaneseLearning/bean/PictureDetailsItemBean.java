/*
 * Models a picture set as an int collect value and a list of image entries, each with its own list
 * of text segments that carry text, translation, audio reference and timing values. All three
 * levels implement Serializable, so the whole tree can be written with Java serialization, apart
 * from the transient local Uri. No serialVersionUID is declared, so the JVM derives one from each
 * class's structure, and adding or removing a field makes earlier serialized copies unreadable.
 */
package com.draravik.JapaneseLearning.bean;

import android.net.Uri;

import java.io.Serializable;
import java.util.List;

public class PictureDetailsItemBean implements Serializable {

    private int collect;
    /**
     * Serializing the bean also serializes this list, so the List implementation placed here must
     * itself be Serializable or writing fails with NotSerializableException.
     */
    private List<ImgsBean> imgs;

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    /**
     * The caller's list object is kept as is, so later changes to that list show up in this bean
     * and the reverse. The same holds for setInfo.
     */
    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public static class ImgsBean implements Serializable {

        private String bookImg;
        private int id;
        /**
         * This is held as text while id is an int, so ordering by imgIndex as a string puts "10"
         * before "2".
         */
        private String imgIndex;
        private List<InfoBean> info;

        public String getBookImg() {
            return bookImg;
        }

        public void setBookImg(String bookImg) {
            this.bookImg = bookImg;
        }

        public String getImgIndex() {
            return imgIndex;
        }

        public void setImgIndex(String imgIndex) {
            this.imgIndex = imgIndex;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean implements Serializable {

            private int audioTime;
            private String bookAudio;
            private int endTime;
            private String imgText;
            private String imgTextTranslation;
            /**
             * startTime, endTime and audioTime are plain ints, and nothing here checks that
             * startTime does not exceed endTime.
             */
            private int startTime;
            private int textIndex;
            /**
             * Both flags start false and are independent, so callers that want only one selected
             * segment must clear the others themselves.
             */
            private boolean isSelect;
            private boolean isPlayLocalAudio;
            /**
             * The accessors are getLoaclUri and setLoaclUri; callers and any name-based mapping
             * must use that exact spelling. Uri is not Serializable, so this local recording is
             * left out when the bean is serialized.
             */
            private transient Uri loaclUri;

            public boolean isPlayLocalAudio() {
                return isPlayLocalAudio;
            }

            public void setPlayLocalAudio(boolean playLocalAudio) {
                isPlayLocalAudio = playLocalAudio;
            }

            public int getStartTime() {
                return startTime;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public int getEndTime() {
                return endTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public Uri getLoaclUri() {
                return loaclUri;
            }

            public void setLoaclUri(Uri loaclUri) {
                this.loaclUri = loaclUri;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getImgText() {
                return imgText;
            }

            public void setImgText(String imgText) {
                this.imgText = imgText;
            }

            public String getBookAudio() {
                return bookAudio;
            }

            public void setBookAudio(String bookAudio) {
                this.bookAudio = bookAudio;
            }

            public int getAudioTime() {
                return audioTime;
            }

            public void setAudioTime(int audioTime) {
                this.audioTime = audioTime;
            }

            public String getImgTextTranslation() {
                return imgTextTranslation;
            }

            public void setImgTextTranslation(String imgTextTranslation) {
                this.imgTextTranslation = imgTextTranslation;
            }

            public int getTextIndex() {
                return textIndex;
            }

            public void setTextIndex(int textIndex) {
                this.textIndex = textIndex;
            }
        }
    }
}
