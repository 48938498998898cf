package udk.android.reader.pdf.quiz;

import java.util.ArrayList;
import java.util.List;

import udk.android.reader.pdf.form.FormField;

/**
 * Stands in for the ezPDF engine's quiz model (built by QuizService from the document's form fields,
 * which the stand-in engine does not read, so none is built for documents here).
 */
public class QuizGroup {

    private final String groupName;
    private final List<QuizItem> items = new ArrayList<QuizItem>();
    private FormField groupArea;
    private QuizGroupScore groupScore;

    public QuizGroup(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() { return groupName; }
    public int getItemCount() { return items.size(); }
    public QuizItem getItem(int index) { return items.get(index); }
    public void addItem(QuizItem item) { items.add(item); }
    public void removeItem(QuizItem item) { items.remove(item); }
    public boolean contains(QuizItem item) { return items.contains(item); }

    public QuizItem find(String name) {
        for (QuizItem item : items) {
            if (item.getName().equals(name)) return item;
        }
        return null;
    }

    public FormField getGroupArea() { return groupArea; }
    public void setGroupArea(FormField groupArea) { this.groupArea = groupArea; }
    public QuizGroupScore getGroupScore() { return groupScore; }
    public void setGroupScore(QuizGroupScore groupScore) { this.groupScore = groupScore; }
}
