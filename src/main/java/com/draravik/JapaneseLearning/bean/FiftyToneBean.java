/*
 * A kana chart held as three lists, one per group. Each cell is a KanaBean holding hiragana,
 * katakana and romaji text plus two mutable flags. The three subclasses add no members and differ
 * only in type. Every class here is Serializable, so the whole chart or a single cell can be put
 * into an Intent or a Bundle.
 */
package com.draravik.JapaneseLearning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 五十音图 (assets/fifty_tone.json): 清音、浊音、拗音; hiragana 为空表示空格
 */
public class FiftyToneBean implements Serializable {

    private List<SurdBean> surd;
    private List<VoicedBean> voiced;
    private List<AwkwardBean> awkward;

    public List<SurdBean> getSurd() {
        return surd;
    }

    public List<VoicedBean> getVoiced() {
        return voiced;
    }

    public List<AwkwardBean> getAwkward() {
        return awkward;
    }

    /** One cell of the chart. */
    public static class KanaBean implements Serializable {
        private String hiragana;
        private String katakana;
        private String roman;
        /**
         * Selection state is changed only through setSelect. Nothing here keeps it to one cell, so
         * single selection across the chart is up to the caller.
         */
        private boolean isSelect;
        /**
         * A flag the caller sets through setAnimIsEnd and reads back. This class stores it and
         * never acts on it.
         */
        private boolean animIsEnd;

        public String getHiragana() {
            return hiragana;
        }

        public String getKatakana() {
            return katakana;
        }

        public String getRoman() {
            return roman;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public boolean isAnimIsEnd() {
            return animIsEnd;
        }

        public void setAnimIsEnd(boolean animIsEnd) {
            this.animIsEnd = animIsEnd;
        }
    }

    public static class SurdBean extends KanaBean {
    }

    public static class VoicedBean extends KanaBean {
    }

    public static class AwkwardBean extends KanaBean {
    }
}
