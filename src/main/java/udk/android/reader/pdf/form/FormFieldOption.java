package udk.android.reader.pdf.form;

/**
 * Stands in for the ezPDF engine's form model; the native engine is not rebuilt here (it reads no AcroForm).
 */
public class FormFieldOption {

    private final String value;

    public FormFieldOption(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
