package udk.android.reader.view.pdf.scrap;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The scraps of each page, the one being drawn, the selected one, and dragging it out to other apps. */
public class ScrapService {

    private final View view;
    private final Map<Integer, List<Scrap>> scraps = new HashMap<Integer, List<Scrap>>();
    private DrawingScrap drawing;
    private Scrap selected;

    public ScrapService(View view) {
        this.view = view;
    }

    public synchronized List<Scrap> getPageScraps(int page) {
        List<Scrap> list = scraps.get(page);
        return list == null ? new ArrayList<Scrap>() : new ArrayList<Scrap>(list);
    }

    public synchronized DrawingScrap getDrawing() {
        return drawing;
    }

    public synchronized boolean isSelected() {
        return selected != null;
    }

    public synchronized Scrap getSelected() {
        return selected;
    }

    /** Starts a drag of the selected scrap's page and area, so another app can take it. */
    public void dragExportSelectedScrap(MotionEvent e) {
        Scrap scrap = getSelected();
        if (scrap == null) return;
        ClipData data = ClipData.newPlainText("scrap", scrap.getPage() + ":" + scrap.area(1f).toShortString());
        view.startDragAndDrop(data, new View.DragShadowBuilder(view), scrap, 0);
    }
}
