/*
 * Carries one vocabulary study item as fifteen String fields and one nested SoundMarkBean. The
 * nested bean holds ten Strings, among them audioUrl, soundMarkHiragana, soundMarkKatakana,
 * soundMarkRome, soundMarkRow, soundMarkRowIndex and soundMarkType. Setters store references as
 * given, so the SoundMarkBean passed to setSoundMark is shared rather than copied, and later edits
 * to it show through getSoundMark. Compared with FiftyIntroductionItemBean, the other fields match
 * by name, but soundMark is an object here and the open and lock flags are absent.
 */
package com.draravik.JapaneseLearning.bean;

public class WordsStudyItemBean {

    private String createTime;
    private String id;
    /**
     * This is null until set, so calling getSoundMark().getAudioUrl() without a null check throws
     * NullPointerException.
     */
    private SoundMarkBean soundMark;
    /**
     * This is text with no allowed values enforced here, and it is null until setTestResult runs.
     */
    private String testResult;
    private String vocabularyCH;
    private String vocabularyImg;
    private String vocabularyInfo;
    private String vocabularyJP;
    private String vocabularyName;
    private String vocabularyRow;
    private String vocabularyRowImage;
    /**
     * This is stored apart from soundMark, whose own id is set separately. Nothing here keeps
     * vocabularySoundMarkId equal to soundMark.getId(), so code that changes one must update the
     * other.
     */
    private String vocabularySoundMarkId;
    /**
     * This is likewise independent of soundMark.soundMarkRow, so the two can hold different
     * values.
     */
    private String vocabularySoundMarkRow;
    private String vocabularySoundMarkType;
    private String vocabularySource;
    private String vocabularyType;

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

    public SoundMarkBean getSoundMark() {
        return soundMark;
    }

    public void setSoundMark(SoundMarkBean soundMark) {
        this.soundMark = soundMark;
    }

    public String getTestResult() {
        return testResult;
    }

    public void setTestResult(String testResult) {
        this.testResult = testResult;
    }

    public String getVocabularyCH() {
        return vocabularyCH;
    }

    public void setVocabularyCH(String vocabularyCH) {
        this.vocabularyCH = vocabularyCH;
    }

    public String getVocabularyImg() {
        return vocabularyImg;
    }

    public void setVocabularyImg(String vocabularyImg) {
        this.vocabularyImg = vocabularyImg;
    }

    public String getVocabularyInfo() {
        return vocabularyInfo;
    }

    public void setVocabularyInfo(String vocabularyInfo) {
        this.vocabularyInfo = vocabularyInfo;
    }

    public String getVocabularyJP() {
        return vocabularyJP;
    }

    public void setVocabularyJP(String vocabularyJP) {
        this.vocabularyJP = vocabularyJP;
    }

    public String getVocabularyName() {
        return vocabularyName;
    }

    public void setVocabularyName(String vocabularyName) {
        this.vocabularyName = vocabularyName;
    }

    public String getVocabularyRow() {
        return vocabularyRow;
    }

    public void setVocabularyRow(String vocabularyRow) {
        this.vocabularyRow = vocabularyRow;
    }

    public String getVocabularyRowImage() {
        return vocabularyRowImage;
    }

    public void setVocabularyRowImage(String vocabularyRowImage) {
        this.vocabularyRowImage = vocabularyRowImage;
    }

    public String getVocabularySoundMarkId() {
        return vocabularySoundMarkId;
    }

    public void setVocabularySoundMarkId(String vocabularySoundMarkId) {
        this.vocabularySoundMarkId = vocabularySoundMarkId;
    }

    public String getVocabularySoundMarkRow() {
        return vocabularySoundMarkRow;
    }

    public void setVocabularySoundMarkRow(String vocabularySoundMarkRow) {
        this.vocabularySoundMarkRow = vocabularySoundMarkRow;
    }

    public String getVocabularySoundMarkType() {
        return vocabularySoundMarkType;
    }

    public void setVocabularySoundMarkType(String vocabularySoundMarkType) {
        this.vocabularySoundMarkType = vocabularySoundMarkType;
    }

    public String getVocabularySource() {
        return vocabularySource;
    }

    public void setVocabularySource(String vocabularySource) {
        this.vocabularySource = vocabularySource;
    }

    public String getVocabularyType() {
        return vocabularyType;
    }

    public void setVocabularyType(String vocabularyType) {
        this.vocabularyType = vocabularyType;
    }

    /**
     * Because this class is static, an instance can be created on its own and attached later with
     * setSoundMark, and the item keeps that same instance.
     */
    public static class SoundMarkBean {

        /**
         * This is stored as a string and never parsed here, so a malformed value shows up only
         * when a caller turns it into a URI or opens it.
         */
        private String audioUrl;
        private String createTime;
        private String id;
        private String soundMarkHiragana;
        private String soundMarkKatakana;
        private String soundMarkName;
        private String soundMarkRome;
        private String soundMarkRow;
        /**
         * This is text rather than an int, so ordering marks by it as strings puts "10" before
         * "2"; parse it to an int for row order.
         */
        private String soundMarkRowIndex;
        /**
         * Like vocabularySoundMarkType on the item, this is a free string, and no fixed set of
         * values is checked here.
         */
        private String soundMarkType;

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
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

        public String getSoundMarkHiragana() {
            return soundMarkHiragana;
        }

        public void setSoundMarkHiragana(String soundMarkHiragana) {
            this.soundMarkHiragana = soundMarkHiragana;
        }

        public String getSoundMarkKatakana() {
            return soundMarkKatakana;
        }

        public void setSoundMarkKatakana(String soundMarkKatakana) {
            this.soundMarkKatakana = soundMarkKatakana;
        }

        public String getSoundMarkName() {
            return soundMarkName;
        }

        public void setSoundMarkName(String soundMarkName) {
            this.soundMarkName = soundMarkName;
        }

        public String getSoundMarkRome() {
            return soundMarkRome;
        }

        public void setSoundMarkRome(String soundMarkRome) {
            this.soundMarkRome = soundMarkRome;
        }

        public String getSoundMarkRow() {
            return soundMarkRow;
        }

        public void setSoundMarkRow(String soundMarkRow) {
            this.soundMarkRow = soundMarkRow;
        }

        public String getSoundMarkRowIndex() {
            return soundMarkRowIndex;
        }

        public void setSoundMarkRowIndex(String soundMarkRowIndex) {
            this.soundMarkRowIndex = soundMarkRowIndex;
        }

        public String getSoundMarkType() {
            return soundMarkType;
        }

        public void setSoundMarkType(String soundMarkType) {
            this.soundMarkType = soundMarkType;
        }
    }
}
