package kr.co.sellefen.wiseportal.library;

public interface WiseMobileInitListener {
}
