package udk.android.reader.pdf.form;

import java.util.ArrayList;
import java.util.List;

import udk.android.reader.pdf.annotation.Annotation;

/**
 * Stands in for the ezPDF engine's form service; the native engine is not rebuilt here.
 * The stand-in engine reads no AcroForm, so the form has no fields, no widgets and no field
 * dictionary entries (lookups give the caller's default); values set are kept on the field.
 */
public class FormService {

    private final FormField acroForm = new FormField(0, "AcroForm", null);

    public FormField getAcroForm() {
        return acroForm;
    }

    public List<Annotation> getFieldAnnotations(FormField field) {
        return new ArrayList<Annotation>();
    }

    public List<Annotation> getFieldAnnotationsInPage(FormField field, int page) {
        return new ArrayList<Annotation>();
    }

    public boolean getFieldBooleanValue(FormField field, String key, boolean def) {
        return def;
    }

    public double getFieldRealValue(FormField field, String key) {
        return 0;
    }

    public String getFieldNameValue(FormField field, String key) {
        return null;
    }

    public String getFieldStringValue(FormField field, String key) {
        return null;
    }

    /** The export value of the index-th widget of the field titled title, or null. */
    public String getExportValue(String title, int index) {
        return null;
    }

    /** Sets the field's value and gives the widgets whose appearance changed. */
    public List<Annotation> setValue(FormField field, String value, boolean notify) {
        field.setValue(value);
        return getFieldAnnotations(field);
    }

    /** Picks the combo box option at optionIndex. */
    public void update(ComboField field, int optionIndex) {
        if (optionIndex >= 0 && optionIndex < field.getOptions().size()) {
            field.setValue(field.getOptions().get(optionIndex).getValue());
        }
    }
}
