package kr.co.sellefen.wiseportal.library.common;

public class TransparentProgressDialog extends android.app.Dialog {
}
