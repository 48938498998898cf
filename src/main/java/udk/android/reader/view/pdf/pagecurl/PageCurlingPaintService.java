package udk.android.reader.view.pdf.pagecurl;

public class PageCurlingPaintService {
}
