package udk.android.reader.pdf.form;

/**
 * Stands in for the ezPDF engine (form service); the native engine is not rebuilt here.
 */
public class FormService {
}
