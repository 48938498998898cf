package com.solnoren.liivtalk.messenger.model.messenger;

/**
 * One page of the main menu as the layout data ("child" entries) describes it: image, title, type,
 * args, function, version and the menu id under name ("menu1", "menu2" …).
 */
public class MainMenuModel extends ItemModel {
    private String image;
    private String title;
    private String type;
    private String args;
    private String function;
    private String version;
    private String name;

    public MainMenuModel(String image, String title, String type, String args, String function, String version, String name) {
        this.image = image;
        this.title = title;
        this.type = type;
        this.args = args;
        this.function = function;
        this.version = version;
        this.name = name;
    }

    public String getTitle() {
        return this.title;
    }

    public String getName() {
        return this.name;
    }
}
