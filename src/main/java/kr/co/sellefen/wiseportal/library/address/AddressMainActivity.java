/*
 * Shows an address search screen and sends the chosen search to the server over the app's shared
 * socket. The user picks a province and a city or district from two spinners, picks a search
 * filter (neighbourhood, road or building) and types a keyword. The search button joins these into
 * a '#'-separated string and stores a template name on the shared WiseSingleton. It then wraps the
 * string into a packet and sends it, or opens ConnectErrorActivity when the socket check fails.
 * onCreate reads the intent extras, wires all listeners and then hides parts of the layout
 * according to a mode read from the site info. Both spinner listeners write the shared
 * stateSelectFlg, which decides whether a search may be sent.
 */
package kr.co.sellefen.wiseportal.library.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.net.Socket;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WiseMobileSocket;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.TransparentProgressDialog;
import kr.co.sellefen.wiseportal.library.common.WMCommon;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.WMSocketInterface;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

/**
 * 주소 검색 화면. 주소 검색 조건 선택, 지역 선택, 상세 주소 입력
 * 서버 소켓 통신, TCP Send
 */
public class AddressMainActivity extends Activity implements View.OnClickListener {

	/**
	 * Tag passed to every WiseLog call in this class.
	 */
	private static final String TAG = "wisemobile [ AddressMainActivity ] class";

	/** == 주소검색 레이아웃 구성 분기점==**/
	public static final int ALL_ADDRESS_SEARCH = 0;					// 시/도 선택, 시/군/구 선택 그리고 주소 검색단어 Layout 모두 표시
	/**
	 * Mode values that addressLayoutFilter compares against the number parsed from the site info.
	 */
	public static final int ADDRESS_SEARCH_WORD_NO_BUTTON = 1;	// 주소 검색단어 Layout 만 표시 (검색 조건 버튼 숨김)
	public static final int ADDRESS_SEARCH_WORD_BUTTON = 2;				// 지역 선택 Layout 숨김, 검색 조건 버튼과 주소 검색단어 Layout 표시
	public static final int ALL_ADDRESS_SEARCH_NO_SEARCH_WORD_BUTTON = 3;	// 지역 선택 Layout 표시, 검색 조건 버튼 숨김

	/** == 검색 조건 버튼 ID ==**/
	public static final int CITY_BUTTON = 0;
	/**
	 * These match the ids that onCreate gives the three filter buttons with setId, which onClick
	 * switches on.
	 */
	public static final int ROAD_BUTTON = 1;
	public static final int BUILDING_BUTTON = 2;

	/**
	 * Shared holder for the socket, address data, the next template name and the accumulated send
	 * data.
	 */
	private WiseSingleton wiseInstance;// 싱글톤

	AddressMainLayout addressMain;
	
	/**
	 * Taken from the singleton once in onCreate and checked with WVsock before each send.
	 */
	Socket socket;

	/**
	 * HIDE and CLOSE are the menu item ids that onCreateOptionsMenu adds and onOptionsItemSelected
	 * handles.
	 */
	final int HOME = 0;
	final int HIDE = 1;
	final int CLOSE = 2;
	final int SET = 3;

	/**
	 * Set by the spinner listeners; these become the first two fields of searchData.
	 */
	String stateText = "";							// 시/도 spinner value
	String cityText = "";					// 시/도/군 spinner value
	
	private Spinner state_spinner;
	private Spinner city_spinner;
	
	ArrayAdapter<CharSequence> stateAdapSpin;
	ArrayAdapter<CharSequence> cityAdapSpin;

	Button cityBtn;
	Button roadBtn;
	Button buildingBtn;
	
	ImageView searchEx;

	EditText addrSearchText;
	private Button addrSearchBtn;
	
	/**
	 * Starts as the neighbourhood filter and changes only in onClick; it is the third field of
	 * searchData and the suffix of the template name.
	 */
	private String searchFilter = "0";

