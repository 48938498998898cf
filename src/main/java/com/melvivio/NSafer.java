package com.melvivio;

public class NSafer {
}
