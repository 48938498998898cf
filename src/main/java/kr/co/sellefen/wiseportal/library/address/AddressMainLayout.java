package kr.co.sellefen.wiseportal.library.address;

public class AddressMainLayout extends android.widget.LinearLayout {
}
