package kr.co.sellefen.wiseportal.library.link;

/** Tells a template that a state flag (for instance "page loaded") changed. */
public interface OnFlagListener {

	void changeFlag(boolean flag);
}
