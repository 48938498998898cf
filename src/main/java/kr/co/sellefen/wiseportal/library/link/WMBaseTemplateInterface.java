package kr.co.sellefen.wiseportal.library.link;

public interface WMBaseTemplateInterface {
}
