package com.melvivio.antivirus;

public class DroidxRooting {
}
