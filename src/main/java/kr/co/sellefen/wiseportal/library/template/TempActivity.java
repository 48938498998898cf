/*
 * Runs a test screen where tapping an edit field opens the NFilter keypad and writes its result
 * back into that field. onCreate inflates the screen layout by resource name and then calls
 * nFilterInit. nFilterInit configures the shared NFilter instance, adds the two keypad views to
 * the test1 container and attaches the click listener to edit1. Each tap registers a new result
 * callback bound to the tapped view, so nFilterResult writes into the field that opened the
 * keypad. For three focus codes nFilterResult clears a temporary field and closes the keypad;
 * otherwise it writes masked or dummy text and a tag.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melvivio.nfilter.NFilter;
import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;

import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;

public class TempActivity extends Activity{
    EditText edittext1;

    /**
     * Created in nFilterInit and read by the click listener and nFilterResult; it stays null until
     * nFilterInit runs.
     */
    private NFilter nfilter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout id is resolved at runtime from its type and name in the app package through
        // WMPCommon.
        View view = inflater.inflate(WMPCommon.getResourseIdByName(getPackageName(), "layout", "layout_nfilter_test"), null);
        
        setContentView(view);
        // nFilterInit looks up views by id, so it has to run after setContentView.
        nFilterInit();
    }
    public void nFilterInit(){
        // The listener reads nfilter only when a click arrives, and it is attached to edit1 only
        // after nfilter is assigned below.
        View.OnClickListener mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // If the keypad is showing it is closed, and otherwise the field is cleared; in
                // both cases the code below goes on to reopen the keypad.
                if (nfilter.isNFilterViewVisibility() == View.VISIBLE)
                    nfilter.nFilterClose(View.GONE);
                else
                    ((EditText)v).setText("");

                nfilter.setMaxLength(4);

                // A new callback is set on every tap so that the result goes to the view v that
                // was tapped.
                nfilter.setOnClickListener(new NFilterOnClickListener() {
                    @Override
                    public void onNFilterClick(NFilterTO result) {
                        nFilterResult(result, v);
                    }
                });
                // This is the same keypad-type constant that nFilterResult compares against to
                // choose nf_num_tmp_editText.
                nfilter.onViewNFilter(-2516352365369848050L);
            }
        };
        nfilter = new NFilter(this);
        // The key and the layout sizes are set once, before any keypad is shown;
        // setPlainDataEnable(true) lets results carry plain data, whose length nFilterResult uses
        // for masking.
        nfilter.setPublicKey("MDIwGhMABBYCBU6ksymfH7Zs6rDLj9e+OHJE5dnCBBT0zg3Hr1ij/2f0xdeIPeIQ8/DhIQ==");
        nfilter.setNextButtonLayout(45, 45);
        nfilter.setPreButtonLayout(45, 45);
        nfilter.setTopToolbarHeight(50);
        nfilter.setEditViewHeight(40);
        nfilter.setEditTextParam(60, 60, 0);
        nfilter.setCustomEditViewLayout("null");
        nfilter.setEditViewSize(0);
        nfilter.setDoneButtonLayout(60, 35);
        nfilter.setNumKeyPadButtonHeight(60);
        nfilter.setPlainDataEnable(true);
        
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View numberView = inflater.inflate(WMPCommon.getResourseIdByName(getPackageName(), "layout", "d_nfilter_num_key_view"), null); //"d_nfilter_num_key_view" : layout file name
        View charView = inflater.inflate(WMPCommon.getResourseIdByName(getPackageName(), "layout", "d_nfilter_char_key_view"), null); //"d_nfilter_char_key_view" : layout file name
        
        // A null view is only logged here, and both views are still passed to addView below.
        if(numberView == null){
        	WiseLog.d("WMP", "numberView null");
        }
        if(charView == null){
        	WiseLog.d("WMP", "charView null");
        }
        
        // test1 and edit1 come from the layout set in onCreate.
        LinearLayout layout = (LinearLayout) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id","test1"));
        layout.addView(numberView);
        layout.addView(charView);
        
        edittext1 = (EditText) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "edit1"));
        edittext1.setOnClickListener(mClickListener);
    }

    /**
     * The keypad-type constant selects nf_num_tmp_editText, and any other type selects
     * nf_char_tmp_editText.
     */
    public void nFilterResult(NFilterTO nFilterTO, final View v){
        if(nFilterTO.getFocus() == 660169175562888022L) {
			if(nFilterTO.getKeyPadType() == -2516352365369848050L){
				EditText editText = (EditText) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "nf_num_tmp_editText"));
				editText.setText("");
			}else{
				EditText editText = (EditText) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "nf_char_tmp_editText"));
				editText.setText("");
			}
			// In these three branches the tapped field v keeps its current text.
			nfilter.nFilterClose(View.GONE);
        }else if(nFilterTO.getFocus() == 7265331176354107495L) {
			if(nFilterTO.getKeyPadType() == -2516352365369848050L){
				EditText editText = (EditText) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "nf_num_tmp_editText"));
				editText.setText("");
			}else{
				EditText editText = (EditText) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "nf_char_tmp_editText"));
				editText.setText("");
			}
			nfilter.nFilterClose(View.GONE);
        }else if(nFilterTO.getFocus() == -5743565934200411539L) {
			if(nFilterTO.getKeyPadType() == -2516352365369848050L){
				EditText editText = (EditText) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "nf_num_tmp_editText"));
				editText.setText("");
			}else{
				EditText editText = (EditText) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "nf_char_tmp_editText"));
				editText.setText("");
			}
			nfilter.nFilterClose(View.GONE);
        }else{
            // When encrypted data is present, the tapped field shows a mask and stores the
            // encrypted data as its tag.
            if(nFilterTO.getEncData() != null){
                EditText editText;
                if (nFilterTO.getKeyPadType() == -2516352365369848050L){
                    editText = (EditText) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "nf_num_tmp_editText"));
                } else{
                    editText = (EditText) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "nf_char_tmp_editText"));
                }
                if(nFilterTO.getPlainData() != null){
                    EditText currentView = (EditText)v;
                    // One black circle is added per plain character, so a plain length of 4 gives
                    // four circles and 0 gives an empty string.
                    StringBuilder buff = new StringBuilder("");
                    int len = nFilterTO.getPlainLength();
                    for (int i = 0; i <len; i++){
                        buff.append("\u25cf");
                    }
                    currentView.setText(buff.toString());
                    editText.setText(buff.toString());
                    currentView.setTag(nFilterTO.getEncData());
                    WiseLog.i("WMP", " nFilterTO.getEncData()  null : "+nFilterTO.getEncData());
                }else{
                    EditText currentView = (EditText)v;
                    // Without plain data, the dummy data is shown in both fields instead of
                    // circles.
                    currentView.setText(new String(nFilterTO.getDummyData()));
                    editText.setText(new String(nFilterTO.getDummyData()));
                    currentView.setTag(nFilterTO.getEncData());
                }
            }else{
            	WiseLog.i("WMP", " nFilterTO.getEncData()  null : "+nFilterTO.getEncData());
                EditText editText;
                if (nFilterTO.getKeyPadType() == -2516352365369848050L){
                    editText = (EditText) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "nf_num_tmp_editText"));
                } else{
                    editText = (EditText) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "nf_char_tmp_editText"));
                }
                EditText currentView = (EditText)v;
                currentView.setText(new String(nFilterTO.getDummyData()));
                editText.setText(new String(nFilterTO.getDummyData()));
                // In this case the tag holds the dummy data, not encrypted data.
                currentView.setTag(nFilterTO.getDummyData());
            }
        }
    }
}
