/*
 * Shows a PDF passed in the fragment arguments and sends a result back to the host activity under
 * the page id and the activity's callback key. The result JSON always holds the caller's callback
 * id; when the viewer's finish callback fires, it also holds that callback's value under "data".
 * With no PDF data, the result is sent as soon as the activity is created. The viewer is closed
 * when the fragment detaches.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;

import org.json.JSONException;
import org.json.JSONObject;

import udk.android.ezpdf.kbpdfviewer.Pdfviewer;
import udk.android.util.LogUtil;

import unnamed.BaseFragment;

public class PdfViewerFragment extends BaseFragment  {

    private final String className = this.getClass().getSimpleName();
    private View mView;
    private Bundle mBundle;

    private String mPdfData;
    /**
     * The result sent to the activity; onCreate adds the callback id and the finish callback adds
     * "data".
     */
    private JSONObject mResultJson;
    private String mCallbackId;

    public Pdfviewer mPdfViewer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBundle = getArguments();

        //call back Id 받기
        mCallbackId = mBundle.getString("extra_call_back_id");
        mPdfData = mBundle.getString("pdfData");

        // The callback id is stored before any viewer exists, so even an immediate result carries
        // it.
        mResultJson = new JSONObject();
        try {
            //call back Id mResultJson 에 담기
            mResultJson.put("extra_call_back_id",mCallbackId);
        }catch (JSONException e){
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.pdf_viewer, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(!TextUtils.isEmpty(mPdfData)){
            mPdfViewer = new Pdfviewer(getActivity2());
            // The root of pdf_viewer is cast to LinearLayout, so that layout's root must be one.
            LinearLayout ll = (LinearLayout)mView;
            ll.addView(mPdfViewer);
            mPdfViewer.initPDFViewer(getActivity2(), mPdfData);
            mPdfViewer.setOnFinishclickListener(new Pdfviewer.OnFinishclickCallback() {
                @Override
                public void onResult(String value) {
                    LogUtil.d(className, "Pdf Result : " + value);
                    try {
                        // The viewer's value is stored under "data", and the send is posted
                        // through the handler.
                        mResultJson.put("data", value);
                    } catch (JSONException ignored) {}
                    m_handler.sendEmptyMessage(0);
                }
            });
        }else{
            // No PDF data: send the result right away.
            m_handler.sendEmptyMessage(0);
        }


    }

    @Override
    public void restoreState(Bundle state) {
    }


    @Override
    public void onDetach() {
        super.onDetach();

        // mPdfViewer stays null when there was no PDF data, so the check avoids closing a viewer
        // that was never made.
        if(mPdfViewer != null ) {
            mPdfViewer.closePdfViewer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the fragment.
     */
    private final Handler m_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Sends the same mResultJson whether or not "data" was set.
            getActivity2().sendResult(getPageId(), mResultJson, getActivity2().getCallbackKey());
        }
    };

}
