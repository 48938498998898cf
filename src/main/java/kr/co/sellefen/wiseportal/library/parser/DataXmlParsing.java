package kr.co.sellefen.wiseportal.library.parser;

public class DataXmlParsing {
}
