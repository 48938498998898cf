package com.melvivio.nfilter;

public class NFilterCommonUtil {
}
