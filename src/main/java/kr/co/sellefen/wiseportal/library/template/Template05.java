/*
 * Shows a menu page as a list and turns a tap on an item into an action. The list rows come from
 * the shared template model. The click listener reads action and submit strings from the content
 * data and builds the value to send. It may then send a packet to the server or play DTMF, and
 * finally moves to the next template, places a call, opens the camera or starts a barcode scan.
 * State passes through getBaseInstance() and wiseInstance: current and next template names, the
 * data XML name, the accumulated send data and the activity-hold flag, which blocks the final
 * action step when set. From Android M on, the camera opens only after a runtime permission
 * request, whose result either opens the camera or closes the service.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.barcode.integration.IntentIntegrator;
import kr.co.sellefen.wiseportal.library.common.TransparentProgressDialog;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

/**
 * 메뉴 형식의 페이지를 보여주는 Template 이다.
 */
public class Template05 extends BaseTemplate {

	/** Debug */
	private static final String TAG = "Template05";
	
	/** 리스트를 만들어주기 위한 데이터를 가지고 있다. */
    private ArrayList<String[]> listResult;
    
    /**
     * Set to this activity by templateInit and passed to IntentIntegrator.initiateScan from the
     * inner click listener, where this would mean the listener.
     */
    private Activity act;
    
    /**
     * 화면을 그려준다.
     */
	@Override
	public void displayTempalte() {
		// View id 1 is looked up in the layout installed by templateInit; the cast requires that
		// view to be a LinearLayout.
		LinearLayout layout = (LinearLayout)getBaseInstance().getTotalLayout().findViewById(1);
		
		// 컨텐츠 데이터를 가져온다.
		listResult = getBaseInstance().getXmlModel().getListItemArrayContentsList();
		
		// The shared data list is created empty when missing, so the display helper always
		// receives a non-null list.
		if(getBaseInstance().getDataList() == null){
			// DataList 데이터가 없으면 생성한다.
			getBaseInstance().setDataList(new ArrayList<String>());
		}

		// 화면 보여주기
		ListView list = WMCommonUtil.setDisplayTemplate05(
												baseContext, 
												layout, 
												getBaseInstance().getXmlModel(), 
												getBaseInstance().getSiteDir(),
												mClickListener, 
												getBaseInstance().getDataList(), 
												getBaseInstance().isDataXmlFlg());
		
		// Scrollbars stay visible instead of fading, and item taps go to
		// ListViewItemClickListener, which reads the listResult captured above.
		list.setScrollbarFadingEnabled(false);
		list.setOnItemClickListener(new ListViewItemClickListener());
	}

	  /**
     * 리스트의 아이템 클릭리스너
     */
    private class ListViewItemClickListener implements AdapterView.OnItemClickListener{
        /**
         * 리스트 뷰의 아이템을 클릭을 하면 동작하는 method
         * 
         * Param View view : 클릭된 아이템의 view
         *             int position : 리스트 뷰의 position
         */
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
        		
        		// Only the first entry of listResult is read; the tapped position is used later
        		// for the send value. Index 6 holds the action string, 7 the submit string, 5 the
        		// DTMF code and 8 the data XML name, so the entry needs at least nine elements.
        		String[] actionArrayData = listResult.get(0);
        		WiseLog.i(TAG, "onItemClick() => list action Data : " + actionArrayData[6]);
        		
