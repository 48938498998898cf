package udk.android.reader.view.pdf;

public interface InteractionScrollListener {
}
