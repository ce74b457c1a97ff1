/*
 * Carries one vocabulary entry as sixteen String fields plus two independent flags, open and lock,
 * which both start false. Every setter stores its argument as given, so null, empty or malformed
 * text reaches readers of the getter unchanged. Unlike WordsStudyItemBean, soundMark here is plain
 * text rather than a nested object, so data shaped for one class does not fit the other.
 */
package com.draravik.JapaneseLearning.bean;

public class FiftyIntroductionItemBean {

    private String createTime;
    private String id;
    /**
     * This is held as text, while WordsStudyItemBean holds the same-named member as a
     * SoundMarkBean, so a value meant for one cannot be loaded into the other unchanged.
     */
    private String soundMark;
    /**
     * This is stored as text, and no fixed set of values is enforced here. Callers that branch on
     * it must handle null, which is its value until it is set.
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
     * This is kept apart from soundMark and vocabularySoundMarkRow, and no setter here updates one
     * when another changes, so callers must keep them consistent.
     */
    private String vocabularySoundMarkId;
    private String vocabularySoundMarkRow;
    private String vocabularySoundMarkType;
    private String vocabularySource;
    private String vocabularyType;
    /**
     * Both flags default to false and are set independently, so nothing stops an item from being
     * open and locked at once. Because the accessors are isOpen and setOpen, the bean property
     * name is "open", not "isOpen".
     */
    private boolean isOpen;
    private boolean isLock;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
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

    public String getSoundMark() {
        return soundMark;
    }

    public void setSoundMark(String soundMark) {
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
}
