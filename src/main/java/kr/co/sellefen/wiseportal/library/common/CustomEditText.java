package kr.co.sellefen.wiseportal.library.common;

public class CustomEditText extends android.widget.EditText {
}
