package com.solnoren.liivtalk.messenger.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;


import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import udk.android.ezpdf.kbpdfviewer.TermsServer;
import udk.android.reader.view.pdf.PDFView;

/**
 * The terms viewer page as the program opens it. The web command (AppInfoManager.openPdf) asks startPageForResult for the
 * viewer page with the callback and the documents; the router (hidden page keys) sends it through navigateNativePage to
 * the main screen's handleServiceResult, which this test calls with the page's fragment and arguments pdfData and
 * extra_call_back_id. The main screen is started by intent (its onCreate stops in bindViews on a hidden value); the
 * documents come over HTTPS from this machine. The viewer's answer reaches the fragment's callback, which logs it and
 * hands it on to CommonActivity.sendResult (whose delivery to the page, BaseFragment.onServerResponse, reads hidden values).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfViewerFragmentTest {

    private TermsServer server;
    private ActivityController<HandMainActivity> controller;
    private PdfViewerFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new TermsServer();
    }

    @After
    public void tearDown() {
        if (fragment != null && fragment.mPdfViewer != null) fragment.mPdfViewer.closePdfViewer();
        server.close();
    }

    private PDFView open(String pdfData) {
        controller = MainScreen.create();
        fragment = new PdfViewerFragment();
        Bundle args = new Bundle();
        args.putString("pdfData", pdfData);
        args.putString("extra_call_back_id", "cb-7");
        fragment.setArguments(args);
        MainScreen.show(controller.get(), fragment, "terms-page", "terms");
        controller.start().resume();
        assertEquals(R.id.fragment_container, fragment.getId());
        return fragment.getView().findViewById(R.id.pdfview);
    }

    /** The answers the fragment's callback got, in order. */
    private static List<String> results() {
        List<String> values = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PdfViewerFragment")) {
            if (item.msg.startsWith("Pdf Result : ")) values.add(item.msg.substring("Pdf Result : ".length()));
        }
        return values;
    }

    private static void idle() {
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Exception stop) {
            // the result's delivery to the page (BaseFragment.onServerResponse) reads hidden values
        }
    }

    private static void waitFor(PDFView view, int pageCount) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (!results().isEmpty() || (view.isOpenCompleteDone() && view.getPDF().getPageCount() == pageCount)) return;
            Thread.sleep(10);
        }
    }

    private static Button navButton(ViewGroup view, int which) {
        List<Button> buttons = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof Button) buttons.add((Button) view.getChildAt(i));
        }
        return buttons.get(which);
    }

    @Test
    public void opensFirstMovesToSecondAndAgreeAnswersWithBothRead() throws Exception {
        PDFView view = open(TermsServer.json(server.url("terms.pdf"), server.url("privacy.pdf")));
        waitFor(view, 3);
        assertEquals(3, view.getPDF().getPageCount());

        navButton(view, 1).performClick();
        waitFor(view, 1);
        assertEquals(1, view.getPDF().getPageCount());
        assertFalse(navButton(view, 1).isEnabled());

        fragment.getView().findViewById(R.id.agree_btn).performClick();
        idle();
        JSONObject result = new JSONObject(results().get(0));
        assertEquals("G", result.getString("result"));
        JSONObject read = result.getJSONArray("read_docs").getJSONObject(0);
        assertEquals("P1", read.getString("product_id"));
        assertEquals("[\"D1\",\"D2\"]", read.getJSONArray("docs").toString());
    }

    @Test
    public void missingDocumentAnswersOpenFail() throws Exception {
        PDFView view = open(TermsServer.json(server.url("missing.pdf"), server.url("privacy.pdf")));
        waitFor(view, -1);
        assertEquals("[open fail]", results().toString());
        assertFalse(view.isOpenCompleteDone());
    }
}
