/*
 * List item for a search tag, built either from a plain keyword or from a rule's ID, name and
 * action. Fields that the chosen constructor does not set stay as empty strings. Through the
 * SizedLabel interface it also stores a start and end pair and hands them back through that
 * interface's width and height getters.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import unnamed.SizedLabel;

public class SearchTagModel extends ItemModel implements SizedLabel {

    private String keyword = "";

    private String ruleID = "";
    private String ruleName = "";
    private String ruleAction = "";
    private int start;
    private int end;

    public SearchTagModel(String keyword){
        this.keyword = keyword;
    }

    public SearchTagModel( String ruleID, String ruleName, String ruleAction){
        this.ruleID = ruleID;
        this.ruleName = ruleName;
        this.ruleAction = ruleAction;
    }

    @Override
    public String getLabel() {
        // The label is always empty; the rule name is exposed through getSubtitle instead.
        return "";
    }

    public String getKeyword() {
        return keyword;
    }
    public String getRuleAction() {
        return ruleAction;
    }

    public String getRuleID() {
        return ruleID;
    }

    public String getRuleName() {
        return ruleName;
    }

    @Override
    public String getSubtitle() {
        return ruleName;
    }

    @Override
    public void setSize(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getWidth() {
        // Returns the start value from setSize, not a pixel width; getHeight2 likewise returns
        // end.
        return start;
    }

    @Override
    public int getHeight2() {
        return end;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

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
