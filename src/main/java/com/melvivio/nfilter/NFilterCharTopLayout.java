package com.melvivio.nfilter;

public class NFilterCharTopLayout {
}
