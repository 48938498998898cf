package udk.android.reader.pdf.form;

/**
 * Stands in for the ezPDF engine's form model; the native engine is not rebuilt here (it reads no AcroForm).
 */
public interface FormFieldWidget {

    FormField getField();

    /** The object number of the animation shown for a correct answer; 0 when none. */
    default int getCorrectAnswerAnimationRef() { return 0; }

    default int getWrongAnswerAnimationRef() { return 0; }
}