        		// The whole action flow runs only when WMCommonUtil.getService yields text that
        		// parses as true; otherwise the tap just clears the button-click flag at the end.
        		if(Boolean.parseBoolean(String.valueOf(WMCommonUtil.getService(baseContext)))){
                    // 서비스가 살아있는지 확인 한다.
        			
        			// action 후 데이터
        			String actionData = actionArrayData[6];
        			// submit 관련 데이터
        			String deviceData = actionArrayData[7];

        			WiseLog.i(TAG, "onItemClick() => action data = " + actionData + " || submit data = " + deviceData);
        			
        			// 값 초기화
        			String actionKind = actionData;
        			// With no parsed submit data, submitTarget stays empty, so neither the server
        			// nor the local branch runs; actionKind keeps the raw action string until
        			// parsed.
        			String submitTarget = "";
        			String submitData = "";
        			String nextTemplateXml = "";
        			String sendData = "";
        			String dtmf = "";
        			// An action string not starting with close or empty is split on backticks into
        			// kind and argument, e.g. move`menu02.xml gives actionKind move and
        			// nextTemplateXml menu02.xml. The -1 limit keeps trailing empty fields, and
        			// the prefix check needs at least five characters.
        			if(WMPCommon.isNotEmpty(actionData) && 
        					!actionData.substring(0, 5).equals("close") && 
        					!actionData.substring(0, 5).equals("empty")) {

        				// 액션 데이터가 있음....
        				String [] actionDatas = actionData.split("`", -1);
        				actionKind = actionDatas[0];
        				nextTemplateXml = actionDatas[1];

        				WiseLog.i(TAG, "onItemClick() => actionKind : " + actionKind + " || actionData : " + nextTemplateXml);
        			}
        			
        			// Submit data is split the same way into target and kind, e.g. server`data
        			// gives submitTarget server and submitData data; a string starting with empty
        			// leaves both blank.
        			if(WMPCommon.isNotEmpty(deviceData) && 
        					!deviceData.substring(0, 5).equals("empty")) {

        				// 디바이스 데이터가 있음...
        				String [] deviceDatas = deviceData.split("`", -1);
        				submitTarget = deviceDatas[0];
        				submitData = deviceDatas[1];

        				WiseLog.i(TAG, "onItemClick() => submitTarget : " + submitTarget + " || submitData : " + submitData);
        			}
        			
                    // 현재 페이지 Data.xml 값을 만들어 준다.
                    wiseInstance.setNowTemplateXml(getBaseInstance().getRequestFileName());
        			
        			// 다음 xml 값 체크
        			if(actionKind.equals("empty")){
            			// Only an action of exactly empty reaches this, because the split above
            			// skipped it; clearing nextTemplateXml means no next page is queued.
            			nextTemplateXml = "";
            		}
        			// 다음 xml - nextTemplateXml 값 설정
        			wiseInstance.setNextTemplateXml(nextTemplateXml);
        			
        			// 각 버튼마다 해당 DataXml 값이 있다면 만들어 놓는다.
                    String btnDataXml = actionArrayData[8].replace("Data", getBaseInstance().getPhoneNumber());
                    // Every occurrence of Data in the button's data XML name is replaced by the
                    // phone number, so Data.xml becomes the phone number followed by .xml.
                    wiseInstance.setDataXml(btnDataXml);

    				WiseLog.i(TAG, 
    						"onItemClick() => nowTemplateXml = " + getBaseInstance().getRequestFileName() + 
        					" || nextTemplateXml = " + nextTemplateXml + 
        					" || dataXml : " + btnDataXml);
    				
                    // 값을 설정한다.
                    setSendDataValue();
                    
                    // 값을 가져온다.
	            	String sendDataValue = getSendDataValue();
	            	// The value set by setSendDataValue takes priority; the fallback below applies
	            	// only when it is null.
	            	sendData = sendDataValue;
	            	
	            	// Fallback order: the code_data entry at the tapped position if present, else
	            	// the position itself. The position is one-based in IVR state (row 0 sends 1)
	            	// and zero-based otherwise. If that still yields empty text, the original
	            	// sendDataValue is restored.
	            	if(WMPCommon.isNull(sendData)){

	            		// 데이터가 비어있는 경우 최종 index를 체크한다.
	            		if(getBaseInstance().getCodeDateList() != null && 
	            				!Boolean.parseBoolean(String.valueOf(WMCommonUtil.isListDataEmpty(getBaseInstance().getCodeDateList(), position)))){

	            			// code_data 에 position 데이터가 있는 경우
	            			// codeData 값을 가져온다.
	            			sendData = getBaseInstance().getCodeDateList().get(position);

	            		} else {
	            			if(getBaseInstance().getAppState().equals("IVR")){
	            				sendData = String.valueOf(position+1);
	            			} else {
	            				sendData = String.valueOf(position);
	            			}
	            		}

	            		if(!WMPCommon.isNotEmpty(sendData)) {
	            			sendData = sendDataValue;
	            		}
	            	}
	            	
	            	// 데이터가 처리 되었는지 확인한다.
					if(WMPCommon.isNotNull(sendData)){

						// A non-null value is appended under the service code, and sendData is
						// replaced by the accumulated total from wiseInstance, so the packets
						// below carry every value gathered so far.
						WiseLog.i(TAG, "onItemClick() =>  data process : " + sendData);
						
						// 데이터이면 데이터를 더해준다.
						appendData(getBaseInstance().getServiceCode(), sendData);
						
						// data 정리
						sendData = wiseInstance.getTotalSendData();
					}
	            	
					WiseLog.i(TAG, 
							"onItemClick() => inputCk : " + getBaseInstance().isInputCk() + 
							" || Template ID : " + getBaseInstance().getXmlModel().getTemplateId() + 
							" || appState : " + getBaseInstance().getAppState());

                    // 서버로 데이터를 보내는 경우 
                    if(submitTarget.equals("server")){

                    	// netSendData stays empty when the app state is none of STANDALONE, IVR or
                    	// AGENT, and is still passed to sendPacketMsg.
                    	String netSendData = "";
                    	if(submitData.equals("data") && WMPCommon.isNotEmpty(sendData)) {
	                    		
							// Hold is set before input validation, so a data submit with a value
							// blocks the page move below whether the packet is sent or the input
							// prompt is shown.
							wiseInstance.setActivityHold(true); // wait
	                        
                            // 데이터 폼 검사를 한다.
                            if(getBaseInstance().isInputFlg() && getBaseInstance().isInputCk()) {
                            	Toast.makeText(getApplicationContext(), "값을 입력해 주십시오.", Toast.LENGTH_SHORT).show();       
                            }else{
                            	
                                // Every packet gets the phone number first and sendData last:
                                // STANDALONE passes 1, C, 1 plus the service code and data XML
                                // name, IVR passes 1, B, 2 and AGENT passes 1, D, 1. The
                                // accumulated send data is cleared only after a send, so values
                                // keep adding up across taps until then.
                                WiseLog.i(TAG, "onItemClick() => send Data => submitTarget = " + submitTarget + " || submitData = " + submitData + " || sendData = " + sendData);
                                
        	            		// 서버로 데이터 전송....
        						if(getBaseInstance().getAppState().equals("STANDALONE")){

            						// 자동 통화 전화 연결
        							netSendData = String.valueOf(WMCommonUtil.makePacket(getBaseInstance().getPhoneNumber(), 
        									"1", 
        									"C", 
        									"1", 
        									getBaseInstance().getServiceCode(), 
        									btnDataXml, 
        									sendData));

        						} else if(getBaseInstance().getAppState().equals("IVR")){

        							// 응답 전화
        							netSendData = String.valueOf(WMCommonUtil.makePacket(getBaseInstance().getPhoneNumber(), 
        									"1", 
        									"B", 
        									"2", 
        									sendData));

        						} else if(getBaseInstance().getAppState().equals("AGENT")){

        							// agent data
        							netSendData = String.valueOf(WMCommonUtil.makePacket(getBaseInstance().getPhoneNumber(), 
        									"1", 
        									"D", 
        									"1", 
        									sendData));
        						}

        	            		// 데이터 전송 시작....
        	            		sendPacketMsg(netSendData);
        	            		
        	            		// 데이터 초기화
        	            		wiseInstance.initTotalSendData();
                            }
                            
						} else if(submitData.equals("dtmf")){

	                            // action에 dtmf 데이터가 있는 경우... 
	                        	dtmf = actionArrayData[5];
	                        	// dtmf 데이터가 없으면 index 를 붙인다.
	                        	if(WMPCommon.isEmpty(dtmf)){
	                            	// Without a DTMF code on the item, the tone is the code_data
	                            	// entry at the tapped position or else the one-based position,
	                            	// e.g. the third row sends 3.
	                            	if(getBaseInstance().getCodeDateList() != null && 
	                        				!Boolean.parseBoolean(String.valueOf(WMCommonUtil.isListDataEmpty(getBaseInstance().getCodeDateList(), position)))){

	                            		// positon에 데이터가 있는 경우...
	                        			// codeData 값을 가져온다.
	                                	dtmf = getBaseInstance().getCodeDateList().get(position);
	                        		} else {
	                    				dtmf = String.valueOf(position+1);
	                        		}
	                        	}

	                            // DTMF goes out as a 1, B, 1 packet without touching the hold
	                            // flag, so a move or other action can still follow in the same
	                            // tap.
	                            WiseLog.i(TAG, "onItemClick() => send DTMF Data => submitTarget = " + submitTarget + " || submitData = " + submitData + " || dtmf = " + dtmf);
	            				
	        					// dtmf 재생한다.
	                        	netSendData = String.valueOf(WMCommonUtil.makePacket(getBaseInstance().getPhoneNumber(), 
	                        			"1", 
	                        			"B", 
	                        			"1", 
	                        			dtmf));

	        					// 데이터 전송 시작....
	        					sendPacketMsg(netSendData);
	                        }
            			
            			// A progress dialog is shown for data and file submits once the server
            			// branch has run; for file, no packet is built here.
            			if(submitData.equals("data") || 
            					submitData.equals("file")){
    						// progress 를 생성
            				getBaseInstance().setProgress(
            				        TransparentProgressDialog.show(
            				                Template05.this, 
            				                "", 
            				                "", 
            				                true, 
            				                true, 
            				                null));
            			}
                    	
                    } else if(submitTarget.equals("local")){
                        
                        // Local data submits only validate input: a failed check shows the prompt
                        // and holds the activity, so the page does not move.
                        if(submitData.equals("data") ){

                            // 로컬로 데이터 만들기....

                            // 데이터 폼 검사를 한다.
                            if(getBaseInstance().isInputFlg() && getBaseInstance().isInputCk()) {
                            	Toast.makeText(getApplicationContext(), "값을 입력해 주십시오.", Toast.LENGTH_SHORT).show();
                    			wiseInstance.setActivityHold(true); // wait
                            }
                        }
                    }
                    
        			// activity 상태 확인 => hold 상태 인경우 page를 넘어가지 않는다.
        			if(wiseInstance.getActivityHold() == false){
        				// 해당 page 이동
        				if(actionKind.equals("move")){
        					
                			// page 이동....
							// xml 값이 존재하는지 확인해 준다....
    						if(Boolean.parseBoolean(String.valueOf(WMCommonUtil.isExistFile(nextTemplateXml, String.valueOf(WMCommonUtil.workPath(getBaseInstance().getSiteDir())))))){
    		
    							// 사이트 정보 가져오기
	    						SiteInfoXMLModel siteInfoXmlModel = getSiteInfoXmlModel(getBaseInstance().getSiteDir());
	    						// Without site info the tap ends here, and the return also skips
	    						// clearing the button-click flag at the end.
	    						if(siteInfoXmlModel == null) return;
    		
	                            // The next page is opened by starting the app's own
	                            // TEMPLATE_SERVICE with the session values and the site's IP and
	                            // update port, not by starting an activity directly.
	                            Intent intent = new Intent(getPackageName() + ".TEMPLATE_SERVICE");  //인텐트 생성.
	                            intent.setPackage(getPackageName());
	                            intent.putExtra("PHONE_NUMBER", getBaseInstance().getPhoneNumber());
	                            intent.putExtra("REQUEST_FILE_NAME", nextTemplateXml);
	                            intent.putExtra("APP_STATE", getBaseInstance().getAppState());
	                            intent.putExtra("SITE_DIR", getBaseInstance().getSiteDir());
	                            intent.putExtra("DATA_FLG", getBaseInstance().isDataXmlFlg());
	                            intent.putExtra("DATA_FILE_NAME", getBaseInstance().getDataFileName());
	                            // 사이트 접속 정보
	                            intent.putExtra("SITE_IP", siteInfoXmlModel.getSiteIp());
	                            intent.putExtra("SITE_UPDATE_PORT", siteInfoXmlModel.getSiteUpdatePort());
	                            WMCommonUtil.startService(getApplicationContext(), intent);    //서비스 시작
	        							    							
    							wiseInstance.setActivityHold(false);
	        							
							} else {
								// page 없음...
	                            Toast.makeText(
	                                    getApplicationContext(), 
	                                    "해당페이지가 존재하지않습니다. \n" +
	                                    "종료후 업데이트파일을 다시 받아 주세요.", 
	                                    Toast.LENGTH_LONG).show();
	                            // A missing page file ends the tap early, leaving the button-click
	                            // flag unchanged.
	                            return;
							}
        						
        				} else if(actionKind.equals("tel")){
                			// 전화연결
	        				if(getBaseInstance().getAppState().equals("STANDALONE")){
	        					// Calls are placed only in STANDALONE state, dialing the argument
	        					// after the backtick (tel`1234 dials 1234); the call intent
	        					// carries APP_STATE IVR and RETURN_FLG false.
	        					Uri number = Uri.parse("tel:" + nextTemplateXml);
	        					Intent callIntent = new Intent(Intent.ACTION_CALL, number);
	        					callIntent.putExtra("RETURN_FLG", false);
	        					callIntent.putExtra("APP_STATE", "IVR");
	        					startActivity(callIntent);
	        				} else {
	                            Toast.makeText(
	                                    getApplicationContext(), 
	                                    "죄송합니다. 통화중 전화연결은 할 수 없습니다.", 
	                                    Toast.LENGTH_LONG).show();
	        				}
        					
        				} else if(actionKind.equals("camera")){
                			// 카메라 연결
                			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                				// From Android M on, the camera opens only after the runtime
                				// CAMERA permission is checked; older versions call it directly.
                				setCheckDeviceVersion();
                			} else {
                				callCamera();
                			}
        				} else if(actionKind.equals("barcode")){
                            // 바코드 스캔
        					IntentIntegrator.initiateScan(act);
        				}
        			}
        			
                }

