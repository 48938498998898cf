package kr.co.sellefen.wiseportal.library.layout;

public class DefalutTemplateLayout extends android.widget.LinearLayout {
}
