package udk.android.reader.pdf.quiz;

/**
 * Stands in for the ezPDF engine (quiz model); the native engine is not rebuilt here.
 */
public class QuizItem {
}
