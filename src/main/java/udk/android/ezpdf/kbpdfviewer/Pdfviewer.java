/*
 * Shows a series of PDF documents described by a JSON string, with previous/next buttons, an
 * outline list grouped by product, a download list and a set of result buttons. initPDFViewer is
 * the entry point and must run first: it parses the JSON into parallel lists, sets the static
 * viewer options, builds the views and opens the document at orderNumber. orderNumber is the
 * shared index into the per-document lists, and every navigation path changes it before calling
 * openPDF. In pre-download mode a DownloadThread fetches the file over HTTPS into the app's
 * pdftemp folder, and the handler opens it on the UI thread. The result buttons serialize which
 * documents were opened and pass that JSON to OnFinishclickCallback.
 */
package udk.android.ezpdf.kbpdfviewer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solnoren.liivtalk.R;

import udk.android.reader.env.LibConfiguration;
import udk.android.reader.view.pdf.PDFView;

public class Pdfviewer extends LinearLayout implements PDFView.OnPDFOpenFailureListener {

    private PDFView pdfView;
    private Button LeftButton, RightButton;
    private ListView Download_listView;
    private ExpandableListView listView;
    private DownloadListAdapter DownloadAdapter;
    private ExpandableAdapter adapter;
    private Activity Activity;
    /**
     * Index of the current document in the flat per-document lists (docidArray, docAllpathArray,
     * docdownloadtitleArray). All three are filled in the same product-then-document order, so one
     * index names the same document in each.
     */
    private int orderNumber = 0;
    private OnFinishclickCallback onFinishclickCallback = null;

    /**
     * productsArray is kept from parsing so ResultString can walk the same structure again;
     * docsArray is overwritten on every product and serves only as a scratch reference.
     */
    private JSONArray productsArray, docsArray;
    private List pathList;

    private ProgressDialog mProgressDialog;
    private DownloadThread mDownloadThread;
    private String DownloadURLPath, DownloadFilename;

    private String mainjsondata;
    /**
     * Option flags are stored as the raw JSON strings and tested against "y" or "Y".
     * use_pre_download starts as "y", so when the key is absent, documents are downloaded to a
     * local file before opening.
     */
    private String open_docid = "", open_title = "", skin_type = "", use_outline_title = "", use_outline_view = "", use_multi_products_pdf = "", use_download = "", use_pre_download = "y";
    /**
     * productnameArray and productidArray hold one entry per product. docidArray, docAllpathArray,
     * docdownloadtitleArray and productAllidArray hold one entry per document. docAlltitleArray
     * puts each product name before its document titles, matching the row order of a fully
     * expanded outline. resultDocidArray collects the ids of opened documents without duplicates.
     */
    private ArrayList<String> docidArray = new ArrayList<>(),
            doctitleArray = new ArrayList<>(),
            docpathArray = new ArrayList<>(),
            docAllpathArray = new ArrayList<>(),
            productnameArray = new ArrayList<>(),
            productidArray = new ArrayList<>(),
            productAllidArray = new ArrayList<>(),
            docdownloadtitleArray = new ArrayList<>(),
            docAlltitleArray = new ArrayList<>(),
            resultProductidArray = new ArrayList<>(),
            resultDocidArray = new ArrayList<>();
    private ArrayList<ArrayList<String>> childList = new ArrayList<>();
    /**
     * Maps each product name to its document titles. Because this is a HashMap, iterating it does
     * not follow product order, and a repeated product name replaces the earlier entry.
     */
    private HashMap<String, ArrayList<String>> arrayChild = new HashMap<>();

    private Boolean debugmode = false;

    public Pdfviewer(Context context) {
        super(context);
    }


    /**
     * Relies on jsonParser having filled the flags and lists. When open_title is empty, at least
     * one product is required, because its first name becomes the header text.
     */
    private void init(final Activity activity) {

        final LinearLayout design = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.pdfview, null, false);
        this.addView(design);

        pdfView = (PDFView) findViewById(R.id.pdfview);
        if (Build.VERSION.SDK_INT >= 21) {
            pdfView.setLoadingAnimation((AnimationDrawable) activity.getDrawable(R.drawable.loading));
        } else {
            pdfView.setLoadingAnimation((AnimationDrawable) activity.getResources().getDrawable(R.drawable.loading));
        }
        pdfView.setOnPDFOpenFailureListener(this);
        // Clears files cached by an earlier session so that openPDF downloads fresh copies instead
        // of reusing them.
        deleteTemp(activity);


