package udk.android.reader.pdf.annotation;

/**
 * Stands in for the ezPDF engine's annotation model; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations from documents, so these objects only exist when code creates them.
 */
public class QuizDrawingInfo {

    private boolean correct;
    private boolean correctOption;
    private boolean incorrect;
    private int index;
    private String text;

    public void setCorrect(boolean correct) { this.correct = correct; }
    public void setCorrectOption(boolean correctOption) { this.correctOption = correctOption; }
    public void setIncorrct(boolean incorrect) { this.incorrect = incorrect; }
    public void setIndex(int index) { this.index = index; }
    public void setText(String text) { this.text = text; }
}
