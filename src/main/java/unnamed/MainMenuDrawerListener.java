package unnamed;

/** Told when the main menu's pager turns to another page (1: the second page, 0: the first). */
public interface MainMenuDrawerListener {
    void onStateChanged(int state);
}
