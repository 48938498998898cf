package kr.co.sellefen.wiseportal.library;

public class WebServerTask {
}
