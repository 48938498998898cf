package kr.co.sellefen.wiseportal.library.barcode.common;

public class BarcodeExecuteObject implements kr.co.sellefen.wiseportal.library.barcode.BarcodeInterface {
}
