package com.melvivio.nfilter;

public class NFilterCharUtil {
}
