package kr.co.sellefen.wisemobile.common;

public class Template14Execute {
}
