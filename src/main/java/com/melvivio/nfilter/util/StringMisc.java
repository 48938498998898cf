package com.melvivio.nfilter.util;

public class StringMisc {
}
