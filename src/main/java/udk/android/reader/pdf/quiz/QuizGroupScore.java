package udk.android.reader.pdf.quiz;

import udk.android.reader.pdf.form.FormField;

/**
 * Stands in for the ezPDF engine's quiz model (built by QuizService from the document's form fields,
 * which the stand-in engine does not read, so none is built for documents here).
 */
public class QuizGroupScore {

    private FormField score;
    private double perfectScore;
    private boolean questionHasIndependentScore;
    private String format;

    public FormField getScore() { return score; }
    public void setScore(FormField score) { this.score = score; }
    public double getPerfectScore() { return perfectScore; }
    public void setPerfectScore(double perfectScore) { this.perfectScore = perfectScore; }
    public void setQuestionHasIndependentScore(boolean v) { this.questionHasIndependentScore = v; }
    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }
}
