package kr.co.sellefen.wiseportal.library.layout;

public class MultiProgressLayout extends android.widget.LinearLayout {
}
