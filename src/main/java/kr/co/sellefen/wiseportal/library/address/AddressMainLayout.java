package kr.co.sellefen.wiseportal.library.address;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

/**
 * The address search screen's view: the region area (state and city spinners, with the
 * city / road / building filter buttons), the search-word field with its button, and a hint
 * image.
 */
public class AddressMainLayout extends LinearLayout {

	private final LinearLayout addressAreaContainer;
	private final LinearLayout addressSearchButtonContainer;
	private final LinearLayout addressSearchContainer;
	private final Spinner addrStateSpinner;
	private final Spinner addrCitySpinner;
	private final Button cityBtn;
	private final Button roadBtn;
	private final Button buildingBtn;
	private final EditText addressEditView;
	private final Button addressSearchBtn;
	private final ImageView addressSearchImage;

	public AddressMainLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);

		addressAreaContainer = new LinearLayout(context);
		addressAreaContainer.setOrientation(VERTICAL);
		addrStateSpinner = new Spinner(context);
		addrCitySpinner = new Spinner(context);
		addressAreaContainer.addView(addrStateSpinner);
		addressAreaContainer.addView(addrCitySpinner);

		addressSearchButtonContainer = new LinearLayout(context);
		addressSearchButtonContainer.setOrientation(HORIZONTAL);
		cityBtn = new Button(context);
		cityBtn.setText("지번");
		roadBtn = new Button(context);
		roadBtn.setText("도로명");
		buildingBtn = new Button(context);
		buildingBtn.setText("건물명");
		addressSearchButtonContainer.addView(cityBtn);
		addressSearchButtonContainer.addView(roadBtn);
		addressSearchButtonContainer.addView(buildingBtn);

		addressSearchContainer = new LinearLayout(context);
		addressSearchContainer.setOrientation(HORIZONTAL);
		addressEditView = new EditText(context);
		addressEditView.setSingleLine(true);
		addressSearchBtn = new Button(context);
		addressSearchBtn.setText("검색");
		addressSearchContainer.addView(addressEditView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		addressSearchContainer.addView(addressSearchBtn);

		addressSearchImage = new ImageView(context);

		addView(addressAreaContainer);
		addView(addressSearchButtonContainer);
		addView(addressSearchContainer);
		addView(addressSearchImage);
	}

	public LinearLayout getAddressAreaContainer() { return addressAreaContainer; }
	public LinearLayout getAddressSearchButtonContainer() { return addressSearchButtonContainer; }
	public LinearLayout getAddressSearchContainer() { return addressSearchContainer; }
	public Spinner getAddrStateSpinner() { return addrStateSpinner; }
	public Spinner getAddrCitySpinner() { return addrCitySpinner; }
	public Button getCityBtn() { return cityBtn; }
	public Button getRoadBtn() { return roadBtn; }
	public Button getBuildingBtn() { return buildingBtn; }
	public EditText getAddressEditView() { return addressEditView; }
	public Button getAddressSearchBtn() { return addressSearchBtn; }
	public ImageView getAddressSearchImage() { return addressSearchImage; }
}
