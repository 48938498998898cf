package kr.co.sellefen.wiseportal.library.template;

public class Template28 extends BaseTemplate {
}
