package udk.android.reader.pdf.form;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the ezPDF engine's form model; the native engine is not rebuilt here (it reads no AcroForm).
 */
public class FormField {

    private final int index;
    private final String title;
    private String value;
    private final List<FormField> kids = new ArrayList<>();

    public FormField(int index, String title, String value) {
        this.index = index;
        this.title = title;
        this.value = value;
    }

    public int getIndex() { return index; }
    public String getTitle() { return title; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }

    /** The field titled title among the kids (deep), or null. */
    public FormField findByTitle(String title) {
        for (FormField f : getList(true)) {
            if (title.equals(f.getTitle())) return f;
        }
        return null;
    }

    /** The kids of this field (the fields of the form when this is the AcroForm), with their own kids when deep. */
    public List<FormField> getList(boolean deep) {
        List<FormField> list = new ArrayList<>();
        for (FormField kid : kids) {
            list.add(kid);
            if (deep) list.addAll(kid.getList(true));
        }
        return list;
    }
}
