/*
 * Plain data model for one menu entry, holding name, image list, params, display, title and
 * version strings, and reporting a fixed content type.
 */
package com.solnoren.liivtalk.messenger.model.totalmenu;

import com.solnoren.liivtalk.messenger.model.base.BaseModel;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;

import java.util.ArrayList;

public class MenuItem extends BaseModel implements ItemInterface
{
    public String          name;
    public ArrayList<String> image;
    public String          params;
    public String          display;
    public String          title;
    public String          version;

    @Override
    public int getItemContentType(){

        // Every MenuItem reports the same content type, 3, whatever its fields hold.
        return 3;
    }
}
