package udk.android.reader.view.pdf.pagecurl;

public interface PageCurlingProcessor {
}
