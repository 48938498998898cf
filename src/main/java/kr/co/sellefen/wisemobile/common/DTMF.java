package kr.co.sellefen.wisemobile.common;

public class DTMF {
}
