package udk.android.reader.pdf.form;

/**
 * Stands in for the ezPDF engine's form model; the native engine is not rebuilt here (it reads no AcroForm).
 */
public class TextField extends FormField {

    public TextField(int index, String title, String value) {
        super(index, title, value);
    }
}
