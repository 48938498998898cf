package kr.co.sellefen.wiseportal.library;

public class WmWebChromeClient extends android.webkit.WebChromeClient {
}
