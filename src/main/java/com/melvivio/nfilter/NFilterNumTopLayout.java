package com.melvivio.nfilter;

public class NFilterNumTopLayout {
}