        LeftButton = new Button(activity);
        RightButton = new Button(activity);

        final ImageView all_agree_btn = (ImageView) findViewById(R.id.all_agree_btn);
        final ImageView lagree_btn = (ImageView) findViewById(R.id.lagree_btn);
        final ImageView confirm_btn = (ImageView) findViewById(R.id.confirm_btn);
        final ImageView agree_btn = (ImageView) findViewById(R.id.agree_btn);
        final ImageView opposition_btn = (ImageView) findViewById(R.id.opposition_btn);
        final LinearLayout type4 = (LinearLayout) findViewById(R.id.type4);
        final ImageView menu_btn = (ImageView) findViewById(R.id.menu_btn);
        final ImageView download_btn = (ImageView) findViewById(R.id.download_btn);
        final TextView menu_title = (TextView) findViewById(R.id.menu_title);

        if (TextUtils.isEmpty(open_title)) {
            menu_title.setText(productnameArray.toArray(new String[productnameArray.size()])[0]);
        } else {
            menu_title.setText(open_title);
        }

        if (use_download.equals("y") || use_download.equals("Y")) {
            download_btn.setVisibility(VISIBLE);
        } else {
            download_btn.setVisibility(GONE);
        }

        if (use_outline_view.equals("y") || use_outline_view.equals("Y")) {
            LinearLayout menu_list = (LinearLayout) findViewById(R.id.expandable_container);
            menu_list.setVisibility(VISIBLE);
            menu_btn.setBackgroundResource(R.drawable.btn_list_pre);
        }

        if (!TextUtils.isEmpty(open_docid)) {
            // Starts on the document whose id matches open_docid, looked up in the flat document
            // list.
            orderNumber = docidArray.indexOf(open_docid);
        }

