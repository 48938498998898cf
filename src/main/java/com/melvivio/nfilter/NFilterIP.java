package com.melvivio.nfilter;

public class NFilterIP {
}
