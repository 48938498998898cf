package unnamed;

public class PickerException extends Exception {
}
