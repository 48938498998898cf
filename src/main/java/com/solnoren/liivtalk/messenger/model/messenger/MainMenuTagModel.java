/*
 * Holds a rule's id, name and action as a tag item, presenting the rule name as its SizedLabel
 * subtitle with an empty label, and keeping size values in fields of its own.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import unnamed.SizedLabel;

public class MainMenuTagModel extends ItemModel implements SizedLabel {
    private String ruleAction;
    private String ruleID;
    private String ruleName;
    private int start;
    private int end;

    public MainMenuTagModel(String ruleID, String ruleName, String ruleAction) {
        this.ruleID = ruleID;
        this.ruleName = ruleName;
        this.ruleAction = ruleAction;
    }

    public static String makeSharpCommandString(String command) {
        // Adds a leading # only when it is absent: "help" becomes "#help" and "#help" stays as it
        // is; a null command throws.
        if (command.startsWith("#")) {
            return command;
        }
        return "#" + command;
    }

    @Override
    public String getLabel() {
        return "";
    }

    public String getRuleAction() {
        return this.ruleAction;
    }

    public String getRuleID() {
        return this.ruleID;
    }

    public String getRuleName() {
        return this.ruleName;
    }

    @Override
    public String getSubtitle() {
        return this.ruleName;
    }

    @Override
    public void setSize(int width, int height) {
        // These are private start and end fields, separate from ItemModel's startIndex and
        // endIndex, so getStart() and getEnd() are unaffected.
        this.start = width;
        this.end = height;
    }

    @Override
    public int getWidth() {
        return this.start;
    }

    @Override
    public int getHeight2() {
        return this.end;
    }

    // Setter

    public void setRuleAction(String ruleAction) {
        this.ruleAction = ruleAction;
    }

    public void setRuleID(String ruleID) {
        this.ruleID = ruleID;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }
}