        	// 버튼 클립 동작 제거...
        	getBaseInstance().setButtonClickCk(false);
        }
    }

	/**
	 * Installs the default layout whose view id 1 displayTempalte fills, records template id 5 and
	 * stores this activity for the barcode scan.
	 */
	@Override
	public void templateInit() {
		
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		
		getBaseInstance().setTemplateId("5");
		
		act = this;
	}
	
    /**
     * @brief Camera 호출 및 리턴 값 
     */
    private void callCamera() {
    	// 사진 이름 생성
    	String fileName = "photo_" + WMCommonUtil.currentSimpleDateFormat("yyyyMMddHHmmss") + ".jpg";
    	// The file name embeds the current time to the second (photo_, then yyyyMMddHHmmss, then
    	// .jpg); the URI points to that name inside the wisemobile folder under
    	// WMConst.STORAGE_PAHT.
    	getBaseInstance().setPhotoImgName(fileName);
    	// 사진 경로 설정
    	getBaseInstance().setImageUri(Uri.fromFile(new File(String.format("%s%s/", WMConst.STORAGE_PAHT, "/wisemobile"), getBaseInstance().getPhotoImgName())));
    	    	
    	// 카메라 연결
		Intent intent = new Intent(); 
		// The camera is whatever activity matches the app's own CAMERA action; it receives the
		// output URI as OUT_PUT, and its result comes back with request code 65503.
		intent.setAction(getPackageName() + ".CAMERA");
    	intent.putExtra("OUT_PUT", getBaseInstance().getImageUri());
    	startActivityForResult(intent, 65503);
    }
    
    /**
     * 
     * 카메라 권한 확인
     * 
     * 권한이 없으면 권한을 요청하고, 있으면 카메라를 호출한다.
     */
    @TargetApi(Build.VERSION_CODES.M)
	private void setCheckDeviceVersion() {
    	// Request code 1 ties the permission reply to onRequestPermissionsResult, which opens the
    	// camera when access is granted.
    	if(checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
    		
    		requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    		
    	} else {
    		callCamera(); // 카메라 호출
    	}
    }
    
    /**
     * 
     * 권한체크
     * 
     * 카메라 권한 허가 : 카메라 호출
     * 카메라 권한 거부 : 서비스 종료
     */
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    	
    	Log.e(TAG, "onRequestPermissionsResult() => requestCode : " + requestCode);
    	boolean flag = false;
    	
    		switch (requestCode) {
    		
		    	// Only request code 1 is handled. The loop overwrites flag on each result, so the
		    	// last entry decides: a grant opens the camera, while a denial or an empty result
		    	// array calls setCloseSmartARs.
		    	case 1 : {
		    		if(grantResults.length != 0) {

		    			// 마지막 결과로 허용 여부를 판단한다.
		    			for(int i=0; i<grantResults.length; i++){
		    				Log.e(TAG, "onRequestPermissionsResult() => permission : " + permissions[i] + " || result : " + grantResults[i]);
		    				if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
		    					// 허용
		    					flag = true;
		    				} else {
		    					// 거부..
		    					WiseLog.e(TAG, "onRequestPermissionsResult() => Cause = "+permissions[i]+" denied");
		    					flag = false;
		    				}
		    			}

		    			if(flag){
    			    			// 카메라 재 호출
    			        		callCamera();
		    			} else { 			
		    				WiseLog.e(TAG, "onRequestPermissionsResult() => Cause = permission denied || result : close WMService");
		    				getBaseInstance().setCloseSmartARs();
		    			}
		    		} else {
		    			WiseLog.e(TAG, "onRequestPermissionsResult() => Cause = grantResults.lengh == 0 || result : close WMService");
		    			getBaseInstance().setCloseSmartARs();
		    		}
		    	}
		    	break;
				default :
					break;
    		}
    	
    	}
}