        FrameLayout.LayoutParams LeftParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        LeftParams.gravity = Gravity.LEFT | Gravity.CENTER;
        // Sizes and margins are raw pixel values: 100 on a device reporting "tablet", 200
        // otherwise.
        if (checkTabletDeviceWithProperties()) {
            LeftParams.height = 100;
            LeftParams.width = 100;
            LeftParams.leftMargin = 80;
        } else {
            LeftParams.height = 200;
            LeftParams.width = 200;
            LeftParams.leftMargin = 80;
        }
        LeftButton.setBackgroundResource(R.drawable.btn_page_prev);
        LeftButton.setLayoutParams(LeftParams);
        LeftButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // Taps are ignored until the current document has finished opening, so one
                // close/open cannot overlap another.
                if (pdfView.isOpenCompleteDone()) {
                    // When orderNumber is above 1, it stays at least 1 after the decrement and
                    // back stays enabled. From 1 it drops to 0, and back is disabled because the
                    // first document is showing.
                    if (orderNumber > 1) {
                        RightButton.setEnabled(true);
                        orderNumber--;
                        setListviewFocuse();
                        pdfView.closePDF();
                        openPDF(activity);
                    } else {
                        LeftButton.setEnabled(false);
                        RightButton.setEnabled(true);
                        orderNumber--;
                        setListviewFocuse();
                        pdfView.closePDF();
                        openPDF(activity);
                    }
                    if (use_outline_title.equals("y") || use_outline_title.equals("Y")) {
                        // Finds the product whose title list contains the current document's
                        // title. Matching is by title text, and if no list matches, the last key
                        // visited is shown.
                        Iterator<Map.Entry<String, ArrayList<String>>> iter = arrayChild.entrySet().iterator();
                        String product_title = null;
                        while (iter.hasNext()) {
                            Map.Entry<String, ArrayList<String>> entry = iter.next();
                            product_title = entry.getKey();
                            ArrayList<String> aList = entry.getValue();
                            if (aList.contains(docdownloadtitleArray.get(orderNumber).toString())) break;
                        }
                        menu_title.setText(product_title);
                    }
                }
            }
        });

        // Initial button state: back is off on the first document and next is off on the last.
        // With a single document, both are off.
        if (orderNumber == 0) {
            LeftButton.setEnabled(false);
        }
        if (orderNumber == (docidArray.size() - 1)) {
            RightButton.setEnabled(false);
        }
        FrameLayout.LayoutParams RightParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        RightParams.gravity = Gravity.RIGHT | Gravity.CENTER;
        if (checkTabletDeviceWithProperties()) {
            RightParams.height = 100;
            RightParams.width = 100;
            RightParams.rightMargin = 80;
        } else {
            RightParams.height = 200;
            RightParams.width = 200;
            RightParams.rightMargin = 80;
        }
        RightButton.setBackgroundResource(R.drawable.btn_page_next);
        RightButton.setLayoutParams(RightParams);
        RightButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                if (pdfView.isOpenCompleteDone()) {
                    // With 5 documents, orderNumber 3 passes this test (3 >= 3). It becomes 4, the
                    // last index, so next is disabled.
                    if (orderNumber >= (docAllpathArray.size() - 2)) {
                        RightButton.setEnabled(false);
                        LeftButton.setEnabled(true);

                        orderNumber++;
                        setListviewFocuse();
                        pdfView.closePDF();
                        openPDF(activity);
                    } else {
                        LeftButton.setEnabled(true);
                        orderNumber++;
                        setListviewFocuse();
                        pdfView.closePDF();
                        openPDF(activity);
                    }
                    if (use_outline_title.equals("y") || use_outline_title.equals("Y")) {
                        Iterator<Map.Entry<String, ArrayList<String>>> iter = arrayChild.entrySet().iterator();
                        String product_title = null;
                        while (iter.hasNext()) {
                            Map.Entry<String, ArrayList<String>> entry = iter.next();
                            product_title = entry.getKey();
                            ArrayList<String> aList = entry.getValue();
                            if (aList.contains(docdownloadtitleArray.get(orderNumber).toString())) break;
                        }
                        menu_title.setText(product_title);
                    }
                }
            }
        });
        pdfView.addView(LeftButton);
        pdfView.addView(RightButton);

        // Each result button sends its code with the read list. agree_btn and lagree_btn both send
        // "G".
        all_agree_btn.setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                if (onFinishclickCallback != null) {
                    String result = ResultString("A");
                    onFinishclickCallback.onResult(result);
                }
            }
        });

        lagree_btn.setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                if (onFinishclickCallback != null) {
                    String result = ResultString("G");
                    onFinishclickCallback.onResult(result);
                }
            }
        });

        confirm_btn.setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                if (onFinishclickCallback != null) {
                    String result = ResultString("O");
                    onFinishclickCallback.onResult(result);
                }
            }
        });

        agree_btn.setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                if (onFinishclickCallback != null) {
                    String result = ResultString("G");
                    onFinishclickCallback.onResult(result);
                }
            }
        });

        opposition_btn.setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                if (onFinishclickCallback != null) {
                    String result = ResultString("D");
                    onFinishclickCallback.onResult(result);
                }
            }
        });

        // skin_type selects which result controls are visible. An empty or unrecognised value
        // leaves the layout's own visibility unchanged.
        if (!TextUtils.isEmpty(skin_type)) {
            if (skin_type.equals("type1")) {
                all_agree_btn.setVisibility(VISIBLE);
                lagree_btn.setVisibility(GONE);
                confirm_btn.setVisibility(GONE);
                type4.setVisibility(GONE);
            } else if (skin_type.equals("type2")) {
                all_agree_btn.setVisibility(GONE);
                lagree_btn.setVisibility(VISIBLE);
                confirm_btn.setVisibility(GONE);
                type4.setVisibility(GONE);
            } else if (skin_type.equals("type3")) {
                all_agree_btn.setVisibility(GONE);
                lagree_btn.setVisibility(GONE);
                confirm_btn.setVisibility(VISIBLE);
                type4.setVisibility(GONE);
            } else if (skin_type.equals("type4")) {
                all_agree_btn.setVisibility(GONE);
                lagree_btn.setVisibility(GONE);
                confirm_btn.setVisibility(GONE);
                type4.setVisibility(VISIBLE);
            }
        }


        // The outline and download panels are kept mutually exclusive: opening one first closes
        // the other and resets its button image.
        menu_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                LinearLayout menu_list = (LinearLayout) findViewById(R.id.expandable_container);
                LinearLayout download_list = (LinearLayout) findViewById(R.id.download_list_container);
                if (download_list.getVisibility() == VISIBLE) {
                    download_list.setVisibility(GONE);
                    download_btn.setBackgroundResource(R.drawable.btn_down_nor);
                }
                if (menu_list.getVisibility() == VISIBLE) {
                    menu_list.setVisibility(GONE);
                    menu_btn.setBackgroundResource(R.drawable.btn_list_nor);
                } else {
                    menu_list.setVisibility(VISIBLE);
                    menu_btn.setBackgroundResource(R.drawable.btn_list_pre);
                    setListviewFocuse();
                }
            }
        });

        listView = (ExpandableListView) findViewById(R.id.expandable_listview);
        adapter = new ExpandableAdapter(activity, productnameArray, arrayChild);
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false lets the list perform its normal expand/collapse on the group
                // tap.
                return false;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                LinearLayout menu_list = (LinearLayout) findViewById(R.id.expandable_container);
                menu_list.setVisibility(GONE);
                menu_btn.setBackgroundResource(R.drawable.btn_list_nor);

                // Converts the group/child position into a flat document index by adding the child
                // counts of all earlier groups. For example, with groups of 2 and 3 children,
                // tapping group 1 child 1 gives 2 + 1 = 3.
                for (int i = 0; i < groupPosition; ++i)
                    childPosition += listView.getExpandableListAdapter().getChildrenCount(i);
                // groupPosition : group view의 position값
                // childPosition : child view의 position값
                // id : child view의 id(position값)
                orderNumber = childPosition;

                // Recomputes both buttons for the chosen index. The last test covers a
                // single-document list, where both end up disabled.
                LeftButton.setEnabled(true);
                RightButton.setEnabled(true);
                if (orderNumber < 1) {
                    LeftButton.setEnabled(false);
                    RightButton.setEnabled(true);
                }

                if (orderNumber >= (docAllpathArray.size() - 1)) {
                    LeftButton.setEnabled(true);
                    RightButton.setEnabled(false);
                }
                if (orderNumber == 0 && (orderNumber == (docAllpathArray.size() - 1))) {
                    LeftButton.setEnabled(false);
                    RightButton.setEnabled(false);
                }
                if (use_outline_title.equals("y") || use_outline_title.equals("Y")) {
                    Iterator<Map.Entry<String, ArrayList<String>>> iter = arrayChild.entrySet().iterator();
                    String product_title = null;
                    while (iter.hasNext()) {
                        Map.Entry<String, ArrayList<String>> entry = iter.next();
                        product_title = entry.getKey();
                        ArrayList<String> aList = entry.getValue();
                        if (aList.contains(docdownloadtitleArray.get(orderNumber).toString())) break;
                    }
                    menu_title.setText(product_title);
                }
                // The current document is closed before the chosen one is opened, so only one is
                // ever loaded in the view.
                pdfView.closePDF();
                openPDF(activity);
                return false;
            }
        });
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // Takes touch focus and refreshes the adapter before setListviewFocuse expands the groups
        // and scrolls to the current document.
        listView.requestFocusFromTouch();
        adapter.notifyDataSetChanged();


        setListviewFocuse();

        // Toggles the download list and closes the outline if it is open.
        download_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                LinearLayout download_list_container = (LinearLayout) findViewById(R.id.download_list_container);
                LinearLayout menu_list = (LinearLayout) findViewById(R.id.expandable_container);
                if (menu_list.getVisibility() == VISIBLE) {
                    menu_list.setVisibility(GONE);
                    menu_btn.setBackgroundResource(R.drawable.btn_list_nor);
                }
                if (download_list_container.getVisibility() == VISIBLE) {
                    download_list_container.setVisibility(GONE);
                    download_btn.setBackgroundResource(R.drawable.btn_down_nor);

                } else {
                    download_list_container.setVisibility(VISIBLE);
                    download_btn.setBackgroundResource(R.drawable.btn_down_pre);
                }
            }

        });

        Download_listView = (ListView) findViewById(R.id.download_listview);

        DownloadAdapter = new DownloadListAdapter(activity, docdownloadtitleArray);

        Download_listView.setAdapter(DownloadAdapter);

        // A tapped row saves that document to the external Download folder, named by its title.
        // When the thread finishes, the handler also opens this file in the viewer if pre-download
        // is on.
        Download_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int mPosition, long id) {
                LinearLayout download_list_container = (LinearLayout) findViewById(R.id.download_list_container);
                download_btn.setBackgroundResource(R.drawable.btn_down_nor);
                download_list_container.setVisibility(GONE);
                DownloadFilename = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/Download/" + docdownloadtitleArray.get(mPosition) + ".pdf";
                // mPosition addresses docAllpathArray in the same order as the titles shown by
                // DownloadAdapter.
                DownloadURLPath = docAllpathArray.get(mPosition);
                mProgressDialog = ProgressDialog.show(activity, "", "다운로드 중 입니다.");
                mDownloadThread = new DownloadThread();
                mDownloadThread.start();
                Download_listView.requestFocusFromTouch();
                DownloadAdapter.notifyDataSetChanged();

                Download_listView.setSelection(0);
            }
        });
    }

    /**
     * Created on the thread that constructs the view and runs there. It receives the one message
     * DownloadThread sends, whether or not the download succeeded. It dismisses the dialog and
     * joins the thread, retrying on interrupt until the thread has fully ended. It then opens
     * DownloadFilename.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            mProgressDialog.dismiss();
            boolean retry = true;
            while (retry) {
                try {
                    mDownloadThread.join();
                    retry = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (use_pre_download.equals("y") || use_pre_download.equals("Y")) {
                pdfView.openPDF(DownloadFilename.toString(), 0);
            }
        }
    };

    /**
     * Reads DownloadURLPath and DownloadFilename when it runs; the UI thread sets both just before
     * start(). The connection is cast to HttpsURLConnection, so only https URLs download. Any
     * exception is caught and printed, and completion is still signalled.
     */
    private class DownloadThread extends Thread {
        @Override
        public void run() {
            try {
                URL myFileUrl;
                // The verifier only delegates to the platform's default hostname verifier. It is
                // attached to the connection only in debug mode.
                HostnameVerifier hv = new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                };
                if (debugmode) {
                    trustAllHosts();
                }
                myFileUrl = new URL(DownloadURLPath);

                HttpsURLConnection myConnection = (HttpsURLConnection) myFileUrl.openConnection();
                if (debugmode) {
                    myConnection.setHostnameVerifier(hv);
                }
                InputStream is = myConnection.getInputStream();

                File pdfFile = new File(DownloadFilename);
                // Removes an existing file first, so the stream writes a new file from the start.
                if (pdfFile.exists()) {
                    pdfFile.delete();
                }
                OutputStream os = new FileOutputStream(pdfFile);
                // Copies the response to the file in 1 KB chunks until read returns -1 at end of
                // stream.
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                os.flush();
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sent after the try/catch so the handler always dismisses the progress dialog, even
            // after a failure.
            handler.sendMessage(handler.obtainMessage());
        }
    }


    /**
     * Expects a top-level "products" array. Each product has product_name, product_id and a "docs"
     * array whose entries have doc_id, doc_title and doc_path; the option keys are optional. A
     * missing required key throws JSONException, which is printed here, leaving the lists filled
     * only up to that point.
     */
    private void jsonParser(Activity activity) {
        try {
            JSONObject jsonobj = new JSONObject(mainjsondata);
            productsArray = jsonobj.getJSONArray("products");

            if (Build.VERSION.SDK_INT >= 9) {
                if (jsonobj.has("open_docid")) {
                    open_docid = jsonobj.get("open_docid").toString();
                }
                if (jsonobj.has("open_title")) {
                    open_title = jsonobj.get("open_title").toString();
                }
                if (jsonobj.has("skin_type")) {
                    skin_type = jsonobj.get("skin_type").toString();
                }
                if (jsonobj.has("use_outline_title")) {
                    use_outline_title = jsonobj.get("use_outline_title").toString();
                }
                if (jsonobj.has("use_outline_view")) {
                    use_outline_view = jsonobj.get("use_outline_view").toString();
                }
                if (jsonobj.has("use_multi_products_pdf")) {
                    use_multi_products_pdf = jsonobj.get("use_multi_products_pdf").toString();
                }
                if (jsonobj.has("use_download")) {
                    use_download = jsonobj.get("use_download").toString();
                }
                if (jsonobj.has("use_pre_download")) {
                    use_pre_download = jsonobj.get("use_pre_download").toString();
                }
            }

            for (int i = 0; i < productsArray.length(); i++) {
                JSONObject jArray = productsArray.getJSONObject(i);

                productnameArray.add(jArray.get("product_name").toString());
                productidArray.add(jArray.get("product_id").toString());
                docsArray = jArray.getJSONArray("docs");
                docAlltitleArray.add(jArray.get("product_name").toString());

                for (int j = 0; j < docsArray.length(); j++) {
                    JSONObject jArray2 = docsArray.getJSONObject(j);
                    docidArray.add(jArray2.get("doc_id").toString());
                    productAllidArray.add(jArray.get("product_id").toString());

                    // doctitleArray and docpathArray act as per-product buffers. They collect one
                    // product's documents and are cleared after its map entry is stored.
                    doctitleArray = new ArrayList<>(doctitleArray);
                    docpathArray = new ArrayList<>(docpathArray);
                    doctitleArray.add(jArray2.get("doc_title").toString());
                    docAlltitleArray.add(jArray2.get("doc_title").toString());
                    docdownloadtitleArray.add(jArray2.get("doc_title").toString());
                    docAllpathArray.add(jArray2.get("doc_path").toString());
                    docpathArray.add(jArray2.get("doc_path").toString());
                }
                // Copied so that the clear() calls below do not empty the list just placed in
                // arrayChild.
                ArrayList<String> aList = new ArrayList<>(doctitleArray);
                ArrayList<String> kList = new ArrayList<>(docpathArray);
                arrayChild.put(productnameArray.get(i), aList);
                doctitleArray.clear();
                docpathArray.clear();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Records the document as read for ResultString. It then opens a cached local copy, starts a
     * download to the cache, or passes the path straight to the viewer when pre-download is off.
     */
    private void openPDF(Activity activity) {
        if (!(resultDocidArray.contains(docidArray.get(orderNumber)))) {
            resultDocidArray.add(docidArray.get(orderNumber));
        }
        if (use_pre_download.equals("y") || use_pre_download.equals("Y")) {
            final File tempPath = new File(activity.getFilesDir() + "/pdftemp/");
            if (!tempPath.exists()) {
                tempPath.mkdir();
            }
            // Cached files are named by document title inside the app's private files folder.
            // deleteTemp empties that folder at start and on close.
            DownloadFilename = tempPath + "/" + docdownloadtitleArray.get(orderNumber) + ".pdf";
            if (new File(DownloadFilename).exists()) {
                pdfView.openPDF(DownloadFilename.toString(), 0);
            } else {
                DownloadURLPath = docAllpathArray.get(orderNumber);
                // The dialog stays up until the handler dismisses it after DownloadThread sends
                // its message.
                mProgressDialog = ProgressDialog.show(activity, "", "문서 로딩 중 입니다.");
                mDownloadThread = new DownloadThread();
                mDownloadThread.start();
            }
        } else {
            pdfView.openPDF(docAllpathArray.get(orderNumber).toString(), 0);
        }
    }

    /**
     * Builds a TLS context from the default-algorithm trust managers; initialising with a null
     * KeyStore uses the platform's default trust store. It installs that context's socket factory
     * as the process-wide default for HttpsURLConnection. Failures are printed and leave the
     * existing default in place.
     */
    private static void trustAllHosts() {
        //install the platform's default trust managers
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            TrustManager[] wrappedTrustManagers = tmf.getTrustManagers();
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, wrappedTrustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces {"result": code, "read_docs": [{"product_id": ..., "docs": [ids]}]} and leaves out
     * products with no opened document. For example, with product P1 docs d1 and d2, where only d2
     * was opened, code "G" gives {"result":"G","read_docs":[{"product_id":"P1","docs":["d2"]}]}.
     */
    private String ResultString(String result) {
        JSONObject object = new JSONObject();
        JSONArray read_docs = new JSONArray();
        try {
            for (int i = 0; i < productsArray.length(); i++) {
                JSONObject jArray = productsArray.getJSONObject(i);
                JSONObject read_productsArray = new JSONObject();
                JSONArray read_subdocs = new JSONArray();
                docsArray = jArray.getJSONArray("docs");

                for (int j = 0; j < docsArray.length(); j++) {
                    JSONObject jArray2 = docsArray.getJSONObject(j);
                    docidArray = new ArrayList<>(docidArray);
                    docidArray.add(jArray2.get("doc_id").toString());
                    for (int k = 0; k < resultDocidArray.size(); k++) {
                        if (jArray2.get("doc_id").toString().equals(resultDocidArray.get(k))) {
                            read_productsArray.put("product_id", productidArray.get(i));
                            read_subdocs.put(jArray2.get("doc_id").toString());
                            read_productsArray.put("docs", read_subdocs);
                        }
                    }
                }
                // product_id is set only when a matching doc id is found, so this test drops
                // products that were never read.
                if (read_productsArray.has("product_id")) {
                    read_docs.put(read_productsArray);
                }
            }

            object.put("result", result);
            object.put("read_docs", read_docs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Runs getprop and reads at most 1024 bytes in a single read. It reports true when the output
     * contains "tablet" in any case. Any failure, including a missing command, returns false.
     */
    public static boolean checkTabletDeviceWithProperties() {
        try {
            Process process = Runtime.getRuntime().exec("getprop ro.build.characteristics");

            InputStream in = process.getInputStream();
            byte[] re = new byte[1024];
            in.read(re);
            String result = new String(re);
            in.close();

            return result.toLowerCase().contains("tablet");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * Must run after init has created listView and adapter. It expands every group and then
     * selects the row found by looking the current title up in docAlltitleArray, which includes
     * group header rows. For example, with P1 (a, b) and P2 (c), the list is [P1, a, b, P2, c], so
     * document c at orderNumber 2 maps to row 4.
     */
    public void setListviewFocuse() {
        Iterator<Map.Entry<String, ArrayList<String>>> iter = arrayChild.entrySet().iterator();
        String group_title = null;
        while (iter.hasNext()) {
            Map.Entry<String, ArrayList<String>> entry = iter.next();
            group_title = entry.getKey();
            ArrayList<String> aList = entry.getValue();

            if (aList.contains(docdownloadtitleArray.get(orderNumber).toString())) break;
        }

        listView.requestFocusFromTouch();
        adapter.notifyDataSetChanged();
        for (int i = 0; i < adapter.getGroupCount(); i++) {  // 그룹 다 펼치기
            listView.expandGroup(i);
        }
        listView.setSelection(docAlltitleArray.indexOf(docdownloadtitleArray.get(orderNumber)));
    }


    public void setOnFinishclickListener(OnFinishclickCallback onFinishclickCallback) {
        this.onFinishclickCallback = onFinishclickCallback;
    }

    /**
     * Receives either the JSON built by ResultString or the plain string "open fail" from
     * onPDFOpenFailure.
     */
    public interface OnFinishclickCallback {
        void onResult(String result);
    }


    /**
     * Affects only downloads started after the call, because DownloadThread checks the flag when
     * it runs.
     */
    public void debugmode(Boolean debugmode) {
        this.debugmode = debugmode;
    }

    /**
     * Does nothing for false, so it cannot make controls visible again. It needs init to have run,
     * because it hides LeftButton and RightButton directly.
     */
    public void hideAllButton(Boolean result) {
        if (result) {
            final ImageView all_agree_btn = (ImageView) findViewById(R.id.all_agree_btn);
            final ImageView lagree_btn = (ImageView) findViewById(R.id.lagree_btn);
            final ImageView confirm_btn = (ImageView) findViewById(R.id.confirm_btn);
            final ImageView agree_btn = (ImageView) findViewById(R.id.agree_btn);
            final ImageView opposition_btn = (ImageView) findViewById(R.id.opposition_btn);
            final LinearLayout type4 = (LinearLayout) findViewById(R.id.type4);
            final ImageView menu_btn = (ImageView) findViewById(R.id.menu_btn);
            final ImageView download_btn = (ImageView) findViewById(R.id.download_btn);
            final TextView menu_title = (TextView) findViewById(R.id.menu_title);

            LeftButton.setVisibility(GONE);
            RightButton.setVisibility(GONE);
            all_agree_btn.setVisibility(GONE);
            lagree_btn.setVisibility(GONE);
            confirm_btn.setVisibility(GONE);
            agree_btn.setVisibility(GONE);
            opposition_btn.setVisibility(GONE);
            type4.setVisibility(GONE);
            menu_btn.setVisibility(GONE);
            download_btn.setVisibility(GONE);
            menu_title.setVisibility(GONE);
        }
    }

    /**
     * The order matters: parsing comes before init, which reads the flags and lists, and the
     * static configuration is set before the first open. The activity is stored last, so
     * closePdfViewer works only after this method returns.
     */
    public void initPDFViewer(Activity activity, String mainjsondata) {
        this.mainjsondata = mainjsondata;
        jsonParser(activity);
        initConfiguration();
        init(activity);
        openPDF(activity);
        this.Activity = activity;
    }

    /**
     * Closes the current document and clears the download cache using the activity stored by
     * initPDFViewer.
     */
    public void closePdfViewer() {
        pdfView.closePDF();
        deleteTemp(this.Activity);
    }

    /**
     * Deletes only the files directly inside pdftemp. If the folder does not exist, list() returns
     * null and nothing happens.
     */
    public void deleteTemp(Activity activity) {
        String path = activity.getFilesDir() + "/pdftemp/";
        File tempPath = new File(path);
        String[] list = tempPath.list();
        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                String fileName = list[i];
                File file = new File(path + fileName);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * These are static LibConfiguration fields, so they apply to every PDFView in the process.
     * They are set before init creates the views and before the first document is opened.
     */
    public void initConfiguration() {
        //기본 옵션
        LibConfiguration.TILE_DATA_CACHING_MAX_PAGE_COUNT = 7; // 메모리 타일 용량
        LibConfiguration.DOUBLE_PAGE_VIEWING = false;            // 두쪽 보기 가능

        LibConfiguration.DOUBLE_PAGE_COVER_EXISTS = false;        // 두쪽 보기 1쪽 떨어트려 보기

        LibConfiguration.ZOOM_MIN_DEFAULT_METHOD = 1;           //페이지 가로/세로 중 긴 방향으로 설정. ZOOM_MIN_DEFAULT_FITBOTH 모드는 짧은방향으로 설정. 지원안할 시 -1 (아무것도 안함)
        LibConfiguration.CONTINUOUS_SCROLL_TYPE = 2;           //연속 스크롤 상하 설정 (1 : 상하 / 2 : 좌우) 사용 안할 시 -1
        LibConfiguration.CONTINUOUS_SCROLL_SEAMLESS = true;      //페이지간 끊김 없는 스크롤 전환. (단, 속도가 느려질 수 있음)
        LibConfiguration.CONTINUOUS_SCROLL_PAGE_TERM_AUTO = true;  //페이지 좌우폭이 다를 경우 중간 여백 자동 추가.
        LibConfiguration.LQ_PRERENDER = true;

        LibConfiguration.USE_EBOOK_MODE = false;
        LibConfiguration.OTHERPAGE_TILEWORK = true;             // 주변 페이지 미리 준비. (사용 시 페이지 간 전환이 빨라짐 / 단, 메모리 많이 먹음)
        LibConfiguration.USE_TOOLBAR = false;                    // 하단 툴바 사용
        LibConfiguration.USE_VIEW_MODE = true;                  // 연속 스크롤 사용설정
        LibConfiguration.USE_SMART_NAVIGATION = false;             // 특정범위 페이지 경계 초과 방지
        LibConfiguration.USE_QUIZ = false;
        LibConfiguration.USE_FORM = false;
        LibConfiguration.USE_ANNOTATION = false;
        LibConfiguration.USE_TEXTSELECTION = false;                // 텍스트 선택 사용
        LibConfiguration.PINCH_TO_ZOOM = true;                // 핀치투줌
        LibConfiguration.USE_FONT_RESOURCE = false;              // AsianFont (CJK)
        LibConfiguration.CACHING_CURRENT_BASIC_ONLY = false;

    }

    /**
     * Reports through the same callback as the result buttons, so the receiver tells a failure
     * apart by the literal string "open fail".
     */
    public void onPDFOpenFailure(String msg) {
        if (onFinishclickCallback != null) {
            onFinishclickCallback.onResult("open fail");
        }
    }
}
