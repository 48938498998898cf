/*
 * Holds a price and a won string as a SizedLabel item with an empty label and the won string as
 * subtitle; getPrice maps null to "" but getWon does not.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import unnamed.SizedLabel;

public class PriceModel extends ItemModel implements SizedLabel {
    private int end;
    private String price;
    private int start;
    private String won;

    public PriceModel(String price, String won) {
        this.price = price;
        this.won = won;
    }

    @Override
    public String getLabel() {
        return "";
    }

    public String getPrice() {
        return this.price == null ? "" : this.price;
    }

    public String getWon() {
        return this.won;
    }

    @Override
    public String getSubtitle() {
        return this.won;
    }

    @Override
    public void setSize(int width, int height) {
        // Stored in private start and end fields, not ItemModel's startIndex and endIndex, so
        // getStart() and getEnd() stay 0.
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
}
