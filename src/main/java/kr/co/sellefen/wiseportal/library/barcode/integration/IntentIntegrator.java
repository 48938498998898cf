package kr.co.sellefen.wiseportal.library.barcode.integration;

public class IntentIntegrator {
}
