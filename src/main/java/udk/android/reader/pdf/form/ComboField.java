package udk.android.reader.pdf.form;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the ezPDF engine's form model; the native engine is not rebuilt here (it reads no AcroForm).
 */
public class ComboField extends FormField {

    private final List<FormFieldOption> options = new ArrayList<>();

    public ComboField(int index, String title, String value) {
        super(index, title, value);
    }

    public List<FormFieldOption> getOptions() {
        return options;
    }
}
