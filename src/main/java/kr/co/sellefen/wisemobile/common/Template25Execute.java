package kr.co.sellefen.wisemobile.common;

public class Template25Execute {
}
