/*
 * Shows DTMF entries as code-and-name rows, narrows them with a text filter, and sends a packet
 * over the shared socket when a row is tapped. The constructor keeps the caller's list as the
 * displayed list and copies it into arraylist as the full set. filter rebuilds the displayed list
 * in place from that copy, and getView reuses row views through ViewHolder. An entry whose code is
 * "-1" serves as a placeholder that shows no code and does nothing on tap. A tap stores a new
 * progress dialog in progress, and dismissProgress closes whichever dialog is stored there.
 */
package kr.co.sellefen.wisemobile.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.common.TransparentProgressDialog;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;

/**
 * Adapter for listview
 *
 */
public class ListViewAdapter extends BaseAdapter{

	Context mContext;
	/**
	 * The caller's own list object, so the clear and add calls in filter also change the list the
	 * caller passed in.
	 */
	private List<DTMF> code_list = null;
	private ArrayList<DTMF> arraylist;
	LayoutInflater inflater;
	String TAG = ListViewAdapter.class.getSimpleName();
	TransparentProgressDialog progress = null;
	
	public ListViewAdapter(Context context, List<DTMF> code_list, TransparentProgressDialog progress) {
		mContext = context;
		this.code_list = code_list;
		this.progress = progress;
		inflater = LayoutInflater.from(mContext);

		// Copy of the full list taken at construction; filter always rebuilds code_list from this
		// copy, never from code_list itself.
		this.arraylist = new ArrayList<DTMF>();
		this.arraylist.clear();
		this.arraylist.addAll(code_list);
	}
	
	public void dismissProgress(){
		if(progress != null){
			progress.dismiss();
		}
	}

	public class ViewHolder {
		TextView tv_code_name;
		TextView tv_code;
		LinearLayout lin_list;
	}


	/**
	 * An empty query restores every entry. Otherwise only entries whose getDtmfMix contains the
	 * query as a case-sensitive substring are kept. A null query throws on length().
	 */
	public int filter(String charText) {
		code_list.clear();
		if (charText.length() == 0) {
			code_list.addAll(arraylist);
		} 
		else 
		{
			for (DTMF wp : arraylist)
			{
				if (wp.getDtmfMix().contains(charText)) 
				{
					code_list.add(wp);
				}
			}

			// No match: show a single placeholder entry
			if(code_list.size() == 0){
				// Placeholder row with code "-1", so a non-empty query with no matches returns 1,
				// not 0.
				DTMF mdtmf = new DTMF("\ufffd\ufffd\u0238\ufffd\u01f4\ufffd \ufffd\u06b5\u5c2a\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.","-1","");
				code_list.add(mdtmf);
			}
		}
		// Without this call the list view keeps drawing the old rows after code_list changes.
		notifyDataSetChanged();
		return code_list.size();
	}


	@Override
	public int getCount() {
		return code_list.size();
	}

	@Override
	public DTMF getItem(int position) {
		return code_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder vh;
		View rowView = convertView;

		if (convertView == null) {
			vh = new ViewHolder();
			// Layout and view ids are looked up by name against the application package at run
			// time instead of through compiled R constants.
			rowView = inflater.inflate(WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(), "layout", "d_listview_item"), null);
			vh.lin_list = (LinearLayout) rowView.findViewById(WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(), "id", "lin_list"));
			vh.lin_list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, WMCommonUtil.dipToPixel(mContext,50)));
			vh.tv_code = (TextView) rowView.findViewById(WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(), "id", "tv_code"));
			vh.tv_code_name = (TextView) rowView.findViewById(WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(), "id", "tv_code_name"));
			vh.tv_code.setTypeface(Typeface.MONOSPACE);
			vh.tv_code_name.setTypeface(Typeface.MONOSPACE);
			
			rowView.setTag (vh);
		}
		else
		{
			vh = (ViewHolder) convertView.getTag();
		}

		// A placeholder row leaves the code column blank and shows only its name.
		if(code_list.get(position).getDtmfCode().equals("-1")){
			vh.tv_code.setText("");
		}else{
			vh.tv_code.setText(code_list.get(position).getDtmfCode());
		}
		vh.tv_code_name.setText(code_list.get(position).getDtmfNmae());
		
		// The click handler reads the code from this tag, so a recycled row always sends the code
		// of the entry it currently shows.
		vh.lin_list.setTag(code_list.get(position).getDtmfCode());
		vh.lin_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!v.getTag().toString().equals("-1")){
					// The progress field is replaced by the new dialog, so dismissProgress closes
					// the most recent one.
					progress = TransparentProgressDialog.show(mContext, "", "", true, true, null);
					// The tapped row's code is the last argument to makePacket, after the phone
					// info.
					String mSendMsg = WMCommonUtil.makePacket(WMPCommon.getPhoneInfo(mContext),"1","B","1",v.getTag().toString());
					sendPacketMsg(mSendMsg);
				}
			}
		});
		return rowView;
	}
	
	/**
	 * Sending information server using socket connection
	 * @param mSendMsg packet to send
	 */
	public void sendPacketMsg(String mSendMsg){
		WiseMobileSocket sockStr = new WiseMobileSocket();
		
		// If the socket check fails, ConnectErrorActivity opens instead of sending; NEW_TASK lets
		// the start succeed even when mContext is not an Activity.
		if(!sockStr.WVsock(BaseTemplateExecute.wiseInstance.getWiseSocket())){
			Intent i = new Intent(mContext, ConnectErrorActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
			mContext.startActivity(i);
		}else{
			try {
				
				WiseLog.e(TAG, "sendPacketMsg " + mSendMsg);
				
				sockStr.TCP_Send(mContext.getApplicationContext(), mSendMsg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
