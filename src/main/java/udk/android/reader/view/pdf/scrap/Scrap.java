package udk.android.reader.view.pdf.scrap;

public class Scrap {
}