	// 검색필터 (면,동:0   도로명 주소:1   빌딩이름:2)
	final String SEARCH_CITY = "0"; // 면동으로 검색 시 0 설정
	final String SEARCH_ROAD = "1"; // 도로명주소로 검색시 1 설정
	final String SEARCH_BUILDING = "2"; // 빌딩이름으로 검색시 2 설정

	// swicth시에 사용할 case 변수
	final int ALL = 0;
	/**
	 * changeCitySpinner compares the state spinner's selected position against these, so their
	 * values must follow the item order of the addr_state array resource.
	 */
	final int GANGWON = 1;
	final int GYEONGGI = 2;
	final int GYEONGNAM = 3;
	final int GYEONGBUK = 4;
	final int GWANGJU = 5;
	final int DAEGU = 6;
	final int DAEJEON = 7;
	final int BUSAN = 8;
	final int SEOUL = 9;
	final int ULSAN = 10;
	final int INCHEON = 11;
	final int JEONNAM = 12;
	final int JEONBUK = 13;
	final int JEJU = 14;
	final int CHUNGNAM = 15;
	final int CHUNGBUK = 16;

	SharedPreferences prefs;

	/**
	 * Filled from the ADDRESS_DATA extra, or from the singleton when that extra is empty.
	 */
	String addressData = "";
	String searchData = "";

	/**
	 * Filled from intent extras in onCreate; appState is read again by onCreateOptionsMenu.
	 */
	String phoneNumber = "";
	String templateXml = "";
	String appState = "";
	String siteDir = "";

	/**
	 * When non-empty and not "local", it makes onCreate reset the singleton's send data.
	 */
	String submitData = "";

	/**
	 * Shown when a search is sent and dismissed in onPause and onStop.
	 */
	private TransparentProgressDialog progress;
	AlertDialog mAlertDialog;
	
	/**
	 * True while no usable region is selected; the search button refuses to send while it is true.
	 */
	boolean stateSelectFlg = false;

