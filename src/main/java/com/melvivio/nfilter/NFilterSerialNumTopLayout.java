package com.melvivio.nfilter;

public class NFilterSerialNumTopLayout {
}
