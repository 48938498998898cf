package udk.android.reader.pdf.quiz;

import java.util.ArrayList;
import java.util.List;

import udk.android.reader.pdf.form.ButtonField;
import udk.android.reader.pdf.form.FormField;

/**
 * Stands in for the ezPDF engine's quiz model (built by QuizService from the document's form fields,
 * which the stand-in engine does not read, so none is built for documents here).
 */
public class QuizItem {

    public enum QuizType { UNKNOWN, SINGLE_TEXT, SINGLE_RADIO, SINGLE_COMBO, MULTI_CHECK, MULTI_TEXT, LINE, SPOT_DIFFERENCE }

    public enum QuizResult { NOT_READY, CORRECT, WRONG }

    private final String name;
    private final List<FormField> answers = new ArrayList<FormField>();
    private ButtonField question;
    private QuizType itemType = QuizType.UNKNOWN;
    private QuizResult result = QuizResult.NOT_READY;
    private double itemScore;
    private double itemDeduction;
    private boolean gradetimeShowCorrect = true;
    private boolean optionAnswerIgnoreOrder;
    private boolean optionAnswerIgnoreCase = true;
    private String questionGroupName;
    private QuizItem previousQuestionGroup;
    private QuizItem nextQuestionGroup;

    public QuizItem(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public ButtonField getQuestion() { return question; }
    public void setQuestion(ButtonField question) { this.question = question; }
    public void addAnswer(FormField answer) { answers.add(answer); }
    public List<FormField> getAnswers() { return answers; }

    /** The only answer field, or null when there are none or several. */
    public FormField getSingleAnswer() { return answers.size() == 1 ? answers.get(0) : null; }

    public QuizType getItemType() { return itemType; }
    public void setItemType(QuizType itemType) { this.itemType = itemType; }
    public QuizResult getResult() { return result; }
    public void setResult(QuizResult result) { this.result = result; }
    public double getItemScore() { return itemScore; }
    public void setItemScore(double itemScore) { this.itemScore = itemScore; }
    public double getItemDeduction() { return itemDeduction; }
    public void setItemDeduction(double itemDeduction) { this.itemDeduction = itemDeduction; }
    public boolean isGradetimeShowCorrect() { return gradetimeShowCorrect; }
    public void setGradetimeShowCorrect(boolean v) { this.gradetimeShowCorrect = v; }
    public boolean isOptionAnswerIgnoreOrder() { return optionAnswerIgnoreOrder; }
    public void setOptionAnswerIgnoreOrder(boolean v) { this.optionAnswerIgnoreOrder = v; }
    public boolean isOptionAnswerIgnoreCase() { return optionAnswerIgnoreCase; }
    public void setOptionAnswerIgnoreCase(boolean v) { this.optionAnswerIgnoreCase = v; }
    public void setQuestionGroupName(String name) { this.questionGroupName = name; }
    public void setPrivousQuestionGroup(QuizItem item) { this.previousQuestionGroup = item; }
    public void setNextQuestionGroup(QuizItem item) { this.nextQuestionGroup = item; }
    public QuizItem getNextQuestionGroup() { return nextQuestionGroup; }
    public boolean hasNextQuestionGroupItem() { return nextQuestionGroup != null; }

    /** The head of a chain of linked questions. */
    public boolean isFirstItemQuestionGroup() { return questionGroupName != null && previousQuestionGroup == null; }
}
