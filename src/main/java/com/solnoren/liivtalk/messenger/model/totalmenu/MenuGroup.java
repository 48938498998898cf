/*
 * Plain data model for a named, titled group that holds a list of menu items.
 */
package com.solnoren.liivtalk.messenger.model.totalmenu;

import com.solnoren.liivtalk.messenger.model.base.BaseModel;

import java.util.ArrayList;

public class MenuGroup extends BaseModel
{
    public String name;
    public String title;
    public ArrayList<MenuItem> items;
}
