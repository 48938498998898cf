package udk.android.reader.view.pdf;

public class LineAnnotationTransformService {
}
