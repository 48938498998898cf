package com.melvivio.nfilter;

public class NFilter {
}
