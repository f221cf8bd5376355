/*
 * Holds one question object as Gson reads it: flat fields for ids, texts, flags and timestamps,
 * plus three nested objects (question_category, ask_by, answer_by) that Gson maps onto
 * QuestionCategory, AskBy and AnswerBy. The getters and setters only pass the fields through, with
 * no checks or defaults.
 */
package com.pelderio.alsahabah.askimam.https.models.wrappers.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Success {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;

    /**
     * A nested object rather than a bare id, so callers get the category name without a second
     * lookup; it stays null when the key is absent or JSON null.
     */
    @SerializedName("question_category")
    @Expose
    private QuestionCategory questionCategory;

    @SerializedName("ask_by")
    @Expose
    private AskBy askBy;

    /**
     * A JSON null or missing answer_by leaves this null, so callers check it before reading the id
     * or name.
     */
    @SerializedName("answer_by")
    @Expose
    private AnswerBy answerBy;

    @SerializedName("question")
    @Expose
    private String question;

    /**
     * Kept apart from question; it may be null or empty when the JSON gives no answer, and callers
     * need to handle that.
     */
    @SerializedName("answer")
    @Expose
    private String answer;

    /**
     * is_faq and is_private arrive as numbers rather than JSON booleans; nothing here interprets
     * their values.
     */
    @SerializedName("is_faq")
    @Expose
    private Integer isFaq;

    @SerializedName("is_private")
    @Expose
    private Integer isPrivate;

    /**
     * The timestamps stay the raw strings the server sent.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMasjidId() {
        return masjidId;
    }

    public void setMasjidId(Integer masjidId) {
        this.masjidId = masjidId;
    }

    public QuestionCategory getQuestionCategory() {
        return questionCategory;
    }

    public void setQuestionCategory(QuestionCategory questionCategory) {
        this.questionCategory = questionCategory;
    }

    public AskBy getAskBy() {
        return askBy;
    }

    public void setAskBy(AskBy askBy) {
        this.askBy = askBy;
    }

    public AnswerBy getAnswerBy() {
        return answerBy;
    }

    public void setAnswerBy(AnswerBy answerBy) {
        this.answerBy = answerBy;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Integer getIsFaq() {
        return isFaq;
    }

    public void setIsFaq(Integer isFaq) {
        this.isFaq = isFaq;
    }

    public Integer getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(Integer isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
