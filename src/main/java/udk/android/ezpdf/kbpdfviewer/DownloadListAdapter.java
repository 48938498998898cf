package udk.android.ezpdf.kbpdfviewer;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** The download list: one row a document title. */
public class DownloadListAdapter extends ArrayAdapter<String> {

    public DownloadListAdapter(Context context, ArrayList<String> titles) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}
