package udk.androidcustom.andorid.view;

public class GestureDetector {
}