	/**
	 * Handles the three filter buttons by the ids that onCreate assigns. Each case stores the
	 * filter code, marks the pressed button "ON" with its pressed image and marks the other two
	 * "OFF". It also swaps the example image shown under the input. Any other id does nothing.
	 */
	@Override
	public void onClick(View v) {
	
		switch( v.getId() ) {
		case 0 :
			searchFilter = SEARCH_CITY; // 면동 조건 선택 시 검색 조건 선택자 셋팅  
			v.setTag("ON") ;
			v.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition1_p"));// 선택상태
			roadBtn.setTag("OFF") ;
			roadBtn.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition2_n")); // 비선택상태
			buildingBtn.setTag("OFF") ;
			buildingBtn.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition3_n")); // 비선택상태
			// The example image follows the filter, so the hint always matches what the keyword
			// should look like.
			searchEx.setImageResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_ex_input"));
			break;
			
		case 1 :
			searchFilter = SEARCH_ROAD; // 도로명 조건 선택 시 검색 조건 선택자 셋팅 
			v.setTag("ON") ;
			v.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition2_p")); // 선택상태
			cityBtn.setTag("OFF") ;
			cityBtn.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition1_n")); // 비선택상태
			buildingBtn.setTag("OFF") ;
			buildingBtn.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition3_n")); // 비선택상태
			searchEx.setImageResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_ex_input_road"));
			
			break;
			
		case 2 :
			searchFilter = SEARCH_BUILDING; // 빌딩명/아파트명 조건 선택 시 검색 조건 선택자 셋팅 
			v.setTag("ON") ;
			v.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition3_p")); // 선택상태
			cityBtn.setTag("OFF") ;
			cityBtn.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition1_n")); // 비선택상태
			roadBtn.setTag("OFF") ;
			roadBtn.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition2_n")); // 비선택상태
			searchEx.setImageResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_ex_input_building"));
			
			break;
			
		default:
			break;
			
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The whole screen is built in code by AddressMainLayout rather than inflated from XML.
		addressMain = new AddressMainLayout(this);
		
		// 해상도 XGA 일경우
		if (DisplayUtil.isXGAResolution(AddressMainActivity.this)) {
			int height = DisplayUtil.displayHeight(this);
			// Uses a 5:3 height-to-width window on XGA screens; e.g. height 1024 gives 1024/5 =
			// 204 (integer division) and 204*3 = 612 pixels wide.
			int width = (height / 5) * 3;

			getWindow().setLayout(width, height);
		}
		
		setContentView(addressMain);
		
		wiseInstance = WiseSingleton.getInstance(getApplicationContext());
		// The socket is owned by the singleton; this screen only borrows it.
		socket = wiseInstance.getWiseSocket();
		
		// Intent로 전달받은 데이타
		Intent intent = getIntent();
		phoneNumber = intent.getStringExtra("PHONE_NUMBER");
		appState = intent.getStringExtra("APP_STATE");
		siteDir = intent.getStringExtra("SITE_DIR");
		addressData = intent.getStringExtra("ADDRESS_DATA");
		submitData = intent.getStringExtra("SUBMIT_DATA");

		WiseLog.d(TAG, "=========================AddressMainActivity onCreate() start=======================");
		WiseLog.d(TAG, "phonNumber =" + phoneNumber);
		WiseLog.d(TAG, "appState =" + appState);
		WiseLog.d(TAG, "siteDir =" + siteDir);
		WiseLog.d(TAG, "addressData =" + addressData);
		WiseLog.d(TAG, "submitData =" + submitData);
		WiseLog.d(TAG, "=========================AddressMainActivity onCreate() end  =======================");
		
		// Falls back to the singleton's stored address data and then writes the result back, so
		// the singleton holds the value this screen uses.
		if (WMPCommon.isEmpty(addressData))
			addressData = wiseInstance.getAddressData();
		wiseInstance.setAddressData(addressData);

		// 싱글톤의 senddata를 초기화 한다.
		if (!wiseInstance.getAppState().equals("STANDALONE") && 
				WMPCommon.isNotEmpty(submitData) && !submitData.equals("local")) {
			// Runs only when the singleton's own app state is not "STANDALONE" and a real submit
			// target was passed.
			wiseInstance.initTotalSendData();
		}
		
		// 주소 시/도 spinner
		state_spinner = addressMain.getAddrStateSpinner();
		state_spinner.setPrompt("시/군을 선택해주세요");
		
		// 시/도 문자열 배열로 셋팅
		stateAdapSpin = ArrayAdapter.createFromResource(AddressMainActivity.this,
				WMPCommon.getResourseIdByName(getPackageName(), "array", "addr_state"),
				WMPCommon.getResourseIdByName(getPackageName(), "layout", "spinner_state_layout")); 						
		// The closed spinner uses the app's spinner_state_layout; the open list uses the platform
		// dropdown item.
		stateAdapSpin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		state_spinner.setAdapter(stateAdapSpin);
		
		// 시/도 spinner OnItemSelectedListener
		state_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				
				// 선택한 시/도 입력된 데이타를 가져옴
				String data = (String) parent.getItemAtPosition(position);
				stateText = data;
				
				// Position 0 of the state list counts as "no region chosen" and blocks the search.
				if( position == 0 ){
					stateSelectFlg = true;
				}else{
					stateSelectFlg = false;
				}
				
				// 시/도 선택에 따른 시/군 Spinner 변경
				changeCitySpinner(position);
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			
			}
		});

		// 시/군 spinner
		city_spinner= addressMain.getAddrCitySpinner();
		// 시/군 spinner 제목
		city_spinner.setPrompt("시/군/구를 선택해주세요");

		city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				
				String data = (String) parent.getItemAtPosition(position);
				
				cityText = data;
				 
				// The literal placeholder text of the city list counts as "no city chosen", so a
				// province with no city picked still blocks the search.
				if( cityText.equals("시/군/구") ){
					stateSelectFlg = true;
				}else{
					stateSelectFlg = false;
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});

		cityBtn = addressMain.getCityBtn();
		// Fixed ids 0, 1 and 2 let the shared onClick tell the buttons apart; they must stay equal
		// to the onClick case values.
		cityBtn.setId(0);
		
		roadBtn = addressMain.getRoadBtn();
		roadBtn.setId(1);
		
		buildingBtn = addressMain.getBuildingBtn();
		buildingBtn.setId(2);
		
		cityBtn.setOnClickListener(this);
		roadBtn.setOnClickListener(this);
		buildingBtn.setOnClickListener(this);

		searchEx = addressMain.getAddressSearchImage();

		addrSearchText = addressMain.getAddressEditView();
		addrSearchBtn = addressMain.getAddressSearchBtn();
		
		
		// 주소 검색
		addrSearchBtn.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					
						String searchKeyword = addrSearchText.getText().toString();
					
						// The region check comes first, so with no region chosen and an empty
						// keyword only the region message is shown.
						if( stateSelectFlg || WMPCommon.isEmpty(searchKeyword) ) {
							if( stateSelectFlg ){
								Toast.makeText(getApplicationContext(), "검색 지역을 선택해 주세요.", Toast.LENGTH_SHORT).show();
							}else{
								Toast.makeText(getApplicationContext(), "검색 데이터를 입력해 주세요.", Toast.LENGTH_SHORT).show();
							}
							return;
						}else{
							// The dialog is cancelable and stays up until the activity pauses or
							// stops.
							progress = TransparentProgressDialog.show(AddressMainActivity.this, "", "", true, true, null );
							
							// 주소 검색단어	 TCP Send 메시지 포멧
							searchData = String.format("%s#%s#%s#%s",
									stateText,  cityText, searchFilter,
									searchKeyword);
							
							// 주소검색 TemplateXml 파일명
							String nextTemplateXml = String.format("address`%s", searchFilter);
							wiseInstance.setNextTemplateXml(nextTemplateXml);
							
							// 패킷 생성
							String sendData = WMCommonUtil.makePacket(phoneNumber,
									"1", "C", "1", "999999999", "empty", searchData)
									+ "";
							
							WiseLog.i(TAG, "onClick() => sendData = " + sendData);
							WMSocketInterface socketInterface = null;

							try {
								// Creates the socket helper through its no-argument constructor by
								// reflection and uses it through the WMSocketInterface type.
								socketInterface = (WMSocketInterface) WiseMobileSocket.class.newInstance();
							} catch (InstantiationException e1) {
								e1.printStackTrace();
							} catch (IllegalAccessException e1) {
								e1.printStackTrace();
							}
							
							// socket 체크
							if (socketInterface.WVsock(socket) == false) {
								WiseLog.e(TAG, "socket == null || result = ConnectErrorActivity show");

								Intent intent = new Intent(getApplicationContext(),ConnectErrorActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
							} else {
								try {

									// Sending errors are only printed; the progress dialog stays
									// until the activity pauses or stops.
									socketInterface.TCP_Send(AddressMainActivity.this, sendData);

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							
						}
					}
		});

		// 사이트 정보의 주소 검색 레이아웃 모드 설정.
		int addressState = 0;
		SiteInfoXMLModel siteInfoXML = WMCommon.getSiteInfoXmlModel(this, siteDir);
		
		if (siteInfoXML != null) {
			
			try {
				addressState = Integer.parseInt(siteInfoXML.getSiteAddressState());
			} catch (NumberFormatException e) {
				WiseLog.makeStackTrace(TAG, e);
				WiseLog.e(TAG, " onClick() => AddressState == null");
			}
		}

		// Runs after all views are wired, so hidden containers still have their listeners
		// attached.
		addressLayoutFilter(addressState);
	}
	
	

	/** 
	 * 시/도 spinner 에 따른 시/군/구 spinner 변경 메소드
	 * @param position : 선택한 시/도 위치값
	 */
	private void changeCitySpinner( int position){
		
		int id;
		
		// Maps the state position to the array resource listing that region's cities and
		// districts.
		switch ( position ) {
			
    		// The nationwide entry gets the placeholder array, so its only choice makes the city
    		// listener keep the search blocked.
    		case ALL:{ 
    			// 전국은 임시 spinner 문자열 배열 생성
    			id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_nothing");
    		}
    		break;
				
			case GANGWON:{
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_gangwon");
			} 
			break;
				
			case GYEONGGI:{
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_gyeonggi");
			} 
			break;
			
			case GYEONGNAM:{
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_gyeongnam");
			}
			break;
			
			case GYEONGBUK:{
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_gyeongbuk");
			}
			break;
			
			case GWANGJU:{	
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_gwangju");
			}
			break;
			
			case DAEGU:{	
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_daegu");
			}
			break;

			case DAEJEON:{	
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_daejeon");
			}
			break;
			
			case BUSAN:{	
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_busan");
			}
			break;

			case SEOUL:{	
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_seoul");
			}
			break;

			case ULSAN:{	
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_ulsan");
			}
			break;
			
			case INCHEON:{	
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_incheon");
			}
			break;
			
			case JEONNAM:{	
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_jeonnam");
			}
			break;
			
			case JEONBUK:{	
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_jeonbuk");
			}
			break;
			
			case JEJU:{	
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_jeju");
			}
			break;
			
			case CHUNGNAM:{	
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_chungnam");
			}
			break;
			
			case CHUNGBUK:{	
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_chungbuk");
			}
			break;
			
			// Positions beyond the known regions also fall back to the placeholder array.
			default:{
				id = WMPCommon .getResourseIdByName(getPackageName(), "array", "addr_nothing");
			}
			break;
		}
		
		// A new adapter is built on each call, using the same item layout as the state spinner.
		cityAdapSpin = ArrayAdapter.createFromResource(AddressMainActivity.this, id, WMPCommon .getResourseIdByName(getPackageName(), "layout", "spinner_state_layout"));
		cityAdapSpin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		city_spinner.setAdapter(cityAdapSpin);
		
	}

	/**
	 * 사이트 정보의 주소 검색 모드값에 따른 layout 정리.
	 * ALL_ADDRESS_SEARCH :0 전체 주소 검색 layout 그대로 사용
	 * ADDRESS_SEARCH_WORD_NO_BUTTON :1 지역 선택 layout 과 검색 조건 버튼 숨김
	 * ADDRESS_SEARCH_WORD_BUTTON :2 지역 선택 layout 숨김
	 * ALL_ADDRESS_SEARCH_NO_SEARCH_WORD_BUTTON :3 검색 조건 버튼 숨김
	 * 
	 * @param addressLeftbarMode
	 */
	public void addressLayoutFilter(int addressLeftbarMode) {

		ViewGroup.MarginLayoutParams addessSearchParams;

		// Each hiding mode returns right away; modes 1 and 2 give the search container a width of
		// 260dp and a top margin of 23dp.
		switch (addressLeftbarMode) {

		// Mode 0 keeps the layout exactly as AddressMainLayout built it.
		case ALL_ADDRESS_SEARCH: // 그냥 리턴
			return;

		case ADDRESS_SEARCH_WORD_NO_BUTTON:

			// City Spinner, City Button, Road Button, Building Button 을 포함한 laytout 설정
			addressMain.getAddressAreaContainer().setVisibility(View.GONE);
			addressMain.getAddressSearchButtonContainer().setVisibility(View.GONE);

			// The margins are set on a MarginLayoutParams copy and then wrapped in new
			// LinearLayout params for the container.
			addessSearchParams = new ViewGroup.MarginLayoutParams(
					new LinearLayout.LayoutParams(
							DisplayUtil.dipToPixel(AddressMainActivity.this, 260),
							LinearLayout.LayoutParams.WRAP_CONTENT));
			addessSearchParams.setMargins(0, 
					DisplayUtil.dipToPixel(AddressMainActivity.this, 23), 0, 0);
		
			addressMain.getAddressSearchContainer().setLayoutParams(
					new LinearLayout.LayoutParams(addessSearchParams));

			return;
			
		case  ADDRESS_SEARCH_WORD_BUTTON :

			addressMain.getAddressAreaContainer().setVisibility(View.GONE);
		
			addessSearchParams = new ViewGroup.MarginLayoutParams(
					new LinearLayout.LayoutParams(
							DisplayUtil.dipToPixel(AddressMainActivity.this, 260),
							LinearLayout.LayoutParams.WRAP_CONTENT));
			addessSearchParams.setMargins(0,
					DisplayUtil.dipToPixel(AddressMainActivity.this, 23), 0, 0);
			
			addressMain.getAddressSearchContainer().setLayoutParams(
					new LinearLayout.LayoutParams(addessSearchParams));

			return;

		// Mode 3 applies the 260dp-wide params to the region container rather than the search
		// container, because only the filter buttons are hidden.
		case ALL_ADDRESS_SEARCH_NO_SEARCH_WORD_BUTTON:

			addressMain.getAddressSearchButtonContainer().setVisibility( View.GONE);
			addessSearchParams = new ViewGroup.MarginLayoutParams(
					new LinearLayout.LayoutParams(
							DisplayUtil.dipToPixel(AddressMainActivity.this, 260),
							LinearLayout.LayoutParams.WRAP_CONTENT));
			addessSearchParams.setMargins(0,
					DisplayUtil.dipToPixel(AddressMainActivity.this, 23), 0, 0);

			addressMain.getAddressAreaContainer().setLayoutParams(
					new LinearLayout.LayoutParams(addessSearchParams));

			return;
			
		// Unknown mode values leave the layout unchanged.
		default:

			return;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The HIDE and CLOSE items are added only when the screen was opened with APP_STATE "IVR".
		if (appState.equals("IVR")) {

			menu.add(0, HIDE, 0, "HIDE");
			menu.add(0, CLOSE, 0, "CLOSE");
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back asks for confirmation instead of closing right away; the positive button
			// finishes the activity.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("화면 닫기")
					.setMessage("현재 화면을 닫으시겠습니까?").setCancelable(false)
					.setPositiveButton("확인", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							finish();

						}
					}).setNegativeButton("취소", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					}).create();
			// The dialog is kept so that onStop can dismiss it if it is still showing.
			mAlertDialog = builder.show();
			break;
		}
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		Intent iService = null;

		switch (item.getItemId()) {
		// HIDE only closes this screen.
		case HIDE:
			finish();
			return true;
		case CLOSE:
			// CLOSE stops the app's service, addressed by the package name plus ".WMSERVICE" and
			// limited to this package. It then resets the send data and moves the task to the back
			// before finishing.
			iService = new Intent(getPackageName() + ".WMSERVICE");
			iService.setPackage(getPackageName());
			this.stopService(iService);

			// 싱글톤의 senddata를 초기화 한다.
			wiseInstance.initTotalSendData();

			moveTaskToBack(true);
			finish();
			return true;

		default:
			return false;
		}

	}

	@Override
	protected void onPause() {
		// Dismissing here keeps the dialog from outliving a paused activity, for example when
		// ConnectErrorActivity opens on top.
		if( progress != null){
			progress.dismiss();
		}
		
		super.onPause();
	}

	@Override
	protected void onStop() {
		if( progress != null){
			progress.dismiss();
		}
		
		if (mAlertDialog != null && mAlertDialog.isShowing()) {
			mAlertDialog.dismiss();
		}

		// Finishing in onStop ends this screen whenever it leaves view, so returning later starts
		// a fresh search screen.
		finish();
		super.onStop();
	}
	
}
